package app;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class LayoutRes {
    public static final int item_select_bill_type = R.layout.item_select_bill_type;
    public static final int layout_custom_action_bar = R.layout.layout_custom_action_bar;
}
