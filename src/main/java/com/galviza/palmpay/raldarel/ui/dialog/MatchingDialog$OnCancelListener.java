package com.galviza.palmpay.raldarel.ui.dialog;

import android.app.Dialog;

public interface MatchingDialog$OnCancelListener
{
  /**
   * Called with the dialog that was cancelled.
   */
  public abstract void onCancel(Dialog paramDialog);
}
