/*
 * Dialog click handler that records a gender choice on ApplyBalanceGH2Fragment, doing the same
 * work as the inline gender picker in ApplyBalanceNgFragment.
 */
package app.account.applybalance.ui;

import android.content.DialogInterface;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.fragment.sva.ApplyBalanceGH2Fragment;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.autotrack.AutoTrackEvents;

public class GenderChoiceListener implements DialogInterface.OnClickListener {

    public final ApplyBalanceGH2Fragment fragment;
    public GenderChoiceListener(ApplyBalanceGH2Fragment fragment) { this.fragment = fragment; }

    @Override
    @AutoDataInstrumented
    public void onClick(DialogInterface dialog, int which) {
        AutoTrackEvents.trackDialogClick(dialog, which);
        dialog.dismiss();
        // which is the tapped position and must index genderEntries. The label is written only
        // when mViewGenderInput is bound.
        fragment.genderIndex = which;
        TitleEditView inputGender = fragment.mViewGenderInput;
        if (inputGender != null) {
            inputGender.setEditText(fragment.genderEntries[which]);
        }
    }
}
