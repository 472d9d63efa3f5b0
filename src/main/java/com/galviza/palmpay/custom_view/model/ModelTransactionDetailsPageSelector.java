/*
 * A bar with two tabs at the top of the screen: order management at index 0 and transaction
 * history at index 1. createView inflates the layout, pads it below the status bar and wires both
 * buttons. Each tap first records a tracking event. If a listener is set, the tap then reports its
 * index to the listener and calls updateSelection with the same index. updateSelection colours the
 * chosen tab's text purple and shows only its indicator. Without a listener, a tap records the
 * tracking event but does not change the highlight.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.ColorRes;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

/**
 * 交易类型顶部导航选择块
 */
public class ModelTransactionDetailsPageSelector extends BaseModel {

    public ViewGroup rootView;
    public View orderManagerButton;
    public View transactionHistoryButton;
    public TextView orderManagerTv;
    public TextView transactionHistoryTv;
    public View orderManagerIndicator;
    public View transactionHistoryIndicator;

    /**
     * This stays null until setOnSelectorClickListener is called, and both click handlers check
     * for that.
     */
    public OnClickListener listener;

    public interface OnClickListener {
        void handleClick(int selectPosition);
    }

    public ModelTransactionDetailsPageSelector(Context context) {
        super(context);
    }

    public ModelTransactionDetailsPageSelector(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelTransactionDetailsPageSelector(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnSelectorClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.cv_layout_transaction_details_page_selector, this);
        rootView = (ViewGroup) findViewById(ViewIds.root_page_selector);
        orderManagerButton = (View) findViewById(ViewIds.order_manager_btn);
        transactionHistoryButton = (View) findViewById(ViewIds.transaction_history_btn);
        orderManagerTv = (TextView) findViewById(ViewIds.tv_order_manager);
        transactionHistoryTv = (TextView) findViewById(ViewIds.tv_transaction_history);
        orderManagerIndicator = (View) findViewById(ViewIds.indicator_order_manager_selector);
        transactionHistoryIndicator = (View) findViewById(ViewIds.indicator_transaction_history_selector);

        // The top padding equals the status bar height, so the tabs start below the status bar
        // instead of under it.
        rootView.setPadding(0, BarUtils.getStatusBarHeight(),0,0);
        orderManagerButton.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            if (listener != null) {
                // The listener hears about the tap before the highlight changes, so it still sees
                // the old visual state.
                listener.handleClick(0);
                updateSelection(0);
            }

        });

        transactionHistoryButton.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            if (listener != null) {
                listener.handleClick(1);
                updateSelection(1);
            }
        });

        return this;
    }

    /**
     * Each tab compares the index on its own. An index other than 0 or 1, for example 2, turns
     * both labels black1 and hides both indicators.
     */
    public void updateSelection(int expectedPosition) {
        orderManagerTv.setTextColor(ContextCompat.getColor(getContext(), expectedPosition == 0 ? ColorRes.text_color_purple : ColorRes.text_color_black1));
        transactionHistoryTv.setTextColor(ContextCompat.getColor(getContext(), 1 == expectedPosition ? ColorRes.text_color_purple : ColorRes.text_color_black1));
        orderManagerIndicator.setVisibility(expectedPosition == 0 ? View.VISIBLE : View.GONE);
        transactionHistoryIndicator.setVisibility(1 == expectedPosition? View.VISIBLE: View.GONE);
    }
}
