/*
 * Shows the details of one auto-deduction agreement passed in as the router extra "extra_data":
 * merchant logo and name, an active or expired status, creation time, description and the current
 * user's phone number. setupView injects the extra and binds the views. onResume fills the views
 * each time the screen returns to the front, so injection and binding must already have run. The
 * generated view binding attaches the click handlers, and onDestroy releases them.
 */
package com.galviza.palmpay.ui.activity.autodeduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.MerchantLogo;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductListRsp;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.util.StringBuilderUtils;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.dialog2.ConfirmAlertDialog;
import app.util.CommonUtils;

/**
 * Auto Deduction Details
 *
 */
@Route(path = "/main/auto_deduct_detail")
public class AutoDeductDetailActivity extends BaseActivity {
    /**
     * Handle returned by ButterKnife.bind; onDestroy calls unbind on it, so setupView must have
     * run before the activity is destroyed.
     */
    public Unbinder unbinder;

    @BindView(R.id.imageViewIcon)
    public ImageView mImageViewIcon;
    @BindView(R.id.textViewName)
    public TextView mTextViewName;
    @BindView(R.id.itemStatus)
    public ModelTitleContentImg mItemStatus;
    @BindView(R.id.itemTime)
    public ModelTitleContentImg mItemTime;
    @BindView(R.id.itemMobileNo)
    public ModelTitleContentImg mItemMobileNo;
    @BindView(R.id.textViewDetails)
    public TextView mTextViewDetails;
    @BindView(R.id.textViewDisable)
    public TextView mTextViewDisable;

    /**
     * Filled by ARouter's inject from the extra named "extra_data"; it stays null if the caller
     * passed none, and then onResume leaves every view untouched.
     */
    @Autowired(name = "extra_data")
    public AutoDeductListRsp.DataBean.ListBean listBean;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_auto_deduct_detail;
    }

    @Override
    public void setupView() {
        // Injection must run before onResume reads listBean, and binding must run before any view
        // field is used.
        ARouter.getInstance().inject(this);
        unbinder = ButterKnife.bind(this);
        showCustomHomeAsUp(false);
        setTitle(R.string.main_auto_deduct_details);
    }

    @Override
    public void initData() { }

    @Override
    public void processLogic() { }

    @Override
    public void onResume() {
        super.onResume();
        if (listBean != null) {
            Glide.with(mImageViewIcon)
                    .load(new MerchantLogo(listBean.merchantNo))
                    .apply(((RequestOptions) StringBuilderUtils.applyCommonOptions(new RequestOptions()))
                            .error(R.drawable.cv_default_merchat)
                            .placeholder(R.drawable.cv_default_merchat))
                    .into(mImageViewIcon);
            mTextViewName.setText(listBean.merchantName);
            // Only an orderType of SIGN, in any letter case, counts as active and shows the
            // disable action; any other value, including null, is shown as expired with the action
            // hidden.
            if ("SIGN".equalsIgnoreCase(listBean.orderType)) {
                mItemStatus.setContent(R.string.main_auto_deduct_active);
                mTextViewDisable.setVisibility(View.VISIBLE);
            }
            else {
                mItemStatus.setContent(R.string.main_auto_deduct_expired);
                mTextViewDisable.setVisibility(View.GONE);
            }
            mTextViewDetails.setText(listBean.des);
            mItemTime.setContent(CommonUtils.formatDateTime(listBean.createTime));
            // The phone number comes from the logged-in user, not from listBean, with its country
            // code removed by CommonUtils.
            mItemMobileNo.setContent(CommonUtils.stripCountryCode(MainApplication.getInstance().getCurrentUser().getPhoneNumber()));
        }
    }

    @Override
    public void onDestroy() {
        // Unbinding clears the bound view fields and click listeners before the base teardown
        // runs.
        unbinder.unbind();
        super.onDestroy();
    }

    /**
     * Builds a single-button error dialog whose message is set directly on the builder field
     * rather than through a setter.
     */
    public static void showErrorDialog(AutoDeductDetailActivity activity, String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = message;
        builder.setOkText(R.string.core_confirm);
        builder.show();
    }
}
