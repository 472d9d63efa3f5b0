/*
 * Applies a date range chosen in DoubleDatePickDialog to a CouponVerificationHistory2Fragment and
 * reloads its list.
 */
package app.settings.couponhistory;

import com.galviza.palmpay.custom_view.interfac.IDialogInterface;

import app.dialog2.DoubleDatePickDialog;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 日期选择器回调
 */
public class DateRangeSureListener implements IDialogInterface {

    public final CouponVerificationHistory2Fragment fragment;
    public final DoubleDatePickDialog dialog;

    public DateRangeSureListener(CouponVerificationHistory2Fragment fragment, DoubleDatePickDialog dialog) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void sure() {
        // On confirm, the dialog's dates replace the fragment's range, and the label becomes two
        // MM/dd/yyyy dates joined by a hyphen. loadHistory(true) then reloads from page 1 and
        // stretches both dates to whole days.
        fragment.startDate = dialog.getStartDate();
        fragment.endDate = dialog.getEndDate();
        SimpleDateFormat format = new SimpleDateFormat("MM/dd/yyyy", Locale.getDefault());
        String result = String.format("%1$s-%2$s",
                format.format(fragment.startDate.getTime()),
                format.format(fragment.endDate.getTime()));
        fragment.dateText.setText(result);
        fragment.loadHistory(true);
    }

    /**
     * Cancel leaves the previous range and list unchanged.
     */
    @Override
    public void cancel() {

    }
}
