/*
 * Receives the all-accounts response, copies its balances and account identifiers into the wallet
 * module, then asks the module to refresh its balance and account-id display. A missing promoter
 * account resets the balance to 0 and both identifiers to empty strings. A missing unsettled
 * account gives an unavailable balance of 0. Failed responses and request errors only show a long
 * toast.
 */
package app.account.ui;

import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class AccountInfoCallback extends BaseObserver {

  public final MeFragment.WalletModule presenter;

  public AccountInfoCallback(MeFragment.WalletModule bindPresenter) {
    this.presenter = bindPresenter;
  }

  @Override
  public void onSuccess(Object data) {
    AllAccountInfoResp resp = (AllAccountInfoResp) data;
    if (resp.isSuccess()) {
      if (resp.getData() != null) {
        // The unsettled account's available balance becomes the module's unavailable balance.
        presenter.unavailableBalance = resp.getData().getUnsettledAccount() == null
                ? 0L : resp.getData().getUnsettledAccount().getAvailableBalance();

        if (resp.getData().getBalanceAccInfoPromoter() != null) {
          presenter.availableBalance = resp.getData().getBalanceAccInfoPromoter()
                  .getAvailableBalance();
          presenter.accountNo = resp.getData().getBalanceAccInfoPromoter().getAccountId();
          // Null identifiers become empty strings, so the module holds no null identifier after
          // this callback.
          if (presenter.accountNo == null) {
            presenter.accountNo = "";
          }
          presenter.accountId = resp.getData().getBalanceAccInfoPromoter().getAccountNo();
          if (presenter.accountId == null) {
            presenter.accountId = "";
          }
        } else {
          presenter.availableBalance = 0;
          presenter.accountNo = "";
          presenter.accountId = "";
        }

        // Both refresh calls run after every field is set, so they read this response's values.
        presenter.updateBalance();
        presenter.updateAccountId();
      } else {
        ToastUtils.showLong("Data Error");
      }
    } else {
      ToastUtils.showLong(resp.getRespMsg());
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.fragment.addDisposable(d);
  }

  @Override
  public void onFailure(String msg) {
    ToastUtils.showLong(msg);
  }
}
