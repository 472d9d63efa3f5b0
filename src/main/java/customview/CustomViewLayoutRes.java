package customview;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the layouts that aapt numbers, read from the app's R class.
 */
public final class CustomViewLayoutRes {
    public static final int cv_layout_loading_dialog = R.layout.cv_layout_loading_dialog;
}
