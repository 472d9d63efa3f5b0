/*
 * Gathers data about a clicked view for event tracking: the hosting activity and its title, and
 * the view's resource id name. It also finds the fragment name stored in view tags, a screen name,
 * an index path through the view tree, and the visible text of the view or its descendants. All
 * helpers are static, and the only shared state is the date format. Several helpers catch their
 * own exceptions and fall back to null or -1, so a failed lookup does not stop event reporting.
 */
package com.galviza.analysis.statistic;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.galviza.analysis.R;

import java.lang.reflect.Method;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AutoTrackUtil {

    public static final String TAG = "AutoTrackUtil";

    /**
     * Returns the view's context when it is an Activity; otherwise it unwraps one ContextWrapper
     * layer and checks the base. Deeper wrapping or a non-activity context yields null.
     */
    public static Activity getActivityFromView(View view) {
        Context context = view.getContext();
        if (context instanceof Activity) {
            return (Activity) context;
        }

        if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
        }
        return null;
    }

    /**
     * Prefers a non-empty support ActionBar title when the activity is an AppCompatActivity, and
     * otherwise falls back to the activity's own title. A null activity or any exception returns
     * null.
     */
    public static String getActivityTitle(Activity activity) {
        if (activity != null) {
            try {
                String activityTitle = null;
                if (activity instanceof AppCompatActivity) {
                    AppCompatActivity appCompatActivity = (AppCompatActivity) activity;
                    ActionBar supportActionBar = appCompatActivity.getSupportActionBar();
                    if (supportActionBar != null) {
                        if (!TextUtils.isEmpty(supportActionBar.getTitle())) {
                            activityTitle = supportActionBar.getTitle().toString();
                        }
                    }
                }

                //ActionBar 标题为空时使用 Activity 标题
                if (TextUtils.isEmpty(activityTitle)) {
                    // If getTitle returns null, toString throws and the catch returns null.
                    return activity.getTitle().toString();
                }
                return activityTitle;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * 获取 View 所在位置
     *
     * @param parent 父 View 集合
     * @param child  当前需要判断的 View
     * @return 组件所在位置
     */
    public static int getChildIndex(ViewParent parent, View child) {
        // Counts, in child order, only siblings whose class or a superclass has the child's
        // canonical class name, so the result is the child's position among same-type siblings. A
        // non-ViewGroup parent, or no match, gives -1.
        try {
            if (parent == null || !(parent instanceof ViewGroup)) {
                return -1;
            }

            ViewGroup childGroup = (ViewGroup) parent;
            int index = 0;

            String referId = getViewId(child);
            String referClass = child.getClass().getCanonicalName();

            for (int i = 0; i < childGroup.getChildCount(); i++) {
                View brother = childGroup.getChildAt(i);
                //hasClassName 通过类名判断
                boolean isSameType = hasClassName(brother, referClass);

                if (isSameType) {
                    String brotherId = getViewId(brother);
                    //brotherId == null 代表没有设置ID,
                    if (referId == null || referId.equals(brotherId)) {
                        if (brother == child) {
                            return index;
                        }
                    }
                    // index grows for every same-type sibling even when its id differs, so the id
                    // check only gates the return. Example: children TextView, Button, TextView,
                    // Button(child) with referClass Button give 1, since TextView is not a
                    // subclass of Button. If referClass were TextView, the Buttons would be
                    // counted too.
                    index++;
                }
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获得 ViewId
     *
     * @param view View
     * @return View Id, 可能为 Null
     */
    public static String getViewId(View view) {
        if (view == null) {
            return null;
        }

        String viewId = null;
        try {
            // An id without a resource entry makes getResourceEntryName throw, and the empty catch
            // then leaves viewId null, as for NO_ID.
            if (view.getId() != View.NO_ID) {
                viewId = view.getContext().getResources().getResourceEntryName(view.getId());
            }
        } catch (Exception e) {
        }

        return viewId;
    }

    public static String getFragmentName(View view) {
        if (view == null) {
            return null;
        }

        try {
            // Checks the fragment-name tag on the view itself first, then climbs parent by parent
            // and returns the first non-empty tag. Reaching a parent that is not a ViewGroup, such
            // as the root's ViewParent, ends the search with null.
            String className = (String) view.getTag(R.id.analysis_auto_track_tag_view_fragment_name);
            if (!TextUtils.isEmpty(className)) {
                return className;
            }
            ViewParent viewParent;
            do {
                viewParent = view.getParent();
                if (viewParent instanceof ViewGroup) {
                    ViewGroup parentViewGroup = (ViewGroup) viewParent;
                    view = parentViewGroup;
                    className = (String) parentViewGroup.getTag(R.id.analysis_auto_track_tag_view_fragment_name);
                    if (!TextUtils.isEmpty(className)) {
                        return className;
                    }
                }
            } while (viewParent instanceof ViewGroup);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String getScreenNameFromView(Activity activity, View view) {
        if (view != null) {
            try {
                String screenName = null;
                // Only the clicked view's own fragment tag is read here, unlike getFragmentName,
                // which also climbs the parents.
                String fragmentName = (String) view.getTag(R.id.analysis_auto_track_tag_view_fragment_name);
                String activityName = activity != null ? activity.getClass().getCanonicalName() : null;
                activityName = getShortClassName(activityName);
                fragmentName = getShortClassName(fragmentName);
                // Example: activity com.a.MainActivity and fragment tag HomeFragment give
                // com.a.MainActivity|HomeFragment. With only one of them present, that one alone
                // is returned; with neither, the result is null.
                if (!TextUtils.isEmpty(fragmentName) && !TextUtils.isEmpty(activityName)) {
                    screenName = String.format(Locale.CHINA, "%s|%s", activityName, fragmentName);
                } else if (!TextUtils.isEmpty(fragmentName)) {
                    screenName = fragmentName;
                } else if (!TextUtils.isEmpty(activityName)) {
                    screenName = activityName;
                }
                return screenName;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getShortClassName(String fullClassName) {
        if (TextUtils.isEmpty(fullClassName)) {
            return fullClassName;
        }

        // Names under this prefix return the text from index 22 onward; null, empty and all other
        // names come back unchanged.
        if (fullClassName.startsWith("com.galviza.palmpay.")) {
            return fullClassName.substring(22);
        }

        return fullClassName;
    }

    /**
     * 获取 View 所在的位置
     *
     * @param view View
     * @return 组件位置结果
     */
    public static String getViewPath(View view) {
        if (view == null) {
            return null;
        }

        try {
            List<String> viewPathGroup = new ArrayList<>();

            ViewParent parent;
            do {
                // Walks upward recording each view's same-type index within its parent, ending
                // with -1 for the topmost view, whose parent is not a ViewGroup.
                parent = view.getParent();
                int index = getChildIndex(parent, view);
                viewPathGroup.add(String.valueOf(index));
                if (parent instanceof ViewGroup) {
                    view = (ViewGroup) parent;
                }
            } while (parent instanceof ViewGroup);

            Collections.reverse(viewPathGroup);
            StringBuilder viewIndex = new StringBuilder();
            // After reversing, the first entry is the root's -1 and is skipped. Example: a Button
            // at index 2 inside a layout at index 0 of the root collects [2, 0, -1], reverses to
            // [-1, 0, 2] and yields 0_2.
            for (int i = 1; i < viewPathGroup.size(); i++) {
                viewIndex.append(viewPathGroup.get(i));
                if (i != viewPathGroup.size() - 1) {
                    viewIndex.append("_");
                }
            }
            return viewIndex.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static boolean hasClassName(Object child, String referClass) {
        Class<?> brotherClass = child.getClass();

        // Walks the superclass chain comparing canonical names. A class without a canonical name,
        // such as an anonymous class, ends the walk with false, and reaching Object ends it too.
        while (brotherClass.getCanonicalName() != null) {
            if (brotherClass.getCanonicalName().equals(referClass)) {
                return true;
            }

            if (brotherClass == Object.class) {
                break;
            }

            brotherClass = brotherClass.getSuperclass();
        }

        return false;
    }

    /**
     * 合并json对象
     *
     * @param source 原json对象
     * @param dest   目的 Map
     * @throws JSONException
     */
    public static void mergeJSONObject(JSONObject source, Map<String, Object> dest) throws JSONException {
        try {
            Iterator<String> superPropertiesIterator = source.keys();
            while (superPropertiesIterator.hasNext()) {
                String key = superPropertiesIterator.next();
                Object value = source.get(key);
                // Date values are written as formatted strings. The shared SimpleDateFormat keeps
                // mutable state, so its use is serialized with a lock. An exception stops the copy
                // and is only logged, so keys copied before it stay in dest.
                if (value instanceof Date) {
                    synchronized (mDateFormat) {
                        dest.put(key, mDateFormat.format((Date) value));
                    }
                } else {
                    dest.put(key, value);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "mergeJSONObject: ", e);
        }
    }

    /**
     * Shared by every caller of mergeJSONObject, which is why the format call there is
     * synchronized on it.
     */
    public static final SimpleDateFormat mDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    /**
     * 递归遍历 Viewgroup ，获取组件上的文本内容
     */
    public static String traverseView(StringBuilder viewText, ViewGroup root) {
        try {
            if (root == null)
                return viewText.toString();

            for (int i = 0; i < root.getChildCount(); i++) {
                View child = root.getChildAt(i);
                // Depth-first: a child that is not VISIBLE is skipped along with its whole
                // subtree, while root's own visibility is not checked. Each non-empty leaf text is
                // appended followed by a dash, so Pay and Cancel give Pay-Cancel-.
                if (child.getVisibility() != View.VISIBLE) {
                    continue;
                }
                if (child instanceof ViewGroup) {
                    traverseView(viewText, (ViewGroup) child);
                } else {
                    CharSequence text = traverseViewOnly(child);
                    if (!TextUtils.isEmpty(text)) {
                        viewText.append(text.toString());
                        viewText.append("-");
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return viewText.toString();
    }


    public static CharSequence traverseViewOnly(View child) {
        CharSequence text = null;
        Class<?> switchCompatClass = null;
        try {
            // SwitchCompat is looked up by name so this still runs when that class is absent;
            // switchCompatClass then stays null and its branch is skipped.
            switchCompatClass = Class.forName("androidx.appcompat.widget.SwitchCompat");
        } catch (Exception e) {
            //ignored
        }
        try {
            // Branch order matters: CheckBox, RadioButton, ToggleButton and SwitchCompat extend
            // Button, and Button and CheckedTextView extend TextView. The subclasses are therefore
            // tested first, so that they get their specific text.
            if (child instanceof CheckBox) {
                text = ((CheckBox) child).getText();
            } else if (switchCompatClass != null && switchCompatClass.isInstance(child)) {
                // For a switch, the text depends on the checked state and is read through
                // getTextOn or getTextOff by reflection.
                boolean isCheckBox = ((CompoundButton) child).isChecked();
                Method method;
                if (isCheckBox) {
                    method = child.getClass().getMethod("getTextOn");
                } else {
                    method = child.getClass().getMethod("getTextOff");
                }
                text = (String) method.invoke(child);
            } else if (child instanceof RadioButton) {
                text = ((RadioButton) child).getText();
            } else if (child instanceof ToggleButton) {
                ToggleButton tb = (ToggleButton) child;
                boolean isChecked = tb.isChecked();
                if (isChecked) {
                    text = tb.getTextOn();
                } else {
                    text = tb.getTextOff();
                }
            } else if (child instanceof Button) {
                text = ((Button) child).getText();
            } else if (child instanceof CheckedTextView) {
                text = ((CheckedTextView) child).getText();
            } else if (child instanceof TextView) {
                text = ((TextView) child).getText();
            } else if (child instanceof ImageView) {
                ImageView imageView = (ImageView) child;
                if (!TextUtils.isEmpty(imageView.getContentDescription())) {
                    text = imageView.getContentDescription().toString();
                }
            }
            // Empty text, including an ImageView without a content description or an unmatched
            // view type, is returned as null.
            if (TextUtils.isEmpty(text)) {
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
        return text;
    }
}
