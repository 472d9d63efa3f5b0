package com.galviza.palmpay.custom_view.footerView;

/**
 * The load-more footer of a SwipeRecyclerView: shows that a page is loading or that no more
 * pages follow.
 */
public interface FooterViewListener {
    void onLoadingMore();

    void onNoMore(CharSequence message);
}
