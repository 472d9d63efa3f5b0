package app.res5;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class ColorRes {
    public static final int text_color_black = R.color.text_color_black;
}
