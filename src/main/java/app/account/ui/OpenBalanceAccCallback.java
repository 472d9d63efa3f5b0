/*
 * Handles the open-balance-account response and hides loading first in every outcome. A successful
 * response with a non-empty account id stores the id on the wallet module and starts the
 * inter-bank instruction. Any other response or a request error shows a long toast.
 */
package app.account.ui;

import android.text.TextUtils;

import com.galviza.palmpay.core.bean.OpenBalanceAccRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class OpenBalanceAccCallback extends BaseObserver {

  public final MeFragment.WalletModule presenter;

  public OpenBalanceAccCallback(MeFragment.WalletModule bindPresenter) {
    this.presenter = bindPresenter;
  }

  @Override
  public void onSuccess(Object data) {
    OpenBalanceAccRsp rsp = (OpenBalanceAccRsp) data;

    presenter.fragment.showLoading2(false);

    if (rsp.isSuccess() && !TextUtils.isEmpty(rsp.getData())) {
      // Set before openInterBankInstruction so that call sees the new id.
      presenter.accountId = rsp.getData();
      presenter.openInterBankInstruction();
    } else {
      ToastUtils.showLong(rsp.getRespMsg());
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    presenter.fragment.addDisposable(d);
  }

  @Override
  public void onFailure(String msg) {
    presenter.fragment.showLoading2(false);
    ToastUtils.showLong(msg);
  }
}
