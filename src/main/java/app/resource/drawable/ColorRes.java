package app.resource.drawable;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class ColorRes {
    public static final int text_color_gray3 = R.color.text_color_gray3;
    public static final int text_color_purple = R.color.text_color_purple;
}
