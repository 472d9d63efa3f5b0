/*
 * Backs the identity-number screen. queryIdentityNumber fetches account info, and
 * AccountInfoObserver fills agentAccountId and merchantAccountId from it. openAgentBalanceAccount
 * and openMerchantBalanceAccount send those fields, so they rely on the query having succeeded
 * first; until then the fields are null and null is what the open call sends.
 */
package merchant.apply.presenter;

import com.galviza.palmpartner.merchant.ui.contract.MerchantIdentityNumContract;

import app.base2.BasePresenter;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class IdentityNumPresenter extends BasePresenter<MerchantIdentityNumContract.View>
        implements MerchantIdentityNumContract.Presenter {

    /**
     * Written by AccountInfoObserver, read by openAgentBalanceAccount.
     */
    public String agentAccountId;
    /**
     * Written by AccountInfoObserver, read by openMerchantBalanceAccount.
     */
    public String merchantAccountId;

    /**
     * A user who is both agent and merchant gets both failure callbacks; a user who is neither
     * gets none.
     */
    public static void notifyQueryFailed(IdentityNumPresenter presenter) {
        if (MainApplication.getInstance().getCurrentUser().isAgent()) {
            presenter.view.queryAgentIdentityNumFailed();
        }

        if (MainApplication.getInstance().getCurrentUser().isMerchant()) {
            presenter.view.queryMerchantIdentityNumFailed();
        }
    }

    @Override
    public void openAgentBalanceAccount() {
        ApiClient.Holder.INSTANCE.apiService
                .openBalanceAccount(agentAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AgentBalanceObserver(this));
    }

    @Override
    public void openMerchantBalanceAccount() {
        ApiClient.Holder.INSTANCE.apiService
                .openBalanceAccount(merchantAccountId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MerchantBalanceObserver(this));
    }

    @Override
    public void queryIdentityNumber() {
        ApiClient.Holder.INSTANCE.apiService
                .queryPromoterAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoObserver(this));
    }
}
