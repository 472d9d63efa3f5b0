package app.res4;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class ResLayoutId {
    public static final int sm_activity_send_money_homepage = R.layout.sm_activity_send_money_homepage;
    public static final int sm_set_amount_activity = R.layout.sm_set_amount_activity;
    public static final int sm_tf_money_complete_activity = R.layout.sm_tf_money_complete_activity;
    public static final int sm_trans_receipt_activity = R.layout.sm_trans_receipt_activity;
    public static final int sm_transfer_confirm_activity = R.layout.sm_transfer_confirm_activity;
}
