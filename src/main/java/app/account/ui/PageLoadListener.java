/*
 * Connects the transaction history list's pull-to-refresh and load-more gestures to
 * PartnerTransactionHistoryFragment's paging state.
 */
package app.account.ui;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class PageLoadListener implements SwipeRecyclerView.OnLoadListener{

    public final PartnerTransactionHistoryFragment listFragment;

    public PageLoadListener(PartnerTransactionHistoryFragment listFragment) {
        this.listFragment = listFragment;
    }

    @Override
    public void onLoadMore() {
        // Loads only while pages remain. With currentPage 2 and totalPages 3 it requests page 3,
        // but at 3 of 3 nothing happens and stopLoadingMore is not called.
        if(listFragment.currentPage < listFragment.totalPages){
            listFragment.loadPage(listFragment.currentPage + 1);
            listFragment.orderList.stopLoadingMore();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh is handed to the fragment's static refreshList helper.
        PartnerTransactionHistoryFragment.refreshList(listFragment);
    }
}
