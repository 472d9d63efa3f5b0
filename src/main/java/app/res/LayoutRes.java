package app.res;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class LayoutRes {
    public static final int activity_confirm_and_pay = R.layout.activity_confirm_and_pay;
    public static final int activity_top_up_airtime_by_loan = R.layout.activity_top_up_airtime_by_loan;
    public static final int airtime_activity_top_up_result = R.layout.airtime_activity_top_up_result;
    public static final int item_number_history = R.layout.item_number_history;
    public static final int item_number_history_list_footer = R.layout.item_number_history_list_footer;
    public static final int item_rechagre_amount = R.layout.item_rechagre_amount;
}
