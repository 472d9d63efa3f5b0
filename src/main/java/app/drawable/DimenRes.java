package app.drawable;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the dimensions that aapt numbers, read from the app's R class.
 */
public final class DimenRes {
    public static final int dp25 = R.dimen.dp25;
    public static final int dp5 = R.dimen.dp5;
    public static final int dpOnePointFive = R.dimen.dpOnePointFive;
    public static final int photo_picker_divider_space = R.dimen.photo_picker_divider_space;
}
