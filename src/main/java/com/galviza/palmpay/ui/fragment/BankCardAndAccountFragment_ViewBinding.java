/*
 * Binds the list view of BankCardAndAccountFragment by id, failing if it is missing or of the
 * wrong type. unbind clears that field and throws if called a second time.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class BankCardAndAccountFragment_ViewBinding implements Unbinder {
  public BankCardAndAccountFragment target;

  public BankCardAndAccountFragment_ViewBinding(BankCardAndAccountFragment target, View source) {
    this.target = target;

    target.mBankCardOrAccountList = Utils.findRequiredViewAsType(source, R.id.bank_card_or_account_rv, "field 'mBankCardOrAccountList'", SwipeRecyclerView.class);
  }

  @Override
  public void unbind() {
    BankCardAndAccountFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBankCardOrAccountList = null;
  }
}
