/*
 * Reads the flag from the BvnIsVerifyRsp reply and adjusts UseNewBankAccountActivity to match,
 * then hides the loading dialog. Errors log and toast the exception message and also hide the
 * loading dialog. They leave otcNotRequired and every view's visibility unchanged.
 */
package api.callback;

import android.view.View;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.BvnIsVerifyRsp;
import com.galviza.palmpay.core.ui.activity.UseNewBankAccountActivity;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class BvnVerifyCallback extends SuccessObserver {

    public final UseNewBankAccountActivity activity;

    public BvnVerifyCallback(UseNewBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult response) {
        // The response must be a BvnIsVerifyRsp, or this cast throws before any field or view
        // changes.
        BvnIsVerifyRsp rsp = (BvnIsVerifyRsp) response;
        // otcNotRequired mirrors the response flag. The BVN input, code input and note are hidden together
        // when verified and shown together otherwise.
        activity.otcNotRequired = rsp.isData();
        if (rsp.isData()) {
            activity.bvnItem.setVisibility(View.GONE);
            activity.otcItem.setVisibility(View.GONE);
            activity.forgetBvnTv.setVisibility(View.GONE);
        } else {
            activity.bvnItem.setVisibility(View.VISIBLE);
            activity.otcItem.setVisibility(View.VISIBLE);
            activity.forgetBvnTv.setVisibility(View.VISIBLE);
        }
        // The loading dialog is hidden only after both visibility branches have run.
        activity.showLoadingDialog(false);
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.e(e.getMessage());
        ToastUtils.showLong(e.getMessage());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }
}
