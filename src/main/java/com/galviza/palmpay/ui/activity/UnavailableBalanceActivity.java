/*
 * Shows a vertical, pull-to-refresh list of unavailable balance entries with dividers between
 * rows. setupView builds the list, its adapter and the load listener; processLogic then waits
 * three seconds on the main thread before handing the adapter a five-entry list and calling
 * complete on the list. currentPage and totalPages gate load-more, and with their defaults of 1
 * and 0 every load-more only stops its indicator.
 */
package com.galviza.palmpay.ui.activity;

import android.os.Handler;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.blankj.utilcode.util.SizeUtils;

import app.base2.BaseActivity;
import app.adapter2.UnavailableBalanceAdapter;
import app.drawable.GridSpacingDecoration;

import java.util.Arrays;
import java.util.List;

public class UnavailableBalanceActivity extends BaseActivity {

    public SwipeRecyclerView balanceList;

    /**
     * One-based page counter that only load-more advances.
     */
    public int currentPage = 1;

    /**
     * Nothing shown here raises it above 0, so currentPage 1 already counts as the last page.
     */
    public int totalPages = 0;

    public UnavailableBalanceAdapter balanceAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.main_unavailable_balance_activity_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        balanceList = findViewById(R.id.balance_list);
        balanceList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        // Colored dividers 0.5dp thick, built with two further 15dp values passed to the
        // decoration.
        final GridSpacingDecoration spacingDecoration = new GridSpacingDecoration(
                getResources().getColor(R.color.divider_color_gray),
                SizeUtils.dp2px(0.5F),
                SizeUtils.dp2px(15),
                SizeUtils.dp2px(15)
        );
        // Leaves the last item out of the decoration.
        spacingDecoration.includeLastItem = false;
        balanceList.getRecyclerView().addItemDecoration(spacingDecoration);
        balanceAdapter = new UnavailableBalanceAdapter(this);
        balanceList.setAdapter(balanceAdapter);

        balanceList.setRefreshEnable(true);
        balanceList.setLoadMoreEnable(true);

        balanceList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                // A refresh always asks for page 1.
                refresh(UnavailableBalanceActivity.this, 1);
            }

            @Override
            public void onLoadMore() {
                // With currentPage 1 and totalPages 0 this branch is taken, so the indicator stops
                // and the counter stays put.
                if (currentPage >= totalPages) {
                    balanceList.stopLoadingMore();
                    return; //NO more to load, only stop the indicator
                }
                currentPage++;
                balanceList.stopLoadingMore();
            }
        });
    }

    @Override
    public void processLogic() {
        // Bound to the main looper so the adapter and the list are updated on the UI thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(() -> {
            String[] items = new String[]{"", "", "", "", ""};
            List<String> data = Arrays.asList(items);
            // The adapter's list is replaced as a whole, and notifyDataSetChanged redraws every
            // row.
            balanceAdapter.dataList = data;
            balanceAdapter.notifyDataSetChanged();
            balanceList.complete();
        }, 3000);
    }

    public static void refresh(UnavailableBalanceActivity activity, int page) {

    }

}
