/*
 * Finishes the supporter entry flow with the supporter info response. After hiding the loading
 * indicator, a successful response with no trade address asks the view to set a trade location.
 * Otherwise it opens the supporter home page route and closes SupporterEntryActivity.
 */
package app.raldarel.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import android.text.TextUtils;

import com.galviza.palmpay.raldarel.bean.rsp.QuerySupporterInfoRsp;
import com.galviza.palmpay.raldarel.ui.activity.SupporterEntryActivity;
import com.blankj.utilcode.util.ActivityUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class SupporterInfoObserver extends BaseObserver<QuerySupporterInfoRsp> {

    public final SupporterEntryPresenter presenter;

    public SupporterInfoObserver(SupporterEntryPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(QuerySupporterInfoRsp rsp) {
        presenter.view.showLoadingView(false);

        if (rsp.isSuccess()) {
            // TextUtils.isEmpty treats null and the empty string alike, so a missing address also
            // leads to the dialog.
            if (TextUtils.isEmpty(rsp.getData().getTradeAddress())) {

                presenter.view.showSetTradeLocationDialog();

            } else {
                ARouter.getInstance()
                        .build("/p2p/supporter_home_page")
                        .navigation();
                // The entry screen is closed after navigation is requested, so it does not remain
                // behind the home page.
                ActivityUtils.finishActivity(SupporterEntryActivity.class);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onFailure(String msg) {
        presenter.view.showLoadingView(false);
        presenter.view.showRetryQueryDialog(msg);
    }
}
