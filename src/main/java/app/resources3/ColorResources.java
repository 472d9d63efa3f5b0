package app.resources3;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class ColorResources {
    public static final int ac_color_fail = R.color.ac_color_fail;
    public static final int base_blue_color = R.color.base_blue_color;
    public static final int base_color_fail = R.color.base_color_fail;
    public static final int md_white_1000 = R.color.md_white_1000;
    public static final int text_color_gray2 = R.color.text_color_gray2;
    public static final int text_color_gray3 = R.color.text_color_gray3;
    public static final int text_color_purple = R.color.text_color_purple;
    public static final int transparent_60 = R.color.transparent_60;
}
