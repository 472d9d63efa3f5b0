/*
 * Shows the manager of a shop, taken from a JSON staff list passed in the "shop_staffs" extra, and
 * lets the user revoke that manager or pick a new one. showOwnerInfo parses the list, keeps the
 * JSON in staffsJson, and fills the views from the first staff entry whose manager flag is 1.
 * Revoking asks for confirmation and then calls remManger with the manager's member id. Changing
 * opens the owner list page with the shop name and the same JSON. A main-thread EventBus event of
 * type 288 carries replacement JSON and redraws the screen; registration happens in setupView and
 * unregistration in onDestroy.
 */
package com.galviza.palmpromoter.shop.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpromoter.shop.bean.StaffBean;

import app.base2.BaseActivity;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import app.resource.drawable.DrawableResources;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;
import app.shop.network.ShopApi;
import app.shop.callback.ShopOwnerSaveObserver;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/shop/owner_page")
public class ShopOwnerActivity extends BaseActivity implements View.OnClickListener {
    public ImageView avatarImage;
    public TextView nameText;
    public TextView phoneText;
    public TextView shopNameText;
    public Button revokeButton;
    public Button changeButton;
    /**
     * Set by showOwnerInfo; both button handlers read its member id or shop name, and it keeps its
     * previous value when a new list has no manager.
     */
    public StaffBean manager;
    /**
     * Kept so that the change flow can pass the same staff list on to the owner list page.
     */
    public String staffsJson;

    @Override
    public int getLayoutId() {
        return LayoutRes.shop_owner_layout;
    }

    @Override
    public void setupView() {
        EventBus.getDefault().register(this);

        avatarImage = findViewById(ResourceIds.owner_avatar_img);
        nameText = findViewById(ResourceIds.owner_name_tv);
        phoneText = findViewById(ResourceIds.owner_phone_num_tv);
        shopNameText = findViewById(ResourceIds.shop_name_tv);
        revokeButton = findViewById(ResourceIds.revoke_owner_bt);
        changeButton = findViewById(ResourceIds.change_owner_bt);

        revokeButton.setOnClickListener(this);
        changeButton.setOnClickListener(this);

    }

    @Override
    public void initData() {
        String shopStaffs = getIntent().getStringExtra("shop_staffs");
        showOwnerInfo(shopStaffs);
    }

    @Override
    public void processLogic() {

    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        if (v.getId() == revokeButton.getId()) {
            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
            builder.setTitle(StringResources.core_title_attention);
            builder.setMessage(StringResources.shop_cancel_owner_tip);
            builder.setCancelText(StringResources.core_cancel);
            // The removal request is sent only after the user confirms, and ShopOwnerSaveObserver
            // handles its result.
            builder.setOkButton(StringResources.core_confirm, v12 -> {
                AutoTrackEvents.trackViewOnClick(v12);
                ShopApi.Holder.instance.shopService.remManger(manager.getMemberId())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ShopOwnerSaveObserver(ShopOwnerActivity.this));
            });
            builder.show();
        } else if (v.getId() == changeButton.getId()) {
            // Passes from_page 1 together with the shop name and the full staff JSON to the owner
            // list route.
            StringBuilderUtils.buildWithExtra("/shop/owner_list_page", "from_page", 1)
                    .withString("shop_name", manager.getShopName())
                    .withString("shop_staffs", staffsJson)
                    .navigation(this);
        }
    }

    public final void showOwnerInfo(String shopStaffs) {
        staffsJson = shopStaffs;
        Gson gson = new Gson();
        List<StaffBean> shopStaffList =
                gson.fromJson(
                        staffsJson,
                        new TypeToken<List<StaffBean>>() {
                        }.getType());
        // Stops at the first entry whose manager flag is 1; if no entry has it, the views keep
        // whatever they showed before.
        for (StaffBean staffBean : shopStaffList) {
            if (staffBean.getManager() == 1) {
                manager = staffBean;
                Glide.with(this)
                        .load(manager.getSelfieImage())
                        .apply(StringBuilderUtils.defaultRequestOptions()
                                .placeholder(DrawableResources.avatar_example))
                        .into(avatarImage);
                nameText.setText(String.format("%1$s %2$s", manager.getFirstName(), manager.getLastName()));
                // Strips the country code from the stored phone and groups the digits before
                // placing them in the mobile-number string.
                phoneText.setText(getString(StringResources.core_mobile_number_with_number, DisplayUtils.formatPhoneGrouping(DisplayUtils.removeCountryCode(manager.getPhone()))));
                shopNameText.setText(getString(StringResources.core_shop_with_name, manager.getShopName()));
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so showOwnerInfo can update the views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent event) {
        if (event.getEventType() == 288) {
            showOwnerInfo(event.getEventContent());
        }
    }
}
