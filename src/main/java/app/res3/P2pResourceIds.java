package app.res3;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the dimensions that aapt numbers, read from the app's R class.
 */
public final class P2pResourceIds {
    public static final int dp20 = R.dimen.dp20;
    public static final int p2p_qrcode_logo_size = R.dimen.p2p_qrcode_logo_size;
    public static final int p2p_qrcode_size = R.dimen.p2p_qrcode_size;
}
