/*
 * Fetches the bill history list described by a HistoryOrderReq and reports it to the view. The
 * request runs on an io thread and its reply is observed on the main thread; the loading view is
 * shown before the request and hidden on every outcome. Nothing is toasted here: a server
 * rejection and a transport failure both reach the view through loadFail with a message.
 */
package teller.recentbiller;

import com.galviza.palmpay.teller.bean.HistoryOrderReq;
import com.galviza.palmpay.teller.bean.HistoryOrderRsp;
import com.galviza.palmpay.teller.ui.mvp.contract.QuickTellerHistoryContract;

import app.base2.BaseObserver;
import app.base2.BasePresenter;
import app.teller.api.TellerApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Loads one page of bill history. A rejected reply is reported as a load failure.
 */
public class QuickTellerHistoryPresenter extends BasePresenter<QuickTellerHistoryContract.View>
        implements QuickTellerHistoryContract.Presenter {

    @Override
    public void queryQuickTellerHistory(HistoryOrderReq req) {
        view.showLoadingView(true);
        TellerApiClient.SingletonHolder.INSTANCE.apiService.getHistoryOrderList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<HistoryOrderRsp>() {
                    @Override
                    public void onSuccess(HistoryOrderRsp rsp) {
                        view.showLoadingView(false);
                        if (rsp.isSuccess()) {
                            // The whole reply is passed on, not just its data.
                            view.loadSuccess(rsp);
                        } else {
                            view.loadFail(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        view.showLoadingView(false);
                        // The transport error text takes the same path as a rejected reply's
                        // message.
                        view.loadFail(msg);
                    }
                });
    }
}
