package app.resources;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class ColorIds {
    public static final int app_color_green_23D184 = R.color.app_color_green_23D184;
    public static final int base_color_fail = R.color.base_color_fail;
    public static final int base_purple_1_color = R.color.base_purple_1_color;
    public static final int text_color_black1 = R.color.text_color_black1;
    public static final int text_color_gray2 = R.color.text_color_gray2;
    public static final int text_color_gray3 = R.color.text_color_gray3;
    public static final int text_color_red = R.color.text_color_red;
}
