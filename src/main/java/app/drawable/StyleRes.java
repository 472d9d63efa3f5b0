package app.drawable;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the styles that aapt numbers, read from the app's R class.
 */
public final class StyleRes {
    public static final int BaseDialogTheme = R.style.BaseDialogTheme;
    public static final int BaseDialogTheme_MatchWidth = R.style.BaseDialogTheme_MatchWidth;
    public static final int cv_point_rate_dialog = R.style.cv_point_rate_dialog;
    public static final int dialog_bottom_in_out = R.style.dialog_bottom_in_out;
}
