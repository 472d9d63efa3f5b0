/*
 * Applies a picked date range to the order list. On confirm it copies both dates from the dialog
 * into the fragment, shows them as two MM/dd/yyyy dates joined by a hyphen in the month label, and
 * reloads the list.
 */
package app.account.ui;

import com.galviza.palmpay.custom_view.interfac.IDialogInterface;
import com.galviza.palmpay.ui.fragment.PartnerOrderListFragment;

import app.dialog2.DoubleDatePickDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateRangeCallback implements IDialogInterface {
    public final PartnerOrderListFragment fragment;
    public final DoubleDatePickDialog range;

    public DateRangeCallback(PartnerOrderListFragment fragment, DoubleDatePickDialog range) {
        this.fragment = fragment;
        this.range = range;
    }

    @Override
    public void sure() {
        fragment.startDate = range.getStartDate();
        fragment.endDate = range.getEndDate();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String rangeStr = String.format("%1$s-%2$s", sdf.format(fragment.startDate.getTime()), sdf.format(fragment.endDate.getTime()));
        fragment.monthText.setText(rangeStr);
        // The dates are stored on the fragment before this call, so the first page is loaded for
        // the new range.
        fragment.loadFirstPage();
    }

    @Override
    public void cancel() {

    }
}
