package com.galviza.palmpay.core.input;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

/**
 * Keeps the copy/paste menu of a phone-number field from opening, so numbers are typed, not
 * pasted.
 */
public class DisabledSelectionCallback implements ActionMode.Callback {
    public final View owner;

    public DisabledSelectionCallback(View owner) {
        this.owner = owner;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return false;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
    }
}
