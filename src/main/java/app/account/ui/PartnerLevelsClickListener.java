/*
 * Opens the partner account levels screen on click, using the context of the profile header
 * module's fragment.
 */
package app.account.ui;

import android.view.View;

import com.galviza.palmpay.ui.activity.PartnerAccountLevelsActivity;

public final class PartnerLevelsClickListener implements View.OnClickListener {
  private final MeFragment.ProfileHeaderModule presenter;

  public PartnerLevelsClickListener(MeFragment.ProfileHeaderModule bindPresenter) {
    this.presenter = bindPresenter;
  }

  @Override
  public final void onClick(View view) {
    PartnerAccountLevelsActivity.launch(presenter.fragment.getContext());
  }
}
