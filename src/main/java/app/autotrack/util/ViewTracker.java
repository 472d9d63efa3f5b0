/*
 * Derives auto-tracking attributes for Android views and activities: a screen title, a view's
 * resource entry name, a positional path, display text, collected subtree text and a page id.
 * getViewPath climbs the parent chain and calls getViewIndex at each level, and getViewIndex uses
 * getViewResourceName to compare siblings. collectText walks down a subtree through getViewText.
 * getPageViewId reads the same fragment-name view tag that setFragmentName writes, so the fragment
 * part appears only once a layout has been tagged. Activity properties accumulate as a JSONObject
 * tag on the decor view, and both merge helpers share one formatter that they lock before use.
 */
package app.autotrack.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.res2.ViewIds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * get EventProperties for view
 */
public class ViewTracker {
    /**
     * Shared by both merge helpers, which synchronize on it because SimpleDateFormat keeps mutable
     * state. It is built once with the default locale at class load.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.getDefault());

    /**
     * The support action bar title wins when it is non-empty, otherwise the window title is used.
     * Any exception, such as a null getTitle(), is swallowed, and the method then returns null.
     */
    public static String getActivityTitle(Activity activity) {
        String activityTitle = null;
        if (null != activity) {
            try {
                if (activity instanceof AppCompatActivity) {
                    ActionBar actionBar = ((AppCompatActivity) activity).getSupportActionBar();
                    if (null != actionBar && !TextUtils.isEmpty(actionBar.getTitle())) {
                        activityTitle = actionBar.getTitle().toString();
                    }
                }

                if (TextUtils.isEmpty(activityTitle)) {
                    return activity.getTitle().toString();
                } else {
                    return activityTitle;
                }
            } catch (Exception e) {

            }
        }

        return null;
    }

    /**
     * 获取 View 的 ID 的 entryName
     *
     * @param view View
     * @return entryName
     */
    public static String getViewResourceName(View view) {
        String idString = null;
        try {
            // Views without an id are skipped. If an id has no resource entry,
            // getResourceEntryName throws and the method returns null.
            if (view.getId() != View.NO_ID) {
                Resources resources = view.getContext().getResources();
                idString = resources.getResourceEntryName(view.getId());
            }
        } catch (Exception ex) {
        }

        return idString;
    }

