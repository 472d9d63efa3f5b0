/*
 * Connects pull-to-refresh and load-more on the order list to the fragment's paging state.
 */
package app.account.ui;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.ui.fragment.PartnerOrderListFragment;

public class OrderListLoadListener implements SwipeRecyclerView.OnLoadListener {
    public final PartnerOrderListFragment fragment;

    public OrderListLoadListener(PartnerOrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        PartnerOrderListFragment.reloadFirstPage(fragment);
    }

    @Override
    public void onLoadMore() {
        // Paging stops at the last page: with currentPage 2 and totalPage 3, page 3 is requested
        // and the next call returns at once.
        if (fragment.currentPage >= fragment.totalPage) {
            return;
        }
        // The counter is raised before loadPage so it holds the number of the page being
        // requested.
        fragment.currentPage++;
        fragment.loadPage(fragment.currentPage);
        fragment.orderList.stopLoadingMore();
    }
}
