/*
 * Applies a confirmed date range to PartnerTransactionHistoryFragment: it copies both dates from
 * the DoubleDatePickDialog, shows them as a range label and reloads the history from page 1.
 */
package app.account.ui;

import com.galviza.palmpay.custom_view.interfac.IDialogInterface;

import app.dialog2.DoubleDatePickDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

public class DateRangeDialogListener implements IDialogInterface {

    public final PartnerTransactionHistoryFragment fragment;
    public final DoubleDatePickDialog dateRange;

    public DateRangeDialogListener(PartnerTransactionHistoryFragment fragment, DoubleDatePickDialog dateRange) {
        this.fragment = fragment;
        this.dateRange = dateRange;
    }

    @Override
    public void sure() {
        fragment.startDate = dateRange.getStartDate();
        fragment.endDate = dateRange.getEndDate();
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        // The label is the start and end dates in MM/dd/yyyy form joined by a hyphen.
        fragment.monthTv.setText(String.format("%1$s-%2$s", sdf.format(fragment.startDate.getTime()), sdf.format(fragment.endDate.getTime())));
        // Restarts at page 1 because the earlier pages belonged to the old range.
        fragment.loadPage(1);
    }

    @Override
    public void cancel() {

    }
}