    /**
     * Collects one sibling index per level, from the view up to the topmost view whose parent is
     * not a ViewGroup, then reverses the list and drops the top entry. Example: a view at index 2
     * inside A, where A is at index 0 inside B, and B's parent is not a ViewGroup so it gets index
     * -1. The list [2, 0, -1] reverses to [-1, 0, 2], and the result is "0_2".
     */
    public static String getViewPath(View view) {
        try {
            if (null == view) {
                return null;
            }
            List<String> viewPathList = new ArrayList();
            ViewParent viewParent;
            do {
                viewParent = view.getParent();
                int viewIndex = getViewIndex(viewParent, view);
                viewPathList.add(String.valueOf(viewIndex));
                if (viewParent instanceof ViewGroup) {
                    view = (ViewGroup) viewParent;
                } else {
                    break;
                }
            } while (viewParent instanceof ViewGroup);
            Collections.reverse(viewPathList);
            StringBuilder builder = new StringBuilder();
            // Starts at 1 so the root's index, which is -1 when its parent is not a ViewGroup,
            // never appears in the path.
            for (int i = 1; i < viewPathList.size(); ++i) {
                builder.append(viewPathList.get(i));
                if (i != viewPathList.size() - 1) {
                    builder.append("_");
                }
            }
            return builder.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    public static CharSequence getViewText(View view) {
        Class<?> switchCompatClass = null;
        try {
            // Looked up by name so this class still loads when the appcompat library is absent. A
            // switch then falls through to the Button branch.
            switchCompatClass = Class.forName("androidx.appcompat.widget.SwitchCompat");
        } catch (Exception e) {

        }
        CharSequence text;
        try {
            // Order matters because CheckBox, RadioButton and ToggleButton all extend Button, and
            // a SwitchCompat is a CompoundButton. Checking them before Button lets toggles and
            // switches report their on or off text instead of the plain label.
            if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                text = checkBox.getText();
            } else if (null != switchCompatClass && switchCompatClass.isInstance(view)) {
                CompoundButton compoundButton = (CompoundButton) view;
                Object val;
                if (compoundButton.isChecked()) {
                    // Called reflectively because the class is only known by name. Whichever text
                    // matches the current checked state is taken.
                    val = view.getClass().getMethod("getTextOn").invoke(view);
                } else {
                    val = view.getClass().getMethod("getTextOff").invoke(view);
                }
                text = (String) val;
            } else if (view instanceof RadioButton) {
                RadioButton radioButton = (RadioButton) view;
                text = radioButton.getText();
            } else if (view instanceof ToggleButton) {
                ToggleButton toggleButton = (ToggleButton) view;
                if (toggleButton.isChecked()) {
                    text = toggleButton.getTextOn();
                } else {
                    text = toggleButton.getTextOff();
                }
            } else if (view instanceof Button) {
                Button button = (Button) view;
                text = button.getText();
            } else if (view instanceof CheckedTextView) {
                CheckedTextView checkedTextView = (CheckedTextView) view;
                text = checkedTextView.getText();
            } else if (view instanceof TextView) {
                TextView textView = (TextView) view;
                text = textView.getText();
            } else if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;
                if (!TextUtils.isEmpty(imageView.getContentDescription())) {
                    String content_description = imageView.getContentDescription().toString();
                    text = content_description;
                } else {
                    text = null;
                }
            } else {
                text = null;
            }
            // Empty text is reported as null, so callers only need to test for null.
            if (!TextUtils.isEmpty(text)) {
                return text;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 遍历 ViewParent 的子 View，获取 View 的 Index
     */
    public static int getViewIndex(ViewParent viewParent, View view) {
        // Counts, in child order, the siblings whose class equals the view's class or has it as a
        // superclass. The view's result is the number of such siblings before it. If the view is
        // absent, or the parent is not a ViewGroup, the result is -1.
        try {
            int index = -1;
            if (viewParent != null && viewParent instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) viewParent;
                String entryName = getViewResourceName(view);
                String canonicalName = view.getClass().getCanonicalName();
                int similarViewIndex = 0;
                for (int i = 0; i < viewGroup.getChildCount(); ++i) {
                    View childView = viewGroup.getChildAt(i);

                    // Walk up the child's class hierarchy looking for the view's class
                    Class clazz = childView.getClass();
                    boolean isSimilar;
                    // Compares by canonical name while walking superclasses up to Object. An
                    // anonymous or local class has a null canonical name, so such a child is never
                    // counted.
                    while (true) {
                        if (clazz.getCanonicalName() != null) {
                            if (clazz.getCanonicalName().equals(canonicalName)) {
                                isSimilar = true;
                                break;
                            }
                            if (clazz != Object.class) {
                                clazz = clazz.getSuperclass();
                                continue;
                            }
                        }
                        isSimilar = false;
                        break;
                    }
                    if (!isSimilar) {
                        continue;
                    }
                    String childEntryName = getViewResourceName(childView);
                    // A same-class sibling with a different entry name still advances the count.
                    // It is skipped only for the identity test, which it cannot pass because the
                    // view itself has entryName.
                    if (entryName != null && !entryName.equals(childEntryName)) {
                        ++similarViewIndex;
                        continue;
                    }

                    if (view == childView) {
                        return similarViewIndex;
                    }
                    ++similarViewIndex;
                }
                return index;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return -1;
    }

    /**
     * 收集子View的文字
     */
    public static String collectText(StringBuilder builder, ViewGroup viewGroup) {
        // Depth-first, in child order. A child that is not VISIBLE is skipped together with its
        // whole subtree. Each text is followed by "-", so leaves reading "Pay" and "Cancel" give
        // "Pay-Cancel-". The same builder accumulates through the recursion.
        try {
            if (viewGroup == null) {
                return builder.toString();
            }
            for (int i = 0, j = viewGroup.getChildCount(); i < j; i++) {
                View view = viewGroup.getChildAt(i);
                if (view.getVisibility() != View.VISIBLE) continue;
                if (view instanceof ViewGroup) {
                    collectText(builder, (ViewGroup) view);
                } else {
                    CharSequence viewText = getViewText(view);
                    if (!TextUtils.isEmpty(viewText)) {
                        builder.append(viewText.toString());
                        builder.append("-");
                    }
                }
            }

            return builder.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return builder.toString();
        }
    }

    /**
     * 给根据ViewGroup布局的子View 设置 xxFragment 的 name
     */
    public static void setFragmentName(String name, ViewGroup viewGroup) {
        try {
            if (TextUtils.isEmpty(name)) {
                return;
            }
            if (viewGroup == null) {
                return;
            }
            // The group passed in and any intermediate ViewGroup are not tagged themselves; only
            // their leaves are. ListView, GridView, Spinner and RadioGroup are tagged as a whole,
            // without descending into their children.
            final int count = viewGroup.getChildCount();
            for (int i = 0; i < count; i++) {
                View child = viewGroup.getChildAt(i);
                if (child instanceof ListView || child instanceof GridView
                        || child instanceof Spinner || child instanceof RadioGroup) {
                    child.setTag(ViewIds.core_auto_track_tag_view_fragment_name, name);
                } else if (child instanceof ViewGroup) {
                    setFragmentName(name, (ViewGroup) child);
                } else {
                    child.setTag(ViewIds.core_auto_track_tag_view_fragment_name, name);
                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    }

    /**
     * 获取activity 的 name+fragment的name
     */
    public static String getPageViewId(Activity activity, View view) {
        if (view != null) {
            try {
                // A tag that is not a String throws ClassCastException here, and the catch makes
                // the method return null.
                final String fragmentName = (String) view.getTag(ViewIds.core_auto_track_tag_view_fragment_name);
                String activityName;
                if (activity != null) {
                    activityName = activity.getClass().getCanonicalName();
                } else {
                    activityName = null;
                }
                // Both names lose the fixed package prefix before they are joined. Either name may
                // be missing, and null is returned only when both end up empty.
                activityName = stripPackagePrefix(activityName);
                String fragmentNameItem = stripPackagePrefix(fragmentName);
                String pageViewId;
                if (!TextUtils.isEmpty(fragmentNameItem) && !TextUtils.isEmpty(activityName)) {
                    // Example: an activity named "com.example.wallet.ui.HomeActivity" and a
                    // fragment tag "com.example.wallet.ui.PayFragment" give
                    // "ui.HomeActivity|ui.PayFragment".
                    pageViewId = String.format(Locale.CHINA, "%s|%s", activityName, fragmentNameItem);
                } else if (!TextUtils.isEmpty(fragmentNameItem)) {
                    pageViewId = fragmentNameItem;
                } else if (!TextUtils.isEmpty(activityName)) {
                    pageViewId = activityName;
                } else {
                    return null;
                }
                return pageViewId;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    /**
     * 获取View所在的Activity
     */
    public static Activity getActivityFromView(View view) {
        // The view must be non-null, since getContext() is called on it directly.
        Context context = view.getContext();
        return getActivityFromContext(context);
    }

    /**
     * 获取上下文内容所在的Activity
     */
    public static Activity getActivityFromContext(Context context) {
        // Unwraps only one ContextWrapper layer. A context wrapped twice around an Activity yields
        // null.
        if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper) {
            Context baseContext = ((ContextWrapper) context).getBaseContext();
            if (baseContext instanceof Activity) {
                return (Activity) baseContext;
            }
        }
        return null;
    }

    /**
     * Copies every key, overwriting existing entries in dest, and turns Date values into formatted
     * strings. Any exception is logged and swallowed, so keys copied before a failure stay in
     * dest.
     */
    public static void mergeJsonIntoMap(JSONObject src, Map<String, Object> dest) throws JSONException {
        try {
            Iterator<String> iterator = src.keys();
            while (iterator.hasNext()) {
                String key = iterator.next();
                Object value = src.get(key);
                if (value instanceof Date) {
                    synchronized (dateFormat) {
                        dest.put(key, dateFormat.format((Date) value));
                    }
                } else {
                    dest.put(key, value);
                }
            }
        } catch (Exception e) {
            Log.e("a", "mergeJSONObject: ", e);
        }
    }

    /**
     * Mirrors mergeJsonIntoMap in the other direction, with the same Date formatting and the same
     * log-and-continue handling.
     */
    public static void mergeMapIntoJson(Map<String, Object> src, JSONObject dest) throws JSONException {
        try {
            Set<String> keys = src.keySet();
            for (String key : keys) {
                Object value = src.get(key);
                if (value instanceof Date) {
                    synchronized (dateFormat) {
                        dest.put(key, dateFormat.format((Date) value));
                    }
                } else {
                    dest.put(key, value);
                }
            }
        } catch (Exception e) {
            Log.e("a", "mergeJSONObject: ", e);
        }
    }

    /*
     * Removes the package name prefix from a class name.
     */
    public static String stripPackagePrefix(String className) {
        // Null and empty names are returned unchanged. Only a leading prefix is removed, so a
        // match elsewhere in the name is left as is.
        if (TextUtils.isEmpty(className)) {
            return className;
        }
        final String packageName = "com.example.wallet.";
        if (className.startsWith(packageName)) {
            className = className.substring(packageName.length());
        }
        return className;
    }

    /**
     * Keeps one JSONObject per activity on the decor view tag, so repeated calls accumulate
     * properties and a later value for the same key replaces an earlier one. A tag of any other
     * type is discarded and replaced by a fresh object. A null activity does nothing.
     */
    public static void trackActivityProperties(Activity activity, Map<String, Object> properties) {
        if (activity != null) {
            try {
                Window window = activity.getWindow();
                View decorView = window.getDecorView();
                Object tag = decorView.getTag(ViewIds.core_auto_track_tag_activity_properties);
                JSONObject jsonObject;
                if (tag instanceof JSONObject) {
                    jsonObject = (JSONObject) tag;
                } else {
                    jsonObject = new JSONObject();
                }

                mergeMapIntoJson(properties, jsonObject);
                decorView.setTag(ViewIds.core_auto_track_tag_activity_properties, jsonObject);
            } catch (JSONException e) {
                Log.e("a", "trackActivityProperties: ", e);
            }

        }
    }
}
