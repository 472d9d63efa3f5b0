/*
 * Gives R.color ids as plain constants in this package. Fields such as md_white_1000 and
 * text_color_purple read the same R entries as holders in other packages, so their values match
 * there too.
 */
package app.res3;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class ColorRes {
    public static final int base_color_green = R.color.base_color_green;
    public static final int base_gray_5_color = R.color.base_gray_5_color;
    public static final int base_purplePrimary = R.color.base_purplePrimary;
    public static final int base_purplePrimaryLight = R.color.base_purplePrimaryLight;
    public static final int bg_color_gray_1 = R.color.bg_color_gray_1;
    /**
     * This is still a resource id like the others, and the suffix in the name is not the value the
     * field holds.
     */
    public static final int gray_bg_color_e2e8ed = R.color.gray_bg_color_e2e8ed;
    public static final int md_white_1000 = R.color.md_white_1000;
    public static final int text_color_black1 = R.color.text_color_black1;
    public static final int text_color_gray2 = R.color.text_color_gray2;
    public static final int text_color_purple = R.color.text_color_purple;
    public static final int text_color_red2 = R.color.text_color_red2;
}
