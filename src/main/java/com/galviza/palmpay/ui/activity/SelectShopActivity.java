/*
 * Lets the user pick one shop from a list and returns the choice to the calling screen. setupView
 * creates the adapter and its click handler, and initData then points the adapter at the shops
 * list, so setupView must run first. processLogic fetches the shop list on an io thread and hands
 * the result to SelectShopCallback on the main thread. Tapping a row sets RESULT_OK with the shop
 * id and name under KEY_SHOP_ID and KEY_SHOP_NAME, then closes the screen.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter2.ShopSelectAdapter;
import app.base2.BaseActivity;
import app.merchant.SelectShopCallback;
import app.shop.network.ShopApi;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelPageWhiteTitle;
import com.blankj.utilcode.util.BarUtils;
import com.galviza.palmpromoter.shop.bean.ShopBean;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class SelectShopActivity extends BaseActivity {

    public ModelPageWhiteTitle pageTitle;
    public RecyclerView recyclerView;
    public List<ShopBean> shops;

    public ShopSelectAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_shop;
    }

    @Override
    public void initData() {
        shops = new ArrayList<>();
        // The adapter holds the same list object as shops, so rows added to shops become the
        // adapter's data.
        adapter.dataList = shops;
    }

    @Override
    public void processLogic() {
        showLoadingDialog(true);
        ShopApi.Holder.instance.shopService
                .getShopList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelectShopCallback(this));
    }

    @Override
    public void setupView() {

        BarUtils.setStatusBarLightMode(this, true);

        pageTitle = (ModelPageWhiteTitle) findViewById(R.id.ass_page_title);
        pageTitle.contentTextView.setTypeface(Typeface.DEFAULT_BOLD);
        recyclerView = (RecyclerView) findViewById(R.id.ssa_rcv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false));

        adapter = new ShopSelectAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object data, RecyclerView.ViewHolder holder) {
                // The adapter passes the row's item as data, and this cast expects that item to be
                // a ShopBean.
                ShopBean clickedShop = (ShopBean) data;
                Intent i = new Intent();
                i.putExtra("KEY_SHOP_ID", clickedShop.getShopId());
                i.putExtra("KEY_SHOP_NAME", clickedShop.getShopName());
                setResult(RESULT_OK, i);
                finish();
            }
        };
    }
}
