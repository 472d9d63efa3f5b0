/*
 * Keeps layout ids for list, order and utility screens, each copied from the same-named R.layout
 * field when the class loads. Pass them to an inflater or a content view, never as view ids.
 */
package app.res5;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class LayoutRes {
    public static final int activity_bundle_type_list = R.layout.activity_bundle_type_list;
    public static final int item_bundle_type = R.layout.item_bundle_type;
    public static final int model_bundle_list = R.layout.model_bundle_list;
    /**
     * The trailing 1 names a separate layout resource, not a version of activity_bundle_type_list,
     * and the two ids differ.
     */
    public static final int qt_activity_bundle_type_list1 = R.layout.qt_activity_bundle_type_list1;
    public static final int qt_activity_confirm_payment_order = R.layout.qt_activity_confirm_payment_order;
    public static final int qt_activity_create_order = R.layout.qt_activity_create_order;
    public static final int qt_activity_tv_bill_detail = R.layout.qt_activity_tv_bill_detail;
    public static final int qt_activity_tv_home = R.layout.qt_activity_tv_home;
    public static final int qt_activity_utilities = R.layout.qt_activity_utilities;
    public static final int qt_fragment_favorite_biller = R.layout.qt_fragment_favorite_biller;
    public static final int qt_fragment_recent_biller = R.layout.qt_fragment_recent_biller;
    public static final int qt_gh_utilities_activity = R.layout.qt_gh_utilities_activity;
    public static final int qt_item_bundle_type_grid = R.layout.qt_item_bundle_type_grid;
}
