/*
 * Gathers layout resource ids for the record, withdraw, unlink and cash-in screens. Each constant
 * is copied from the R.layout field of the same name.
 */
package app.res.drawable;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class ResLayouts {
    /**
     * Each name must match a layout file; renaming or removing that file leaves the R field
     * undefined, and this line stops the build.
     */
    public static final int activity_recharge_record_detail = R.layout.activity_recharge_record_detail;
    public static final int activity_record = R.layout.activity_record;
    public static final int activity_unlink_result = R.layout.activity_unlink_result;
    public static final int activity_withdraw_confirm_and_pay = R.layout.activity_withdraw_confirm_and_pay;
    public static final int activity_withdraw_record_detail = R.layout.activity_withdraw_record_detail;
    /**
     * Layouts with the cash_in_ prefix cover the recharge, USSD, pending, result, withdraw and
     * unlink screens.
     */
    public static final int cash_in_activity_pay_with_ussd = R.layout.cash_in_activity_pay_with_ussd;
    public static final int cash_in_activity_pending = R.layout.cash_in_activity_pending;
    public static final int cash_in_activity_recharge = R.layout.cash_in_activity_recharge;
    public static final int cash_in_activity_result = R.layout.cash_in_activity_result;
    public static final int cash_in_activity_result_detail = R.layout.cash_in_activity_result_detail;
    public static final int cash_in_activity_result_fail = R.layout.cash_in_activity_result_fail;
    public static final int cash_in_activity_unlink_bandcard = R.layout.cash_in_activity_unlink_bandcard;
    public static final int cash_in_activity_withdraw = R.layout.cash_in_activity_withdraw;
    public static final int cash_in_unlink_bankcard_item = R.layout.cash_in_unlink_bankcard_item;
    /**
     * Layouts with the ci_ prefix cover inter-bank instructions and record details; their items
     * are listed with them.
     */
    public static final int ci_activity_inter_bank_cash_in_instruction = R.layout.ci_activity_inter_bank_cash_in_instruction;
    public static final int ci_activity_inter_bank_cash_in_instruction_detail = R.layout.ci_activity_inter_bank_cash_in_instruction_detail;
    public static final int ci_activity_record_detail = R.layout.ci_activity_record_detail;
    public static final int ci_activity_settlement_record_detail = R.layout.ci_activity_settlement_record_detail;
    public static final int ci_layout_inter_bank_cash_in_instruction_item = R.layout.ci_layout_inter_bank_cash_in_instruction_item;
    /**
     * The progress item layout, taken like the others from the app's R class.
     */
    public static final int item_progress = R.layout.item_progress;
}
