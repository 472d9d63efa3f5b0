/*
 * Lets the user move a QR code or a POS device to another shop picked from the shop list. The
 * caller chooses the device kind through startForCode or startForPos, which put shop_id plus
 * either code_id or pos_id in the intent. setupView reads these back and preselects the current
 * shop in ShopBranchAdapter. processLogic loads the shop list, and the bind button sends the
 * adapter's selected shop to changeQrcodeBoundShop or changePosBoundShop.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.model.ModelCustomEmptyView1;
import com.galviza.palmpromoter.shop.bean.ShopBean;
import com.galviza.palmpromoter.shop.bean.req.ChangeQrcodeBoundReq;

import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.autotrack.AutoTrackEvents;
import app.resource.drawable.DrawableResources;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.shop.adapter.ShopBranchAdapter;
import app.shop.callback.DeviceChangeCallback;
import app.shop.callback.DeviceChangeResultCallback;
import app.shop.callback.ShopListCallback;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class DeviceChangeBranchActivity extends BaseActivity {

    /**
     * Each starter sets only one of code_id and pos_id; the bind handler picks which request to
     * send from that.
     */
    public static void startForCode(Context context, String shopId, String codeId) {
        context.startActivity(new Intent(context, DeviceChangeBranchActivity.class)
                .putExtra("shop_id", shopId)
                .putExtra("code_id", codeId));
    }

    public static void startForPos(Context context, String shopId, String posId) {
        context.startActivity(new Intent(context, DeviceChangeBranchActivity.class)
                .putExtra("shop_id", shopId)
                .putExtra("pos_id", posId));
    }

    public ShopBranchAdapter adapter;
    public String        shopId;
    public String        codeId;
    public String        posId;
    public SwipeRecyclerView           recyclerView;
    public ModelCustomEmptyView1       emptyView;


    @Override
    public int getLayoutId() {
        return LayoutRes.shop_device_change_branch_activity;
    }

    @Override
    public void processLogic() {
        // The loading dialog is shown before the shop list request; its result is handled on the
        // main thread by ShopListCallback.
        showLoadingDialog(true);
        ShopApi.Holder.instance.shopService.getShopList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopListCallback(DeviceChangeBranchActivity.this));
    }

    @Override
    public void setupView() {
        shopId = getIntent().getStringExtra("shop_id");
        codeId = getIntent().getStringExtra("code_id");
        posId = getIntent().getStringExtra("pos_id");

        recyclerView = findViewById(ResourceIds.fsl_recyclerivew);
        List<ShopBean> shopBeans = new ArrayList<>();
        adapter = new ShopBranchAdapter(this);
        // A placeholder holding only the current shop id becomes the adapter's selection. Unless
        // the adapter replaces selectedShop, tapping bind without picking another shop sends the
        // original id.
        ShopBean oldShop = new ShopBean();
        oldShop.setShopId(shopId);
        adapter.selectedShop = oldShop;
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        emptyView = new ModelCustomEmptyView1(MainApplication.getAppContext());
        emptyView.icon.setImageResource(DrawableResources.cv_shop_empty_bg);
        emptyView.message.setVisibility(View.GONE);
        recyclerView.setEmptyView(emptyView);
        // The list does not page: refresh and load-more are both turned off.
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false);

        findViewById(ResourceIds.bind_btn).setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            // code_id is checked first, so it wins if both extras are present; if neither is
            // present, tapping bind does nothing.
            if (!TextUtils.isEmpty(codeId)) {
                // This local shopId shadows the field, so the request carries the adapter's
                // selection rather than the shop the device started in.
                String shopId = adapter.selectedShop.getShopId();
                showLoadingDialog(true);
                ChangeQrcodeBoundReq req = new ChangeQrcodeBoundReq();
                req.setCodeId(codeId);
                req.setShopId(shopId);
                ShopApi.Holder.instance.shopService.changeQrcodeBoundShop(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceChangeCallback(DeviceChangeBranchActivity.this));
            } else if (!TextUtils.isEmpty(posId)) {
                String shopId = adapter.selectedShop.getShopId();
                showLoadingDialog(true);
                // The POS request reuses ChangeQrcodeBoundReq but fills posSn instead of codeId,
                // and goes to a different endpoint with its own result callback.
                ChangeQrcodeBoundReq req = new ChangeQrcodeBoundReq();
                req.setPosSn(posId);
                req.setShopId(shopId);
                ShopApi.Holder.instance.shopService.changePosBoundShop(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeviceChangeResultCallback(DeviceChangeBranchActivity.this));

            }
        });

    }

    @Override
    public void initData() {
    }

}
