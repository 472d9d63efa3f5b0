/*
 * Click listener that holds a wallet module reference; its handler body is empty.
 */
package app.account.ui;

import android.view.View;

public final class BalanceClickListener implements View.OnClickListener {
  private final MeFragment.WalletModule presenter;

  public BalanceClickListener(MeFragment.WalletModule bindPresenter) {
    this.presenter = bindPresenter;
  }

  @Override
  public final void onClick(View view) {
    // the click has no action
  }
}
