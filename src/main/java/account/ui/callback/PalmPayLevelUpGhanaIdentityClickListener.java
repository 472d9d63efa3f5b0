/*
 * Applies the identity type picked in a dialog to the activity's ID field. It stores the index,
 * shows the type's name, clears the field and sets its hint. It then picks the input type and
 * filters by testing the type's regex rule against two sample strings built from maxLength.
 */
package account.ui.callback;

import android.content.DialogInterface;
import android.text.InputFilter;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.account.ui.activity.PalmPayLevelUpGhanaActivity;
import com.galviza.palmpay.core.bean.account.IdIdentityListRsp;

import app.autotrack.AutoTrackEvents;
import com.galviza.palmpay.custom_view.filter.SpecialCharInputFilter;

import app.util.StringBuilderUtils;

import java.util.regex.Pattern;

public class PalmPayLevelUpGhanaIdentityClickListener implements DialogInterface.OnClickListener {
    public final PalmPayLevelUpGhanaActivity activity;

    public PalmPayLevelUpGhanaIdentityClickListener(PalmPayLevelUpGhanaActivity activity) {
        this.activity = activity;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(DialogInterface dialog, int i) {
        AutoTrackEvents.trackDialogClick(dialog, i);
        if (dialog != null) {
            dialog.dismiss();
        }
        // The index is stored even when identityList is null; in that case the field is left
        // unchanged.
        activity.selectedIndex = i;
        if (activity.identityList != null) {
            if (activity.mTextViewIdentityTitle != null) {
                activity.mTextViewIdentityTitle.setText(activity.identityList.get(i).certificatesName);
            }
            activity.mEditTextIdentity.setText("");
            IdIdentityListRsp.DataBean dataBean = activity.identityList.get(i);
            activity.mEditTextIdentity.setHint(dataBean.caseMsg);
            // Digits-only input when the rule accepts all zeros but rejects a leading letter
            String regx = dataBean.rule;
            int len = dataBean.maxLength;
            StringBuilder builder = new StringBuilder();
            // Builds maxLength zeros, e.g. "0000" for maxLength 4; a maxLength of 0 or less gives
            // an empty string.
            while (len > 0) {
                builder.append("0");
                len--;
            }
            if (Pattern.matches(regx, builder.toString())) {
                String regx2 = dataBean.rule;
                int len2 = dataBean.maxLength;
                // The second sample is "A" plus maxLength-1 zeros, e.g. "A000" for 4. A rule of
                // \d{4} matches "0000" but not "A000", so it gets numeric input.
                StringBuilder builder2 = StringBuilderUtils.fromString("A");
                while (len2 > 1) {
                    builder2.append("0");
                    len2--;
                }
                if (!Pattern.matches(regx2, builder2.toString())) {
                    // Input type 2 is InputType.TYPE_CLASS_NUMBER, and only the length limit is
                    // applied; returning here skips the text setup below.
                    activity.mEditTextIdentity.setInputType(2);
                    activity.mEditTextIdentity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(dataBean.maxLength)});
                    return;
                }
            }
            // Every other rule gets type 1 (TYPE_CLASS_TEXT), the same length limit, and a
            // SpecialCharInputFilter built from a pattern of punctuation characters.
            activity.mEditTextIdentity.setInputType(1);
            activity.mEditTextIdentity.setFilters(new InputFilter[]{new InputFilter.LengthFilter(dataBean.maxLength), new SpecialCharInputFilter("[`~!@#$%^&*()+=|{}':;',\\[\\].<>?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？] \n")});
        }
    }
}
