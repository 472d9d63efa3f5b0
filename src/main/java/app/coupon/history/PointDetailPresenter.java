/*
 * Fetches one point transaction by its id and shows it in the view, or shows a short toast with
 * the server's message or the error text. The request runs on the IO scheduler, and its result is
 * delivered on the main thread. It does not use a cache or keep any state, and the subscription is
 * registered for disposal with the base presenter.
 */
package app.coupon.history;

import com.galviza.palmpay.core.bean.point.PointTransactionDetail;
import com.galviza.palmpay.ui.mvp.contract.PointDetailContract;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PointDetailPresenter extends BasePresenter<PointDetailContract.View>
        implements PointDetailContract.Presenter {

    @Override
    public void getDetail(String transId) {
        ApiClient.Holder.INSTANCE.apiService.getPointTransationDetail(transId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<PointTransactionDetail>() {
                    @Override
                    public void onSuccess(PointTransactionDetail data) {
                        // The response object itself is handed to the view, not a nested data
                        // field.
                        if (data.isSuccess()) {
                            view.showDetail(data);
                        } else {
                            ToastUtils.showShort(data.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }
                });
    }
}
