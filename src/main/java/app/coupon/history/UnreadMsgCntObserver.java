/*
 * Delivers the unread-message count from HomePresenter.queryUnreadMsgCnt to the view when the
 * reply succeeds and the view is attached; failures are only logged.
 */
package app.coupon.history;

import android.util.Log;

import app.base2.BaseObserver;

import com.galviza.palmpay.core.bean.rsp.UnReadMsgCnt1;

import io.reactivex.disposables.Disposable;

public class UnreadMsgCntObserver extends BaseObserver {
    public final HomePresenter presenter;

    public UnreadMsgCntObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        UnReadMsgCnt1 msgRsp = (UnReadMsgCnt1) result;
        // Refused replies are dropped silently, yet the throttle in queryUnreadMsgCnt still counts
        // them as sent.
        if (presenter.view != null && msgRsp.isSuccess()) {
            presenter.view.showUnreadMsgCnt(msgRsp);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String error) {
        Log.e("k", "queryUnreadMsgCnt: error " + error);
    }
}
