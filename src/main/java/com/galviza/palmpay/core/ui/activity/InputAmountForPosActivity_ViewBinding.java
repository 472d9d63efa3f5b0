/*
 * Binds the three views of InputAmountForPosActivity to its fields by id and clears them on
 * unbind. Lookups use findRequiredViewAsType, which fails with the field name in its message when
 * a view is missing or of another type.
 */
package com.galviza.palmpay.core.ui.activity;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.viewmodel.KeyboardGridLayout1;
import com.galviza.palmpay.custom_view.AmountEditText;

import app.res2.ViewIds;

public class InputAmountForPosActivity_ViewBinding implements Unbinder {
  public InputAmountForPosActivity target;

  public InputAmountForPosActivity_ViewBinding(InputAmountForPosActivity target) {
    // The single-argument form searches the window's decor view, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public InputAmountForPosActivity_ViewBinding(InputAmountForPosActivity target, View source) {
    this.target = target;

    target.amountEt = Utils.findRequiredViewAsType(source, ViewIds.amount_et, "field 'amountEt'", AmountEditText.class);
    target.keyboardView = Utils.findRequiredViewAsType(source, ViewIds.number_keyboard_content, "field 'keyboardView'", KeyboardGridLayout1.class);
    target.nextBtn = Utils.findRequiredViewAsType(source, ViewIds.next_btn, "field 'nextBtn'", Button.class);
  }

  @Override
  public void unbind() {
    InputAmountForPosActivity target = this.target;
    // Unbinding twice throws; target is nulled first so that a second call is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.amountEt = null;
    target.keyboardView = null;
    target.nextBtn = null;
  }
}
