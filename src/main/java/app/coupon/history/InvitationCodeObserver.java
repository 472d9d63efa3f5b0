/*
 * Handles the reply to queryInvitationCodeByType for QrcodeSharePresenter. A successful reply
 * stores the invitation QR code in UserPrefs and shows it. A business failure and a transport
 * failure both reach the view's showError.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import app.prefs.UserPrefs;

import com.galviza.palmpay.core.bean.rsp.InvitationCodeByTypeResp;

import io.reactivex.disposables.Disposable;

public class InvitationCodeObserver extends BaseObserver<InvitationCodeByTypeResp> {
    private final QrcodeSharePresenter presenter;

    public InvitationCodeObserver(QrcodeSharePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(InvitationCodeByTypeResp rsp) {
        // The whole body, including the write to UserPrefs, is skipped when no view is attached,
        // so in that case nothing is stored.
        if (presenter.view != null) {
            if (rsp.isSuccess()) {
                UserPrefs prefs = UserPrefs.getInstance();
                String invitQrCode = rsp.data.invitQrCode;
                // apply writes in the background. The stored code can let queryInvitationCode skip
                // the request on later calls if getInvitationCode returns it.
                prefs.editor.putString("key_invitation_code", invitQrCode).apply();
                presenter.view.showInvitationCode(rsp.data.invitQrCode);
            } else {
                presenter.view.showError(rsp.getRespMsg());
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String message) {
        if (presenter.view != null) {
            presenter.view.showError(message);
        }
    }
}
