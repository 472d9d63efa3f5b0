/*
 * A grid cell model that shows a mobile-wallet operator's icon and name. createView inflates the
 * layout and keeps references to its views, and setMobileWalletInfo, which relies on those
 * references, fills them in. An entry with an empty operator name is drawn as a loading
 * placeholder. Otherwise the item shows the name, an icon chosen by operatorCode, and an enabled
 * or dimmed state taken from status.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.res2.DrawableIds;
import app.res2.LayoutRes;
import app.res2.ViewIds;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.custom_view.model.BaseModel;

public class MobileWalletGridItem extends BaseModel {
    public RelativeLayout itemRoot;
    public ImageView itemIcon;
    public TextView itemName;
    public ImageView chooseIcon;
    public MobileWalletGridItem(Context context) {
        super(context);
    }

    public MobileWalletGridItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MobileWalletGridItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.core_mobile_wallet_grid_item, this);
        itemRoot = findViewById(ViewIds.item_root);
        itemIcon = findViewById(ViewIds.item_icon);
        itemName = findViewById(ViewIds.item_name);
        chooseIcon = findViewById(ViewIds.item_choose_icon);
        findViewById(ViewIds.mbci_bottom_line);
        return this;
    }

    public void setMobileWalletInfo(MobileWalletResp.MobileWallet mobileWallet){
        // An empty operator name marks the entry as a placeholder, which gets loading graphics and
        // no choose icon.
        if (TextUtils.isEmpty(mobileWallet.operatorName)) {
            itemName.setBackgroundResource(DrawableIds.bank_loading_name_bg);
            itemIcon.setImageResource(DrawableIds.bank_loading_icon);
            chooseIcon.setVisibility(GONE);
        } else {
            // Removes the loading background that the placeholder branch sets, in case this item
            // showed a placeholder before.
            itemName.setBackgroundResource(0);
            itemName.setText(mobileWallet.operatorName);
            // The "PalmPay" operator uses a bundled drawable. Other operators are loaded from
            // operatorUrl with a placeholder and a circle crop.
            if ("PalmPay".equals(mobileWallet.operatorCode)) {
                itemIcon.setImageResource(DrawableIds.palmpay_icon_circle_purple);
            } else {
                Glide.with(context)
                        .load(mobileWallet.operatorUrl)
                        .apply(new RequestOptions().placeholder(DrawableIds.operator_icon).circleCrop())
                        .into(itemIcon);
            }
            // Only status 1 enables the item. Any other value disables it and drops the name and
            // icon to half opacity. The placeholder branch leaves these settings as they were.
            itemRoot.setEnabled(mobileWallet.status==1);
            itemName.setAlpha(mobileWallet.status==1?1f:0.5f);
            itemIcon.setAlpha(mobileWallet.status==1?1f:0.5f);
        }
    }
}
