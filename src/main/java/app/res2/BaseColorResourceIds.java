/*
 * Re-exports colour resource ids as constants in this package, each copied from the same-named
 * R.color field when the class is initialized. The values follow R, so they can differ between
 * builds and should not be persisted or compared across installs.
 */
package app.res2;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class BaseColorResourceIds {
    public static final int app_color_deep_green = R.color.app_color_deep_green;
    public static final int app_color_green = R.color.app_color_green;
    public static final int base_blue_color = R.color.base_blue_color;
    public static final int base_colorAccent = R.color.base_colorAccent;
    public static final int base_gray_3_color = R.color.base_gray_3_color;
    public static final int bg_color_gray_3 = R.color.bg_color_gray_3;
    public static final int cv_edit_underline_color = R.color.cv_edit_underline_color;
    /**
     * This holds a resource id, not a colour value. Resolve it through the context's resources
     * before handing it to a view's colour setter.
     */
    public static final int md_white_1000 = R.color.md_white_1000;
    public static final int text_color_black = R.color.text_color_black;
    public static final int text_color_black1 = R.color.text_color_black1;
    public static final int text_color_gray2 = R.color.text_color_gray2;
    public static final int text_color_gray3 = R.color.text_color_gray3;
    public static final int text_color_gray4 = R.color.text_color_gray4;
    public static final int text_color_purple = R.color.text_color_purple;
    public static final int text_color_red = R.color.text_color_red;
    public static final int text_color_red1 = R.color.text_color_red1;
    public static final int transparent = R.color.transparent;
}
