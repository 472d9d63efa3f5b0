/*
 * Handles the account-info response requested by IdentityNumPresenter.queryIdentityNumber and
 * shows an identity number for each role the current user holds. For each role it stores the
 * account id on the presenter, where openAgentBalanceAccount and openMerchantBalanceAccount later
 * read it. A response that is not successful, has no data, fails on business grounds or errors is
 * passed to notifyQueryFailed, which reports failure for the user's roles.
 */
package merchant.apply.presenter;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;

import app.base2.MainApplication;
import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class AccountInfoObserver extends SuccessObserver {
    private final IdentityNumPresenter presenter;

    public AccountInfoObserver(IdentityNumPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(com.galviza.palmpay.core.bean.CommonResult commonResult) {
        // The cast assumes the API returns an AllAccountInfoResp; any other CommonResult subtype
        // throws ClassCastException here.
        AllAccountInfoResp rsp = (AllAccountInfoResp) commonResult;
        AllAccountInfoResp.AccountInfo accountInfo = rsp.getData();
        if (rsp.isSuccess() && accountInfo != null) {
            // The agent and merchant checks are separate ifs rather than if/else, so a user who is
            // both agent and merchant gets both sections processed and can receive one success and
            // one failure callback.
            if (MainApplication.getInstance().getCurrentUser().isAgent()) {
                AllAccountInfoResp.AccountInfo.BalanceAccountInfo agentAccountInfo =
                        accountInfo.getBalanceAccInfoPromoter();
                // A missing agent account reports a failure and still lets the merchant section
                // below run.
                if (agentAccountInfo == null) {
                    presenter.view.queryAgentIdentityNumFailed();
                } else {
                    // The id is stored before the number is checked, so even when the number is
                    // empty the presenter keeps the id for a later openAgentBalanceAccount call.
                    presenter.agentAccountId = agentAccountInfo.getAccountId();

                    String identityNumber = agentAccountInfo.getAccountNo();
                    if (!TextUtils.isEmpty(identityNumber)) {
                        presenter.view.showAgentIdentityNum(String.valueOf(identityNumber));
                    } else {
                        presenter.view.queryAgentIdentityNumFailed();
                    }
                }
            }

            if (MainApplication.getInstance().getCurrentUser().isMerchant()) {
                AllAccountInfoResp.AccountInfo.BalanceAccountInfo merchantAccountInfo =
                        accountInfo.getBalanceAccInfoMerchant();
                // Like the agent branch, a missing merchant account does not return early.
                if (merchantAccountInfo == null) {
                    presenter.view.queryMerchantIdentityNumFailed();
                } else {
                    // As in the agent branch, the id is kept even when the account number turns
                    // out empty.
                    presenter.merchantAccountId = merchantAccountInfo.getAccountId();

                    String identityNumber = merchantAccountInfo.getAccountNo();
                    if (!TextUtils.isEmpty(identityNumber)) {
                        presenter.view.showMerchantIdentityNum(String.valueOf(identityNumber));
                    } else {
                        presenter.view.queryMerchantIdentityNumFailed();
                    }
                }
            }
        } else {
            // Reached when isSuccess is false or data is null.
            IdentityNumPresenter.notifyQueryFailed(presenter);
        }
    }

    @Override
    public void onBusinessFailure(com.galviza.palmpay.core.bean.CommonResult commonResult) {
        IdentityNumPresenter.notifyQueryFailed(presenter);
    }

    @Override
    public void onError(Throwable e) {
        // The base handling runs first, then the role-specific failure callbacks.
        super.onError(e);
        IdentityNumPresenter.notifyQueryFailed(presenter);
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering the disposable with the presenter ties this request's lifetime to the
        // presenter's.
        presenter.addDisposable(d);
    }
}
