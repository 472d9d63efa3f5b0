/*
 * Shows the coupon verification menu: two history entries and a scan button, each tagged in
 * setupView with a permission id. initData hides any entry whose id MenuPermissionChecker reports
 * as not visible, and onClick checks the same tag again before acting. The history entries open
 * the history screen with extra_type 0 or 1. The scan button needs a staff, agent or merchant user
 * and otherwise offers an onboarding dialog.
 */
package com.galviza.palmpay.ui.activity.coupon;

import com.alibaba.android.arouter.launcher.ARouter;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.db.entity.User;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.dialog2.OnboardingDialog;
import app.util.StringBuilderUtils;
import app.pos.support.MenuPermissionChecker;

@Route(path = "/main/coupon_verification")
public class CouponVerificationActivity extends BaseActivity implements View.OnClickListener {

    public View item1View;
    public View item2View;
    public TextView confirmView;

    @Override
    public void initData() {

        // Relies on setupView having assigned confirmView, item1View and item2View; otherwise
        // these calls throw a NullPointerException. A view set to GONE takes no clicks, so onClick
        // never sees it.
        if (!MenuPermissionChecker.Holder.INSTANCE.isVisible("200130003")) {
            confirmView.setVisibility(View.GONE);
        }

        if (!MenuPermissionChecker.Holder.INSTANCE.isVisible(
                "200130001")) {
            item1View.setVisibility(View.GONE);
        }
        if (!MenuPermissionChecker.Holder.INSTANCE.isVisible(
                "200130002")) {
            item2View.setVisibility(View.GONE);
        }

    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        int id = v.getId();
        // The tag is the permission id set in setupView. A click is dropped when checkPermission
        // rejects that id, before the view id is looked at.
        String permissionId = (String) v.getTag();
        if (!MenuPermissionChecker.Holder.INSTANCE
                .checkPermission(permissionId)) {
            return;
        }
        switch (id) {
            case R.id.item1:
                // extra_type picks the starting tab of the history screen: 0 for the first page, 1
                // for the second.
                ARouter.getInstance().build("/main/coupon_verification_history")
                        .withInt("extra_type", 0).navigation();
                break;
            case R.id.item2:
                ARouter.getInstance().build("/main/coupon_verification_history")
                        .withInt("extra_type", 1).navigation();
                break;
            case R.id.tvConfirm:
                User user = MainApplication.getInstance().getCurrentUser();
                // allow stays false when there is no current user, so a null user gets neither the
                // dialog nor the scan screen.
                boolean allow = false;
                if (user != null) {
                    if (user.isStaff() || MainApplication.getInstance().getCurrentUser()
                            .isAgentOrMerchant()) {
                        allow = true;
                    } else {
                        // A user who is neither staff nor agent or merchant gets a dialog whose OK
                        // button goes to /merchant/entry. allow stays false, so the scan screen
                        // does not open.
                        OnboardingDialog.OnboardingDialogBuilder builder =
                                new OnboardingDialog.OnboardingDialogBuilder(this);
                        builder.setTitle(R.string.core_title_attention);
                        Context context = builder.context;
                        // The message is filled only when the builder holds a context.
                        if (context != null) {
                            builder.message = context.getString(R.string.core_on_boarding_hint);
                        }
                        builder.setOkButton(R.string.core_to_onboarding, view -> {
                            StringBuilderUtils.navigateFromView(view, "/merchant/entry");
                        });
                        builder.setCancelText(R.string.core_cancel);
                        builder.show();
                    }
                }
                if (!allow) {
                    return;
                }

                // Reached only when allow is true.
                StringBuilderUtils.navigate("/qrcode/scan");
                break;
            default:
                break;
        }
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(false);
        setTitle(R.string.main_coupon_verification);

        item1View = findViewById(R.id.item1);
        item2View = findViewById(R.id.item2);
        confirmView = findViewById(R.id.tvConfirm);

        // All three views share this activity as listener, and onClick tells them apart by view
        // id.
        item1View.setOnClickListener(this);
        item2View.setOnClickListener(this);
        confirmView.setOnClickListener(this);

        // permission ids, checked in initData and onClick
        item1View.setTag("200130001");
        item2View.setTag("200130002");
        confirmView.setTag("200130003");
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_counpon_verification;
    }

    @Override
    public void processLogic() {

    }
}
