package app.teller.util;

import android.text.TextUtils;
import android.view.View;

import app.res5.DrawableRes;
import app.res5.StringIds;

/**
 * Names, icons and enabled looks shared by the bill payment screens. Category ids: "0" water,
 * "1" electricity, "2" cable TV, "5" internet, "6" data bundle, "7" insurance, "8" betting.
 */
public final class BillerNameFormatter {

    /**
     * Alpha of a disabled entry, so it reads as greyed out while staying visible.
     */
    public static final float DISABLED_ALPHA = 0.4f;

    private BillerNameFormatter() {
    }

    /**
     * The label of the customer id field. Unknown or null categories get the electricity label.
     */
    public static int getCustomerFieldNameRes(String categoryId) {
        if (categoryId == null) {
            return StringIds.qt_electricity_customer_id;
        }
        switch (categoryId) {
            case "0":
                return StringIds.qt_water_customer_id;
            case "2":
                return StringIds.qt_tv_customer_id;
            case "5":
                return StringIds.qt_internet_customer_id;
            case "6":
                return StringIds.core_mobile_number;
            case "7":
            case "8":
                return StringIds.qt_user_id;
            default:
                return StringIds.qt_electricity_customer_id;
        }
    }

    /**
     * The category's icon. Unknown or null categories get the electricity icon.
     */
    public static int getCategoryIconRes(String categoryId) {
        if (categoryId == null) {
            return DrawableRes.cv_icon_electricity;
        }
        switch (categoryId) {
            case "0":
                return DrawableRes.cv_icon_water;
            case "2":
                return DrawableRes.cv_icon_tv;
            case "5":
                return DrawableRes.cv_internet_icon;
            case "6":
                return DrawableRes.bill_bundle;
            case "7":
                return DrawableRes.cv_insurance_icon;
            case "8":
                return DrawableRes.cv_betting_icon;
            default:
                return DrawableRes.cv_icon_electricity;
        }
    }

    /**
     * Enables or disables an entry and greys it out while disabled.
     */
    public static void setEnabled(boolean enabled, View view) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }

    /**
     * Status 1 is an available biller; any other status shows the views disabled.
     */
    public static void applyStatus(int status, View[] views) {
        for (View view : views) {
            setEnabled(1 == status, view);
        }
    }

    /**
     * "Biller Item", or just the biller when there is no item name.
     */
    public static StringBuilder formatName(String billerName, String paymentItemName) {
        StringBuilder builder = new StringBuilder(billerName == null ? "" : billerName);
        if (!TextUtils.isEmpty(paymentItemName)) {
            builder.append(' ').append(paymentItemName);
        }
        return builder;
    }

    /**
     * A history row title: "Biller - Item", or just the biller when there is no item name.
     */
    public static String formatTitle(String billerName, String paymentItemName) {
        if (TextUtils.isEmpty(paymentItemName)) {
            return billerName;
        }
        return billerName + " - " + paymentItemName;
    }

    /**
     * A data bundle row title names the network and the bundle together.
     */
    public static String formatBundleTitle(String billerName, String paymentItemName) {
        return formatName(billerName, paymentItemName).toString();
    }
}
