/*
 * Delivers the recent-billers list to the presenter's view. The loading view is hidden on every
 * outcome. A successful response passes its data to the view, while a rejected response or a
 * transport failure shows a long toast.
 */
package teller.recentbiller;

import com.galviza.palmpay.teller.bean.RecentListRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class RecentListObserver extends BaseObserver {
    public final RecentBillerPresenter mPresenter;

    public RecentListObserver(RecentBillerPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onSuccess(Object t) {
        RecentListRsp rsp = (RecentListRsp) t;
        // The loading view is hidden before the success check, so it closes for rejected responses
        // too.
        mPresenter.view.showLoadingView(false);
        if (rsp.isSuccess()) {
            // rsp.data is passed on as it is, including when it is empty or null.
            mPresenter.view.showRecentList(rsp.data);
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // The presenter owns this disposable together with the delete request's.
        mPresenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        mPresenter.view.showLoadingView(false);
        ToastUtils.showLong(msg);
    }

}
