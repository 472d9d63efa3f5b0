package app.res4;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the dimensions that aapt numbers, read from the app's R class.
 */
public final class ResDimen {
    public static final int sm_qrcode_logo_size_height = R.dimen.sm_qrcode_logo_size_height;
    public static final int sm_qrcode_logo_size_width = R.dimen.sm_qrcode_logo_size_width;
    public static final int sm_qrcode_size_width = R.dimen.sm_qrcode_size_width;
    public static final int sm_result_page_title_low_size = R.dimen.sm_result_page_title_low_size;
}
