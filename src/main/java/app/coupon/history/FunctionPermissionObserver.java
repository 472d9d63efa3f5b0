/*
 * Applies the function-permission reply by refilling the shared menu permission cache, which
 * HomePresenter.queryOpenAccount checks, and then passes the reply to the view.
 */
package app.coupon.history;

import app.base2.BaseObserver;
import app.pos.support.MenuPermissionChecker;

import com.galviza.palmpay.core.bean.rsp.QueryFunctionPermissionRsp;

import io.reactivex.disposables.Disposable;

public class FunctionPermissionObserver extends BaseObserver {
    public final HomePresenter presenter;

    public FunctionPermissionObserver(HomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(Object result) {
        QueryFunctionPermissionRsp rsp = (QueryFunctionPermissionRsp) result;

        // replace the cached menu permissions with the returned ones
        MenuPermissionChecker checker = MenuPermissionChecker.Holder.INSTANCE;
        // A null reply, null data or null menu list leaves the cache empty rather than keeping
        // permissions from an earlier query.
        if (rsp != null && rsp.data != null && rsp.data.menuInfo != null) {
            checker.menuInfos.clear();
            checker.menuInfos.addAll(rsp.data.menuInfo);
        } else {
            checker.menuInfos.clear();
        }

        // The view is called even when the reply is null.
        presenter.view.handleFunctionPermissionRsp(rsp);
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String error) {

    }
}
