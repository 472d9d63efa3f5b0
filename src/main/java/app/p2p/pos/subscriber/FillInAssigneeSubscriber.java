/*
 * Observer for the fill-in-assignee request that PosApplySubscriber sends once it has a router id;
 * it shows the outcome on ApplyPOSSuccessActivity. Any server response dismisses the loading
 * dialog and reveals the result group. It then sets the logo, title, hint and button for success
 * or failure, and it also points the button's click at a different handler in each case. A
 * transport failure only shows a toast and leaves the result group as it was.
 */
package app.p2p.pos.subscriber;

import android.view.View;

import com.galviza.palmpay.core.bean.rsp.FillInAssigneeRsp;
import com.galviza.palmpay.raldarel.ui.activity.pos.ApplyPOSSuccessActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.res3.DrawableIds;
import app.res3.StringResources;

import io.reactivex.disposables.Disposable;

public class FillInAssigneeSubscriber extends BaseObserver {

    public final ApplyPOSSuccessActivity activity;

    public FillInAssigneeSubscriber(ApplyPOSSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        FillInAssigneeRsp rsp = (FillInAssigneeRsp) o;
        activity.showLoadingDialog(false);
        activity.resultGroup.setVisibility(View.VISIBLE);
        if (rsp.isSuccess()) {
            activity.successLogo.setImageResource(DrawableIds.p2p_success_logo);
            activity.successText.setText(StringResources.p2p_str_apply_success);
            activity.successTipsText.setText(StringResources.p2p_str_apply_success_tips);
            activity.bindPosButton.setText(StringResources.p2p_str_bind_pos);
            // On success the button leads on to the POS device list through onDeviceListClicked.
            activity.bindPosButton.setOnClickListener(
                    view -> activity.onDeviceListClicked(view));
        } else {
            activity.successLogo.setImageResource(DrawableIds.p2p_bind_pos_fail_logo);
            activity.successText.setText(StringResources.p2p_str_apply_failed);
            activity.successTipsText.setText(StringResources.p2p_str_apply_failed_hint);
            activity.bindPosButton.setText(StringResources.p2p_str_confirm);
            // On failure the same button becomes a confirm action that calls onCloseClicked
            // instead.
            activity.bindPosButton.setOnClickListener(
                    view -> activity.onCloseClicked(view));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
