/*
 * When a dialog using this listener is dismissed, it asks the fragment given at construction to
 * reload its data. The fragment reference is held for the listener's lifetime.
 */
package app.account.ui;

import android.content.DialogInterface;

import com.galviza.palmpay.ui.fragment.BankCardAndAccountFragment;

public class BankCardDismissListener implements DialogInterface.OnDismissListener {
    public final BankCardAndAccountFragment fragment;

    public BankCardDismissListener(BankCardAndAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.reloadData();
    }
}
