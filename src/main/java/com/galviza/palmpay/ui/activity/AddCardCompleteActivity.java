/*
 * Shows the result of adding a card. payStatus, injected from the intent, selects success, pending
 * or failure imagery and texts, and a view event is logged for success and failure. The complete
 * button and the back key both open /main/home and finish. setupView binds the views and injects
 * payStatus, so it must run before initData or the failure branch is always taken.
 */
package com.galviza.palmpay.ui.activity;

import androidx.core.content.ContextCompat;
import com.alibaba.android.arouter.launcher.ARouter;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpartner.R;

import app.analytics.AnalyticsTracker;
import app.base2.BaseActivity;

@Route(path = "/main/add_card_complete")
public class AddCardCompleteActivity extends BaseActivity {

    @BindView(R.id.tf_money_result_tv)
    public TextView mResultTv;
    @BindView(R.id.tf_money_result_desc_tv)
    public TextView mResultDescTv;
    /**
     * Read as "1" for success and "3" for pending. Any other value, null included, is shown as
     * failure.
     */
    @Autowired(name = "payStatus")
    public String payStatus = null;
    @BindView(R.id.tf_money_result_img)
    public ImageView mResultImg;
    public Unbinder unbinder;

    @Override
    public int getLayoutId() {
        return R.layout.main_add_card_complete_activity;
    }

    @Override
    public void initData() {
        // Calling equals on the literal keeps a null payStatus from throwing; null falls through
        // to the failure branch.
        if ("1".equals(payStatus)) {
            AnalyticsTracker.Holder.INSTANCE.logViewEvent("Banks_and_cards_add_Results_Success");
            mResultImg.setImageResource(R.drawable.cv_operation_success);
            mResultTv.setText(R.string.core_success);
            mResultDescTv.setText(R.string.main_add_card_success_desc);
        } else if ("3".equals(payStatus)) {
            mResultImg.setImageResource(R.drawable.main_add_card_pendding_icon);
            mResultTv.setText(R.string.main_add_card_pending_title);
            mResultDescTv.setText(R.string.main_add_card_pending_desc);
        } else {
            //失败
            AnalyticsTracker.Holder.INSTANCE.logViewEvent("Banks_and_cards_add_Results_Failed");
            mResultImg.setImageResource(R.drawable.cv_operation_fail);
            mResultTv.setText(R.string.core_failed);
            mResultDescTv.setText(R.string.main_add_card_fail_desc);
        }
    }

    @Override
    public void setupView() {
        // The Unbinder is kept so onDestroy can release the bindings.
        unbinder = ButterKnife.bind(this);
        // inject the @Autowired fields
        ARouter.getInstance();
        ARouter.getInstance().inject(this);
        // On API 23 and above the status bar gets dark icons on the background colour.
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for setStatusBarColor to take effect.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            Window window = getWindow();
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(this, R.color.base_colorBackground));
        }
    }

    @Override
    public void processLogic() {

    }

    /**
     * The generated binding wires this to the tf_money_complete view through a debouncing
     * listener, so the annotation needs no id here.
     */
    @OnClick
    public void onViewClick(View v) {
        ARouter.getInstance().build("/main/home").navigation();
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it opens home and closes this one.
        ARouter.getInstance().build("/main/home").navigation();
        finish();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unbinder is null if setupView never ran, so it is checked before unbinding.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
