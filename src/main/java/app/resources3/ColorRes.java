package app.resources3;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class ColorRes {
    public static final int base_blue_color = R.color.base_blue_color;
    public static final int base_purple_1_color = R.color.base_purple_1_color;
    public static final int text_color_gray3 = R.color.text_color_gray3;
}
