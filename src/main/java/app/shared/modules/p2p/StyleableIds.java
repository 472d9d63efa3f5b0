package app.shared.modules.p2p;

import com.galviza.palmpartner.R;

/**
 * Resource ids of the P2P styleable arrays and attribute indices that aapt numbers, read from the
 * app's R class.
 */
public final class StyleableIds {
    public static final int[] MaxHeightRecyclerView = R.styleable.MaxHeightRecyclerView;
    public static final int MaxHeightRecyclerView_p2p_maxHeight = R.styleable.MaxHeightRecyclerView_p2p_maxHeight;
}
