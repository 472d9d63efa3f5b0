/*
 * Lists the user's POS devices and starts the add-device flow. processLogic shows a loading dialog
 * and fetches the device list on an io thread, handing the result to PosDeviceListSubscriber on
 * the main thread. Both add buttons share onClick, which queries the supporter application state
 * and passes the outcome to PosDeviceListSubscriber2. The static helpers open BindPosTipsDialog in
 * status 1 or 2 or start DepositOrderListActivity for whoever holds the activity.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.wallet.modules.p2p.R;
import app.remote.RaldaRelApiProvider;
import app.p2p.pos.subscriber.PosDeviceListSubscriber;
import app.p2p.pos.subscriber.PosDeviceListSubscriber2;
import app.p2p.adapter.PosDeviceListAdapter;
import p2p.dialog.BindPosTipsDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/pos_device_list_page")
public class POSDeviceListActivity extends BaseActivity implements View.OnClickListener {
    public SwipeRecyclerView recyclerView;
    public View emptyView;
    public PosDeviceListAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_pos_device_list_activity_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        // The dialog is shown before the request starts; nothing in this class dismisses it.
        showLoadingDialog(true);
        ApiClient.Holder.INSTANCE.apiService
                .getPosDeviceList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PosDeviceListSubscriber(this));
    }

    @Override
    public void setupView() {
        recyclerView = findViewById(R.id.recycler_view);
        emptyView = findViewById(R.id.empty_view);
        adapter = new PosDeviceListAdapter(this);
        recyclerView.setAdapter(adapter);
        // SwipeRecyclerView wraps an inner RecyclerView: the adapter is set on the wrapper, but
        // the layout manager must go on the inner view returned by getRecyclerView().
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Both pull-to-refresh and load-more are off, so the list only ever comes from the single
        // request in processLogic.
        recyclerView.setLoadMoreEnable(false);
        recyclerView.setRefreshEnable(false);

        // The header button and the bottom button both route to onClick, so either one starts the
        // same state query.
        findViewById(R.id.add_pos_btn_header).setOnClickListener(this);
        findViewById(R.id.add_pos_btn).setOnClickListener(this);
    }


    @AutoDataInstrumented
    @Override
    public void onClick(View v) {
        // The click is logged before the network call, so it is recorded even if the request later
        // fails.
        AutoTrackEvents.trackViewOnClick(v);
        RaldaRelApiProvider.Holder.INSTANCE.apiService
                .querySupporterApplicationState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PosDeviceListSubscriber2(this));
    }

    public static void showAddPosFlow(POSDeviceListActivity activity) {
        // The status argument picks which content the tips dialog shows; showRemovePosFlow uses 2
        // instead of 1.
        new BindPosTipsDialog(activity).showStatus(1);
    }

    public static void showRemovePosFlow(POSDeviceListActivity posDeviceListActivity) {
        new BindPosTipsDialog(posDeviceListActivity).showStatus(2);
    }

    public static void openDepositOrderList(POSDeviceListActivity activity) {
        activity.startActivity(new Intent(activity, DepositOrderListActivity.class));
    }
}
