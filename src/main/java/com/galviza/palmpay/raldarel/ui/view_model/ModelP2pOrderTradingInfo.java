/*
 * Holds the views of an order information layout. createView inflates the layout into this view
 * and keeps references to its fields, such as order state, location, time, reference number, user
 * name, avatar and call image, for callers to fill. It sets no content or listeners itself.
 */
package com.galviza.palmpay.raldarel.ui.view_model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel;

import app.res3.LayoutId;
import app.res3.ViewIds;

public class ModelP2pOrderTradingInfo extends BaseModel {
    public TextView orderState;//p2p 订单状态
    public TextView  location;
    public TextView  dressDetail;
    public TextView  time;
    public ImageView callPhoneImage;
    public ImageView avatarImage;
    public TextView  userName;
    public TextView referenceNumber;
    public ModelP2pOrderTradingInfo(Context context) {
        super(context);
    }

    public ModelP2pOrderTradingInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelP2pOrderTradingInfo(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        View.inflate(context,LayoutId.p2p_order_trading_info_model,this);
        callPhoneImage = findViewById(ViewIds.potim_call_phone_iv);
        avatarImage = findViewById(ViewIds.potim_avatar);
        userName = findViewById(ViewIds.potim_user_name);
        orderState = findViewById(ViewIds.potim_order_state_tv);
        location = findViewById(ViewIds.pisol_location_tv);
        dressDetail = findViewById(ViewIds.pisol_dress_detail_tv);
        time = findViewById(ViewIds.pisol_time_tv);
        // All these ids are looked up in the same inflated layout; any id it lacks leaves its
        // field null.
        referenceNumber = findViewById(ViewIds.pisol_referdnce_number_tv);

        return null;
    }
}
