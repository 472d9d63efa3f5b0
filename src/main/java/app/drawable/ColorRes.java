/*
 * Exposes colour resource ids from the app's R class as static final int fields, so other code can
 * name a colour through ColorRes. Each field holds the id of the R.color entry with the same name.
 */
package app.drawable;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class ColorRes {
    /**
     * Each name matches its R.color entry one for one. A field added here needs a colour resource
     * of that name, or the class does not compile.
     */
    public static final int base_blue_color = R.color.base_blue_color;
    public static final int base_colorAccent = R.color.base_colorAccent;
    public static final int base_color_fail = R.color.base_color_fail;
    public static final int base_purple_1_color = R.color.base_purple_1_color;
    public static final int border_color_gray = R.color.border_color_gray;
    public static final int cv_edit_underline_color = R.color.cv_edit_underline_color;
    public static final int photograph_colorAccent = R.color.photograph_colorAccent;
    public static final int photograph_colorPrimary = R.color.photograph_colorPrimary;
    public static final int photograph_colorPrimaryDark = R.color.photograph_colorPrimaryDark;
    public static final int text_color_black = R.color.text_color_black;
    public static final int text_color_black1 = R.color.text_color_black1;
    public static final int text_color_gray2 = R.color.text_color_gray2;
    public static final int text_color_gray3 = R.color.text_color_gray3;
    public static final int text_color_purple = R.color.text_color_purple;
    public static final int text_color_red = R.color.text_color_red;
    public static final int text_color_red1 = R.color.text_color_red1;
    /**
     * The entries run in ASCII order of their names.
     */
    public static final int transparent_60 = R.color.transparent_60;
}
