/*
 * Handles the response to a BVN SMS request from the BVN level-up presenter's sendSms. A non-empty
 * transaction reference is passed to the view. An empty or unreadable reference marks the BVN as
 * invalid, and a request error shows a send failure; in both cases the send button is re-enabled.
 */
package account.mvp.presenter;

import android.text.TextUtils;
import android.util.Log;

import com.galviza.palmpay.core.bean.rsp.BvnSmsRsp;

import app.base.ActivityApiObserver;
import app.resources3.StringResources;
import io.reactivex.internal.disposables.DisposableContainer;

public class SendBvnSmsObserver extends ActivityApiObserver {

    private final PalmPayLevelUpPresenter presenter;

    public SendBvnSmsObserver(PalmPayLevelUpPresenter presenter, DisposableContainer disposables) {
        super(disposables);
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object o) {
        BvnSmsRsp rsp = (BvnSmsRsp) o;
        // If data is null, this lookup throws. The view then shows an invalid BVN and the send
        // button is re-enabled.
        try {
            String reference = rsp.data.transactionReference;
            // TextUtils.isEmpty treats null and "" alike, so either one counts as an invalid BVN.
            if (TextUtils.isEmpty(reference)) {
                presenter.view.setBvnErrorText(StringResources.ac_msg_invalid_bvn);
                presenter.view.enableSendSmsButton(true);
            } else {
                // The send button is not re-enabled on this path.
                presenter.view.setTransactionReference(reference);
            }
        } catch (Exception e) {
            Log.e("m", "onSuccess: ", e);
            presenter.view.setBvnErrorText(StringResources.ac_msg_invalid_bvn);
            presenter.view.enableSendSmsButton(true);
        }
    }

    @Override
    public boolean onError2(String errCode, String errorMsg) {
        presenter.view.setBvnErrorText(StringResources.ac_msg_fail_send_bvn_sms);
        presenter.view.enableSendSmsButton(true);
        return false;
    }
}
