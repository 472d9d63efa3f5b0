/*
 * A list is wrapped with pull-to-refresh, a load-more footer and an empty view. The frame holds a
 * vertical column: the refresh layout around the RecyclerView takes the spare height, and a footer
 * TextView sits below it. An empty view, if set, is added last so it lies over the column. A pull
 * sets refreshHeader.isRefreshing, hides the footer and calls onLoadListener.onRefresh. The caller
 * ends a load with complete, stopLoadingMore or onNoMore. The scroll listener gets this view and
 * so reaches the same public state fields. A data observer on the current adapter keeps the empty
 * view in step with the row count.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.galviza.palmpay.custom_view.footerView.FooterViewListener;

import app.drawable.SwipeScrollListener;

/**
 * A RecyclerView under pull-to-refresh, with a load-more footer below the list and an optional
 * empty view shown while the adapter has no rows. Load state is kept in public fields that
 * SwipeScrollListener reads and writes.
 */
public class SwipeRecyclerView extends FrameLayout {

    public RefreshHeader refreshHeader;
    public RecyclerView recyclerView;
    /**
     * Set through setAdapter, so updateEmptyView can count rows.
     */
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public int lastVisiblePosition;
    /**
     * Written by setLoadMoreEnable, which also hides the footer when turning it off.
     */
    public boolean loadMoreEnabled = true;
    /**
     * This class only ever clears it, in stopLoadingMore, which complete also calls.
     */
    public boolean isLoadingMore = false;
    public OnLoadListener onLoadListener;
    public FooterViewListener footerViewListener;
    public View emptyView;
    public TextView footerView;
    /**
     * Kept so the observer can be unregistered from an adapter that is being replaced. Otherwise
     * the old adapter would still toggle the empty view.
     */
    private RecyclerView.AdapterDataObserver emptyObserver;

    public SwipeRecyclerView(Context context) {
        this(context, null);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        // The column fills the frame, so a view added to the frame later is drawn on top of it.
        addView(column, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        refreshHeader = new RefreshHeader(context);
        recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        refreshHeader.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Height 0 with weight 1 gives the refresh layout all the height left over after the
        // footer's wrap_content height.
        column.addView(refreshHeader, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        // 12 dp in pixels; at density 2.0 this is 24 px.
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        footerView.setPadding(pad, pad, pad, pad);
        footerView.setVisibility(View.GONE);
        column.addView(footerView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A public field so the footer can be replaced; onLoadingMore and onNoMore both go through
        // whatever listener is set here.
        footerViewListener = new FooterViewListener() {
            @Override
            public void onLoadingMore() {
                footerView.setText("Loading...");
                footerView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNoMore(CharSequence message) {
                footerView.setText(message);
                footerView.setVisibility(View.VISIBLE);
            }
        };

        refreshHeader.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The flag is set before the callback, so it already reads true inside onRefresh.
                refreshHeader.isRefreshing = true;
                // Hiding the footer at the start of a refresh keeps an earlier "no more" message
                // off the refreshed list.
                footerView.setVisibility(View.GONE);
                if (onLoadListener != null) {
                    onLoadListener.onRefresh();
                }
            }
        });
        recyclerView.addOnScrollListener(new SwipeScrollListener(this));
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaches from the previous adapter before the new one is taken.
        if (this.adapter != null && emptyObserver != null) {
            this.adapter.unregisterAdapterDataObserver(emptyObserver);
        }
        this.adapter = adapter;
        recyclerView.setAdapter(adapter);
        if (adapter != null) {
            // The three notifications that can change the row count are handled; range changes and
            // moves keep the count.
            adapter.registerAdapterDataObserver(emptyObserver = new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    updateEmptyView();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    updateEmptyView();
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    updateEmptyView();
                }
            });
        }
        // Syncs at once for the new adapter; a null adapter counts as empty.
        updateEmptyView();
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        // The field stays null until this is called, even though the constructor gives the list a
        // LinearLayoutManager.
        recyclerView.setLayoutManager(layoutManager);
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        // Reads from the list, not the field, so it returns the constructor's default when
        // setLayoutManager was never called.
        return recyclerView.getLayoutManager();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recyclerView.addItemDecoration(decoration);
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.onLoadListener = onLoadListener;
    }

    public void setRefreshEnable(boolean enable) {
        refreshHeader.setEnabled(enable);
    }

    public void setLoadMoreEnable(boolean enable) {
        this.loadMoreEnabled = enable;
        if (!enable) {
            // Turning load-more back on does not show the footer again.
            footerView.setVisibility(View.GONE);
        }
    }

    public void setRefreshing(boolean refreshing) {
        // The flag is set before the spinner, so both agree.
        refreshHeader.isRefreshing = refreshing;
        refreshHeader.setRefreshing(refreshing);
    }

    /**
     * The empty view is laid over the list and shown while the adapter has no rows.
     */
    public void setEmptyView(View emptyView) {
        if (this.emptyView != null) {
            removeView(this.emptyView);
        }
        this.emptyView = emptyView;
        if (emptyView != null) {
            // A view can have only one parent, and addView throws if one is still set, so the view
            // is detached first.
            if (emptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) emptyView.getParent()).removeView(emptyView);
            }
            addView(emptyView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateEmptyView();
    }

    public View getEmptyView() {
        return emptyView;
    }

    void updateEmptyView() {
        if (emptyView == null) {
            return;
        }
        // Returns early with no empty view set. A null adapter or zero rows shows the empty view;
        // any row hides it.
        boolean empty = adapter == null || adapter.getItemCount() == 0;
        emptyView.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends both a refresh and a pending load-more.
     */
    public void complete() {
        // Stopping the spinner also clears refreshHeader.isRefreshing through setRefreshing.
        setRefreshing(false);
        stopLoadingMore();
    }

    /**
     * Ends a pending load-more, so the next scroll to the end asks for another page.
     */
    public void stopLoadingMore() {
        isLoadingMore = false;
        // Hiding the footer also removes a shown "no more" message.
        footerView.setVisibility(View.GONE);
    }

    public void onLoadingMore() {
        footerViewListener.onLoadingMore();
    }

    /**
     * Shows the end-of-list message in the footer; the load stays marked pending, so no further
     * page is asked for until a refresh.
     */
    public void onNoMore(CharSequence message) {
        // Stops the spinner as well, for when a refresh returned the last page.
        setRefreshing(false);
        footerViewListener.onNoMore(message);
    }

    public interface OnLoadListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * The pull-to-refresh layout; isRefreshing mirrors its spinner for SwipeScrollListener.
     */
    public static class RefreshHeader extends SwipeRefreshLayout {
        /**
         * Written only by this class's onRefresh handler and setRefreshing, not by
         * SwipeRefreshLayout itself.
         */
        public boolean isRefreshing = false;

        public RefreshHeader(Context context) {
            super(context);
        }
    }
}
