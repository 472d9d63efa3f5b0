package app.res4;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class ResColor {
    public static final int base_blue_color = R.color.base_blue_color;
    public static final int sm_foreground = R.color.sm_foreground;
    public static final int text_color_black1 = R.color.text_color_black1;
}
