/*
 * Lets the user choose one staff member of a shop, from a JSON list passed in the launching
 * intent, as its manager, and submits that choice. setupView creates the views, an empty list that
 * is shared with StaffOwnerAdapter, and the click handlers. initData uses those fields, so it
 * needs setupView to have run first; it fills the list and preselects the first staff whose
 * manager flag is 1. The selection lives both in selectedManager and in the manager flags on the
 * StaffBean objects. Confirming sends the selection's memberId and shopId to setupManger, and
 * ShopOwnerChooseObserver handles the reply.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpromoter.shop.bean.StaffBean;
import com.galviza.palmpromoter.shop.bean.req.SetupManagerReq;

import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpartner.R;
import app.shop.adapter.StaffOwnerAdapter;
import app.shop.network.ShopApi;
import app.shop.callback.ShopOwnerChooseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/shop/owner_list_page")
public class ShopOwnerChooseActivity extends BaseActivity {

    public TextView shopNameView;
    public RecyclerView ownerRecycler;
    public Button confirmButton;
    /**
     * This is the same list object the adapter displays, so adding to it and then calling
     * notifyDataSetChanged updates the rows shown.
     */
    public List<StaffBean> staffs;
    public StaffBean selectedManager;
    public StaffBean lastSelected;

    public StaffOwnerAdapter staffAdapter;
    public int fromPage;

    @Override
    public int getLayoutId() {
        return R.layout.shop_choose_owner_layout;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        String shopName = intent.getStringExtra("shop_name");
        String stafffs = intent.getStringExtra("shop_staffs");
        // Defaults to 0 when the launching intent has no "from_page" extra.
        fromPage = intent.getIntExtra("from_page",0);

        shopNameView.setText(shopName);
        // A missing or empty "shop_staffs" extra leaves the list empty and the confirm button
        // disabled.
        if (!TextUtils.isEmpty(stafffs)) {
            Gson gson = new Gson();
            // The TypeToken keeps the generic type, so Gson builds StaffBean elements rather than
            // untyped maps.
            List<StaffBean> staffBeans = gson.fromJson(stafffs, new TypeToken<List<StaffBean>>() {
            }.getType());

            staffs.addAll(staffBeans);

            // Only the first staff flagged 1 is selected because of the break; any later staff
            // flagged 1 keep that flag.
            for (StaffBean staff :
                    staffs) {
                if (staff.getManager() == 1) {
                    selectedManager = staff;
                    confirmButton.setEnabled(true);
                    break;
                }
            }
            staffAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupView() {

        shopNameView = findViewById(R.id.shop_name_tv);
        ownerRecycler = findViewById(R.id.shop_owner_rv);
        confirmButton = findViewById(R.id.confirm_owner_bt);
        // Stays disabled until a manager is preselected or tapped.
        confirmButton.setEnabled(false);

        staffAdapter = new StaffOwnerAdapter(this);
        staffs = new ArrayList<>();
        staffAdapter.dataList = staffs;
        ownerRecycler.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
        ownerRecycler.setAdapter(staffAdapter);

        // Clears the flag on the previous selection and sets it on the tapped staff. Tapping the
        // current manager again clears and then re-sets the same object, so it stays selected. A
        // full refresh redraws both the old row and the new row.
        staffAdapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<StaffBean>) (view, staff, holder) -> {
            lastSelected = selectedManager;
            if (lastSelected != null) {
                lastSelected.setManager(0);
            }
            staff.setManager(1);
            selectedManager = staff;
            staffAdapter.notifyDataSetChanged();
            confirmButton.setEnabled(true);

        };

        confirmButton.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            // Guards against a click while no staff is selected.
            if (selectedManager == null){
                return;
            }
            showLoadingDialog(true);
            SetupManagerReq req = new SetupManagerReq();
            req.memberId = selectedManager.getMemberId();
            req.shopId = selectedManager.getShopId();
            // The request runs on the io scheduler, and the observer receives the result on the
            // main thread.
            ShopApi.Holder.instance.shopService.setupManger(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopOwnerChooseObserver(this));
        });

    }

    @Override
    public void processLogic() {

    }
}
