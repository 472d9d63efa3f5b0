/*
 * Base screen for the app's activities: it does the shared setup and leaves screen-specific work
 * to subclasses. onCreate locks day mode and portrait, records the launching intent for tracking
 * and sets the layout. It then calls setupView, initData and processLogic in that order. One
 * loading dialog is tracked in mLoadingDialog, and Rx subscriptions collect in
 * mCompositeDisposable; cancelling that dialog or destroying the activity disposes them all.
 * Helpers style the status bar and action bar, show error and fragment dialogs, read launch
 * parameters and ask for location permission at most once per 30 days.
 */
package app.base2;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;

import app.res2.BaseColorResourceIds;
import app.res2.DrawableIds;
import app.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.autotrack.AutoTrackEvents;
import app.autotrack.util.ViewTracker;
import app.prefs.UserPrefs;

import customview.CustomViewLayoutRes;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.MessageDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

public abstract class BaseActivity extends AppCompatActivity implements
        DialogInterface.OnCancelListener {

    /**
     * Holds the simple name of the runtime subclass, not of BaseActivity, so each screen gets its
     * own tag.
     */
    public final String TAG = this.getClass().getSimpleName();

    /**
     * The only loading dialog this activity tracks; showLoadingDialog replaces or clears it, and
     * onDestroy dismisses it.
     */
    public MessageDialog mLoadingDialog;

    /**
     * Collects subscriptions added through addSubscription. onCancel and onDestroy dispose it and
     * set it to null, after which addSubscription creates a new one.
     */
    public CompositeDisposable mCompositeDisposable;

    /**
     * Request code passed to requestPermissions by checkLocationPermission and matched in
     * onRequestPermissionsResult.
     */
    public static final int REQUEST_CODE_LOCATION_PERMISSION = 638;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Created before the subclass hooks run, so setupView, initData and processLogic can
        // already call addSubscription.
        mCompositeDisposable = new CompositeDisposable();
        if (getIntent() != null) {
            Intent intent = getIntent();
            // Records the intent action and the "extra_msg_type" string extra; either may be null
            // when the activity was started without them.
            HashMap<String, Object> properties = new HashMap<>();
            properties.put("intent_name", intent.getAction());
            properties.put("element_push_msg_type", intent.getStringExtra("extra_msg_type"));
            ViewTracker.trackActivityProperties(this, properties);
        }
        // A layout id of 0 skips setContentView, leaving the subclass to set its own content.
        if (getLayoutId() != 0) {
            setContentView(getLayoutId());
        }
        // The touch listener and status bar are set up after the content view exists and before
        // the subclass hooks, so a subclass can still restyle the status bar in setupView.
        hideKeyboardWhenTouchAround();
        initStatusBar();
        // Subclass hooks run in this order: views first, then data, then logic that may use both.
        setupView();
        initData();
        processLogic();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity; the field is
        // cleared so later checks see no dialog.
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
            mLoadingDialog = null;
        }
        unSubscribe();
    }

    @Override
    @AutoDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this, item);
        // The action bar home/up button acts like the back key and consumes the event.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean isDestroyed() {
        return super.isDestroyed();
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API level 26 only, every requested orientation is replaced by unspecified, including
        // the portrait lock from onCreate.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Layout resource for setContentView in onCreate; return 0 to skip it.
     */
    public abstract int getLayoutId();

    public abstract void setupView();

    public abstract void initData();

    public abstract void processLogic();

    /**
     * Show loading dialog
     *
     * @param show whether to show loading dialog or not
     */
    public void showLoadingDialog(boolean show) {
        // Passes an empty message and, through the two-argument overload, makes the dialog
        // cancelable.
        showLoadingDialog(show, "");
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    public void checkAndShowLoadingDialog(final boolean show,
                                          final boolean cancelable, final String message) {
        // Runs directly when already on the main thread; otherwise posts the same call to it,
        // since dialogs must be shown from the UI thread.
        if (Looper.getMainLooper().getThread() == Thread.currentThread()) {
            showLoadingDialog(show, cancelable, message);
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    showLoadingDialog(show, cancelable, message);
                }
            });
        }
    }

    public void showLoadingDialog(boolean show, String message) {
        checkAndShowLoadingDialog(show, true, message);
    }

    public void showLoadingDialog(boolean show, boolean cancelable) {
        checkAndShowLoadingDialog(show, cancelable, "");
    }

    public void showLoadingDialog(boolean show, boolean cancelable,
                                  String message) {
        // Does nothing once the activity is finishing or destroyed, because a dialog shown then
        // would have no valid window.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (show) {
            // A dialog that is still showing is dismissed first, so at most one loading dialog is
            // visible and tracked.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog = null;
            }
            MessageDialog loadingDialog = new MessageDialog(this, CustomViewLayoutRes.cv_layout_loading_dialog);
            loadingDialog.message = message;
            // The cancel listener is attached only after show. Cancelling by back key (when
            // cancelable) then calls onCancel, which disposes every pending subscription.
            loadingDialog.setOnCancelListener(null);
            loadingDialog.show();
            mLoadingDialog = loadingDialog;
            mLoadingDialog.setCanceledOnTouchOutside(false);
            mLoadingDialog.setCancelable(cancelable);
            mLoadingDialog.setOnCancelListener(this);
        } else {
            // Hiding when no dialog is showing does nothing; a tracked dialog that is not showing
            // stays in the field.
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
                mLoadingDialog.setOnCancelListener(null);
                mLoadingDialog = null;
            }
        }
    }

    public void initStatusBar() {
        // Defaults to an opaque status bar in the md_white_1000 color.
        initStatusBar(false);
    }

    public void initStatusBar(boolean transparent) {
        int color;
        if (transparent) {
            color = Color.TRANSPARENT;
        } else {
            color = getResources().getColor(BaseColorResourceIds.md_white_1000);
        }
        initStatusBar(color);
    }

    public void initStatusBar(int color) {
        final Window window = getWindow();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and 22, pure white leaves the bar untouched and skips the light-mode call,
            // because dark status bar icons exist only from API 23.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M && color == Color.WHITE) {
                return;
            }
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(color);
        }
        // Light mode (dark icons) is turned on only for exactly Color.WHITE; any other color,
        // transparent included, turns it off. Below API 21 only this call runs.
        BarUtils.setStatusBarLightMode(this, color == Color.WHITE);
    }


    public void requestFullScreen() {
        // Hides the status and navigation bars and lays content out behind them; the sticky
        // immersive flag lets a swipe show the bars briefly without clearing these flags.
        getWindow().getDecorView()
                .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_LOW_PROFILE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
    }

    public void requestLayoutFullScreen() {
        View mDecorView = getWindow().getDecorView();
        if (mDecorView != null) {
            // Only lets the layout extend under the status bar; unlike requestFullScreen, the bars
            // stay visible.
            mDecorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    public DialogFragment showDialogFragment(DialogFragment dialogFragment) {
        final FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        // A fragment already under the "dialog" tag is removed in the same transaction, so only
        // one dialog fragment with that tag exists at a time. commit is asynchronous, so the
        // returned fragment may not be attached yet.
        Fragment fragment = manager.findFragmentByTag("dialog");
        if (fragment != null) {
            transaction.remove(fragment);
        }
        transaction.add(dialogFragment, "dialog");
        transaction.commit();
        return dialogFragment;
    }

    /**
     * show custom tool bar
     */
    public void showCustomHomeAsUp() {
        // Uses the dark-on-light style and keeps the back arrow.
        showCustomHomeAsUp(false);
    }

    public void showCustomHomeAsUp(boolean lightMode) {
        showCustomHomeAsUp(lightMode, false);
    }

    public void showCustomHomeAsUp(boolean lightMode, boolean removeLeftComponent) {
        final ActionBar _actionBar = getSupportActionBar();
        if (_actionBar != null) {
            // Replaces the action bar content with an inflated layout that fills the bar;
            // DISPLAY_SHOW_CUSTOM as the sole option turns off the standard title and home icon.
            final ActionBar.LayoutParams _layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
            final View _customView = LayoutInflater.from(getApplicationContext())
                    .inflate(LayoutRes.layout_custom_action_bar, null);
            _actionBar.setCustomView(_customView, _layoutParams);
            _actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            final View _containerLayout = getSupportActionBar().getCustomView();
            final ImageView _backView = (ImageView) _containerLayout.findViewById(ViewIds.imageViewBack);
            final TextView _titleView = (TextView) _containerLayout.findViewById(ViewIds.textViewTitle);
            if (_backView != null) {
                // removeLeftComponent hides the back arrow. Otherwise a click on it acts like the
                // back key, and outside light mode it gets the purple arrow; light mode keeps the
                // layout's own image.
                if (removeLeftComponent) {
                    _backView.setVisibility(View.GONE);
                } else {
                    _backView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        @AutoDataInstrumented
                        public void onClick(View v) {
                            AutoTrackEvents.trackViewOnClick(v);
                            onBackPressed();
                        }
                    });
                    if (!lightMode) {
                        _backView.setImageResource(DrawableIds.ic_actionbar_back_purple);
                    }
                }
            }
            if (_titleView != null) {
                // Light mode uses a white title, otherwise a black one.
                _titleView.setTextColor(getResources().getColor(lightMode ? BaseColorResourceIds.md_white_1000 : BaseColorResourceIds.text_color_black1));
            }
            // A Toolbar parent has its padding and content insets zeroed so the custom layout
            // spans the full width.
            final View _parentView = (View) _containerLayout.getParent();
            if (_parentView instanceof Toolbar) {
                _parentView.setPadding(0, 0, 0, 0);
                ((Toolbar) _parentView).setContentInsetsAbsolute(0, 0);
            }
        }
        // Outside light mode the action bar shadow is also removed by setting elevation to 0.
        if (!lightMode && getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0.0F);
        }
    }

    public void showErrorMessageDialog(String errorMessage) {
        // Uses the core_confirm string as the only button text.
        showErrorMessageDialog(errorMessage,
                getResources().getString(StringResources.core_confirm));
    }

    public void showErrorMessageDialog(String errorMessage, String confirmButtonText) {
        showErrorMessageDialog(errorMessage, confirmButtonText, (String) null);
    }

    public void showErrorMessageDialog(String errorMessage, String confirmButtonText,
                                       String cancelButtonTextLeft) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = errorMessage;
        // Each button text is applied only when non-empty, so null or empty text leaves the
        // builder's own default; both listeners are set to null.
        if (!TextUtils.isEmpty(confirmButtonText)) {
            builder.okText = confirmButtonText;
            builder.okListener = null;
        }
        if (!TextUtils.isEmpty(cancelButtonTextLeft)) {
            builder.cancelText = cancelButtonTextLeft;
            builder.cancelListener = null;
        }
        builder.show();
    }

    public void showErrorMessageDialog(String errorMessage, String buttonText, View.OnClickListener clickListener) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(StringResources.core_title_error_info);
        builder.message = errorMessage;
        // Unlike the String overloads, the text and listener are set even when null or empty.
        builder.okText = buttonText;
        builder.okListener = clickListener;
        builder.show();
    }

    public void showHomeAsUp() {
        final ActionBar _actionBar = getSupportActionBar();
        if (_actionBar != null) {
            _actionBar.setDisplayHomeAsUpEnabled(true);
            // The mask limits the change to these three flags: home and up are turned on, the logo
            // is turned off, and other display options stay as they were.
            _actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP,
                    ActionBar.DISPLAY_USE_LOGO | ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP);
            _actionBar.setHomeAsUpIndicator(DrawableIds.ic_actionbar_back_purple);
        }
    }

    @Override
    public void setTitle(int resId) {
        // When showCustomHomeAsUp has installed a custom view with a title TextView, the title
        // goes there; otherwise the framework title is set.
        if (getSupportActionBar() != null) {
            View _customView = getSupportActionBar().getCustomView();
            if (_customView != null) {
                TextView _tvTitle = (TextView) _customView.findViewById(ViewIds.textViewTitle);
                if (_tvTitle != null) {
                    _tvTitle.setText(resId);
                    return;
                }
            }
        }
        super.setTitle(resId);
    }

    @Override
    public void setTitle(CharSequence title) {
        // Same routing as setTitle(int), for text titles.
        if (getSupportActionBar() != null) {
            View _customView = getSupportActionBar().getCustomView();
            if (_customView != null) {
                TextView _tvTitle = (TextView) _customView.findViewById(ViewIds.textViewTitle);
                if (_tvTitle != null) {
                    _tvTitle.setText(title);
                    return;
                }
            }
        }
        super.setTitle(title);
    }

    public String getQueryParameter(String paramName) {
        Intent startIntent = getIntent();
        // Returns null when there is no intent or the name is empty.
        if (startIntent != null && !TextUtils.isEmpty(paramName)) {
            String paramValue = getIntent().getStringExtra(paramName);
            // An intent extra wins; the data URI's query is read only when the extra is null or
            // empty. Example: with no "id" extra and a data URI whose query is id=5,
            // getQueryParameter("id") returns "5".
            if (!TextUtils.isEmpty(paramValue)) {
                return paramValue;
            }
            Uri data = startIntent.getData();
            if (data != null) {
                return data.getQueryParameter(paramName);
            }
            // With no data URI, returns the extra as read, which here is null or empty.
            return paramValue;
        }
        return null;
    }


    /**
     * @see android.content.DialogInterface.OnCancelListener
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Called when the user cancels the loading dialog; disposing stops the work the dialog was
        // waiting on.
        unSubscribe();
    }

    public void addSubscription(@NonNull Disposable disposable) {
        // Recreates the container after onCancel or onDestroy has disposed and cleared it, since a
        // disposed CompositeDisposable disposes anything added to it at once.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private void unSubscribe() {
        if (mCompositeDisposable != null) {
            // Disposing cancels every added subscription; setting the field to null lets
            // addSubscription start a fresh container.
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
    }

    private void hideKeyboardWhenTouchAround() {
        final View decorView = getWindow().getDecorView();
        if (decorView == null) {
            return;
        }
        // Hides the soft keyboard on any touch-down that reaches the decor view; returning false
        // lets the touch go on to normal handling.
        decorView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyboardUtils.hideSoftInput(v);
                }
                return false;
            }
        });
    }

    public void checkLocationPermission() {
        // Either coarse or fine location counts as granted, and then nothing is asked.
        boolean isGranted = PermissionUtils.isGranted(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}) ||
                PermissionUtils.isGranted(new String[]{Manifest.permission.ACCESS_FINE_LOCATION});
        if (!isGranted) {
            // ask again only when the last request is at least 30 days old
            boolean isInTime = UserPrefs.getInstance().prefs.getLong("key_last_ask_location_permission_time", 0L)
                    + 2592000000L > System.currentTimeMillis();
            // A stored time of 0 (never asked) always falls outside the window, so the first call
            // asks. Example: asked at time T, calls before T + 2592000000 ms skip, later ones ask
            // again.
            if (!isInTime) {
                UserPrefs userPrefs = UserPrefs.getInstance();
                long currentTimeMillis = System.currentTimeMillis();
                // The time is stored before the request, so the wait counts from the request
                // whether or not the user answers it.
                userPrefs.editor.putLong("key_last_ask_location_permission_time", currentTimeMillis).apply();
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION},
                        REQUEST_CODE_LOCATION_PERMISSION);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only the location request code is matched; every other code goes to default.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_LOCATION_PERMISSION: {
                for (int i = 0; i < grantResults.length; i++) {
                    String permission = permissions[i];
                    int result = grantResults[i];
                }
                break;
            }
            default:
                break;
        }
    }
}
