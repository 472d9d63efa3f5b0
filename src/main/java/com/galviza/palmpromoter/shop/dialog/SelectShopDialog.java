/*
 * Shows a bottom sheet listing shops and reports the tapped shop through CallBack. The list can be
 * given with setShops either before or after setupViews, and whichever runs second copies it into
 * the adapter. Tapping a row calls back first, then records that row as the adapter's selected
 * position, then dismisses. The back button only dismisses.
 */
package com.galviza.palmpromoter.shop.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.ScreenUtils;
import com.galviza.palmpromoter.shop.bean.ShopBean;

import app.drawable.StyleRes;
import app.autotrack.AutoTrackEvents;
import app.dialog2.BaseDialog;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.shop.adapter.ShopSelectAdapter;

import java.util.List;

public class SelectShopDialog extends BaseDialog {

    public interface CallBack {
        void onSelectedShop(ShopBean shop);
    }

    public List<ShopBean> shops;
    public ShopSelectAdapter shopAdapter;

    public RecyclerView shopRecycler;
    public ImageView backButton;

    public CallBack callBack;

    public SelectShopDialog(Context context) {
        super(context);
    }

    /**
     * A null list is ignored, so it never clears an earlier list. The list is stored by reference,
     * not copied.
     */
    public void setShops(List<ShopBean> shops) {
        if (shops == null) {
            return;
        }
        this.shops = shops;
        // The adapter exists only after setupViews has run; until then the list waits in shops.
        if (shopAdapter != null) {
            shopAdapter.dataList = shops;
            shopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setupViews() {
        setContentView(LayoutRes.dialog_select_shop);

        Window window = getWindow();
        // Anchors the window at the bottom at full screen width and wrap-content height, with the
        // bottom in/out animation.
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);

        backButton = findViewById(ResourceIds.dss_iv_back);
        shopRecycler = findViewById(ResourceIds.dss_rcv);

        shopRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        shopAdapter = new ShopSelectAdapter(context);
        shopRecycler.setAdapter(shopAdapter);
        if (shops != null) {
            shopAdapter.dataList = shops;
            shopAdapter.notifyDataSetChanged();
        }

        shopAdapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object itemData, RecyclerView.ViewHolder viewHolder) {
                // The item is cast to ShopBean, matching the List<ShopBean> this dialog puts into
                // the adapter.
                ShopBean shopBean = (ShopBean) itemData;
                if (callBack != null) {
                    callBack.onSelectedShop(shopBean);
                }
                int adapterPosition = viewHolder.getAdapterPosition();
                // The list is refreshed only when the tapped row differs from the stored
                // selection, which avoids a redundant full rebind.
                if (shopAdapter.selectedPosition != adapterPosition) {
                    shopAdapter.selectedPosition = adapterPosition;
                    shopAdapter.notifyDataSetChanged();
                }
                // Dismissal comes after the callback, so the callback runs while the dialog is
                // still showing.
                dismiss();
            }
        };


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                dismiss();
            }
        });
    }


    @Override
    public void initData() {

    }
}
