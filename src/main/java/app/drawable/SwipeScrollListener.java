package app.drawable;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;

/**
 * Asks the owning SwipeRecyclerView's load listener for more items once the last adapter position
 * is visible. All state is read from and written to that view, not kept here.
 */
public class SwipeScrollListener extends RecyclerView.OnScrollListener {
    public final SwipeRecyclerView recyclerView;

    public SwipeScrollListener(SwipeRecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    /**
     * Callback method to be invoked when RecyclerView's scroll state changes.
     *
     * @param recyclerView The RecyclerView whose scroll state has changed.
     * @param newState     The updated scroll state. One of {@link RecyclerView#SCROLL_STATE_IDLE},
     *                     {@link RecyclerView#SCROLL_STATE_DRAGGING} or {@link RecyclerView#SCROLL_STATE_SETTLING}.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
    }

    /**
     * Callback method to be invoked when the RecyclerView has been scrolled.
     * Triggers load-more once the last item becomes visible.
     *
     * @param recyclerView The RecyclerView which scrolled.
     * @param dx           The amount of horizontal scroll.
     * @param dy           The amount of vertical scroll.
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Nothing loads while load-more is off, a refresh is running, or a previous load is
        // pending. This listener only ever sets isLoadingMore, so no further load fires until
        // something else resets it.
        if (this.recyclerView.loadMoreEnabled) {
            if (!this.recyclerView.refreshHeader.isRefreshing && !this.recyclerView.isLoadingMore) {
                this.recyclerView.layoutManager = recyclerView.getLayoutManager();
                if (this.recyclerView.layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) this.recyclerView.layoutManager;
                    this.recyclerView.lastVisiblePosition = linearLayoutManager.findLastVisibleItemPosition();
                } else if (this.recyclerView.layoutManager instanceof GridLayoutManager) {
                    GridLayoutManager gridLayoutManager = (GridLayoutManager) this.recyclerView.layoutManager;
                    this.recyclerView.lastVisiblePosition = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                } else if (this.recyclerView.layoutManager instanceof StaggeredGridLayoutManager) {
                    // Each span reports its own last visible position, and the largest one counts.
                    // Example: two spans reporting {7, 9} give 9.
                    int size = ((StaggeredGridLayoutManager) this.recyclerView.layoutManager).getSpanCount();
                    int[] positions = new int[size];
                    ((StaggeredGridLayoutManager) this.recyclerView.layoutManager)
                            .findLastVisibleItemPositions(positions);
                    // largest last-visible position over all spans
                    int maxPosition = positions[0];
                    for (int index = 0; index < size; index++) {
                        int position = positions[index];
                        if (position > maxPosition) {
                            maxPosition = position;
                        }
                    }
                    this.recyclerView.lastVisiblePosition = maxPosition;
                }
                // With no adapter the count stays 0, so nothing loads.
                int size = 0;
                if (this.recyclerView.adapter != null) {
                    size = this.recyclerView.adapter.getItemCount();
                }
                // Lists of zero or one item never trigger load-more. Example: 10 items with last
                // visible position 9 calls onLoadMore.
                if (size > 1) {
                    if (this.recyclerView.lastVisiblePosition == size - 1) {
                        if (this.recyclerView.onLoadListener != null) {
                            // Set before the callback so scroll events raised during onLoadMore do
                            // not start a second load.
                            this.recyclerView.isLoadingMore = true;// 默认是false执行一次
                            this.recyclerView.onLoadListener.onLoadMore();
                        }
                    }
                }
            }
        }
    }
}
