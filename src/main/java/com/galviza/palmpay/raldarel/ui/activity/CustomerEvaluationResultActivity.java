/*
 * Shows the end screen after an evaluation has been sent and takes the user home from it.
 * setupView binds views and, on Android M and later, makes the status bar white with dark icons.
 * The back key and the complete button follow the same path: finish back to an existing home
 * activity if one is in the stack, otherwise route to "/main/home" and finish every activity. The
 * binding made in setupView is released in onDestroy.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.util.ActivityUtils;

import app.base2.BaseActivity;
import app.res3.ColorRes;
import app.res3.LayoutId;
import app.res3.ViewIds;

import androidx.core.content.ContextCompat;

@Route(path = "/p2p/evaluation_result_activity")
public class CustomerEvaluationResultActivity extends BaseActivity {


    /**
     * Starts this screen with no extras; nothing in this class reads the intent.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CustomerEvaluationResultActivity.class);
        context.startActivity(intent);
    }

    @BindView(ViewIds.result_img)
    public ImageView mResultImg;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_customer_evaluation_result_activity;
    }

    @Override
    public void setupView() {
        // unbinder is kept so onDestroy can release the binding; it stays null if setupView never
        // ran.
        unbinder = ButterKnife.bind(this);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            // The light status bar flag draws dark icons, so they stay visible on the white bar
            // colour set below.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(
                    ContextCompat.getColor(this, ColorRes.md_white_1000));
        }
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onBackPressed() {
        // The stack is searched by the home activity's full class name, so renaming that class
        // sends every exit down the else branch.
        Activity activity = ActivityUtils.isActivityExistsInStack(
                "com.galviza.palmpay.ui.activity.HomeActivity1");
        if (activity != null) {
            ActivityUtils.finishToActivity(activity, false);
        } else {
            ARouter.getInstance().build("/main/home").navigation();
            ActivityUtils.finishAllActivities();
        }
    }

    @Override
    public void initData() {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that happens before setupView has bound anything.
        if (unbinder != null) unbinder.unbind();
    }

    @OnClick(ViewIds.complete_bt)
    public void onViewClick(View v) {
        int viewId = v.getId();
        // This repeats the onBackPressed path, so the two must be kept in step when either
        // changes.
        if (viewId == ViewIds.complete_bt) {
            Activity activity = ActivityUtils.isActivityExistsInStack(
                    "com.galviza.palmpay.ui.activity.HomeActivity1");
            if (activity != null) {
                ActivityUtils.finishToActivity(activity, false);
            } else {
                ARouter.getInstance().build("/main/home").navigation();
                ActivityUtils.finishAllActivities();
            }
        }
    }


}
