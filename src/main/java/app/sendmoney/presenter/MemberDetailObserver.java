/*
 * Delivers the result of a member lookup by phone number, started in TransferToMobilePresenter, to
 * that presenter's view. It registers the subscription through the presenter's addDisposable.
 */
package app.sendmoney.presenter;

import com.galviza.palmpay.send_money.bean.QueryMemberDetailResp;
import com.blankj.utilcode.util.LogUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class MemberDetailObserver extends BaseObserver {
    private final TransferToMobilePresenter presenter;

    public MemberDetailObserver(TransferToMobilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object obj) {
        QueryMemberDetailResp resp = (QueryMemberDetailResp) obj;
        if (presenter.view != null) {
            presenter.view.showQueryMemberDetail(resp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        // The failure message is logged before the null-view check, so it is recorded even when no
        // view is attached.
        LogUtils.e(msg);
        if (presenter.view != null) {
            presenter.view.showQueryMemberDetailError(msg);
        }
    }
}
