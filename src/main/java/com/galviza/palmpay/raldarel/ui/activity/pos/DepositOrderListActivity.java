/*
 * Shows the list of POS deposit orders and lets the user pick one for binding a POS device.
 * setupView wires a vertical RecyclerView with a DepositListAdapter and thin dividers.
 * processLogic fetches the list and hands the result to a DepositListSubscriber built with this
 * activity. handleClick reads the adapter's selected row and opens BindPOSActivity for it.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.rsp.PosDepositListRsp;
import com.blankj.utilcode.util.SizeUtils;

import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.wallet.modules.p2p.R;
import app.p2p.pos.subscriber.DepositListSubscriber;
import app.p2p.adapter.DepositListAdapter;
import app.drawable.GridSpacingDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DepositOrderListActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public DepositListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_layout_deposit_order_list_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        // The request runs on Schedulers.io() and the subscriber is called back on the main
        // thread, so it may touch views; the adapter must already exist from setupView by the time
        // results arrive.
        ApiClient.Holder.INSTANCE.apiService
                .getPosDepositList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DepositListSubscriber(this));
    }

    @Override
    public void setupView() {
        recyclerView = findViewById(R.id.recycler_view);
        adapter = new DepositListAdapter(this);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Every size goes through dp2px, so the 0.5dp grey divider and the two 15dp values keep
        // the same physical size on any screen density.
        GridSpacingDecoration gridSpacingDecoration = new GridSpacingDecoration(this.getResources().getColor(R.color.divider_color_gray), SizeUtils.dp2px(0.5f), SizeUtils.dp2px(15), SizeUtils.dp2px(15));
        // No divider is drawn after the final row.
        gridSpacingDecoration.includeLastItem = false;
        recyclerView.addItemDecoration(gridSpacingDecoration);
    }

    /**
     * 点击事件
     *
     * @param view View
     */
    public void handleClick(View view) {
        PosDepositListRsp.DataBean selectedItem;
        // An empty list yields no selection, so the click does nothing instead of asking an empty
        // adapter for a position.
        if (adapter.dataList.size() > 0) {
            selectedItem = adapter.getItem(adapter.selectedPosition);
        } else {
            selectedItem = null;
        }

        if (selectedItem != null) {
            // The chosen row's router id is passed under the key KEY_DEPOSIT_ORDER_NO.
            startActivity(new Intent(this, BindPOSActivity.class)
                    .putExtra("KEY_DEPOSIT_ORDER_NO", selectedItem.getRouterId()));
        }
    }
}
