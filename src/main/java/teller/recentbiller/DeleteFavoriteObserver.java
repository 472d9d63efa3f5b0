/*
 * Handles the reply to removing a recent biller. A rejected response or a transport failure shows
 * a long toast. In every case the view is asked to reload its recent list, so the screen shows the
 * server's current list. The disposable is given to the presenter.
 */
package teller.recentbiller;

import com.galviza.palmpay.core.bean.CommonResult;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class DeleteFavoriteObserver extends BaseObserver {
    public final RecentBillerPresenter mPresenter;

    public DeleteFavoriteObserver(RecentBillerPresenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onSuccess(Object t) {
        CommonResult rsp = (CommonResult) t;
        // A rejected deletion shows its message, and the refresh below still runs.
        if (!rsp.isSuccess()){
            ToastUtils.showLong(rsp.getRespMsg());
        }
        //Update recent list after deleting
        mPresenter.view.refreshRecentList();
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering with the presenter lets the presenter's disposable handling cover this
        // request.
        mPresenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
        //Update recent list after deleting
        mPresenter.view.refreshRecentList();
    }
}
