package app.res;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class AirtimeColors {
    public static final int gray_bg_color_e2e8ed = R.color.gray_bg_color_e2e8ed;
    public static final int text_color_black = R.color.text_color_black;
    public static final int text_color_gray3 = R.color.text_color_gray3;
    public static final int text_color_gray4 = R.color.text_color_gray4;
}
