package app.res.drawable;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the colours that aapt numbers, read from the app's R class.
 */
public final class CashInColors {
    public static final int app_color_green_23D184 = R.color.app_color_green_23D184;
    public static final int gray_bg_color_e2e8ed = R.color.gray_bg_color_e2e8ed;
    public static final int text_color_black = R.color.text_color_black;
    public static final int text_color_black1 = R.color.text_color_black1;
    public static final int text_color_gray3 = R.color.text_color_gray3;
    public static final int text_color_purple = R.color.text_color_purple;
    public static final int text_color_red = R.color.text_color_red;
}
