package app.resources;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class LayoutIds {
    public static final int mc_activity_merchant_apply = R.layout.mc_activity_merchant_apply;
    public static final int mc_activity_merchant_apply_result = R.layout.mc_activity_merchant_apply_result;
    public static final int mc_activity_merchant_apply_type = R.layout.mc_activity_merchant_apply_type;
}
