package app.drawable;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the theme attributes that aapt numbers, read from the app's R class.
 */
public final class AttrRes {
    public static final int colorAccent = R.attr.colorAccent;
}
