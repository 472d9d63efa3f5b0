/*
 * Fills AcceptOrderActivity with the trading order returned by the server. A reply with data is
 * stored as the activity's orderData and enables the accept button. It loads the customer avatar,
 * labels the name as cash in or cash out, shows the distance from the last saved device location,
 * and sets the address, planned time and amount rows. Null replies and every failure path only
 * hide the loader, except business failures, which do nothing.
 */
package app.p2p.order.callbacks;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.maps.model.LatLng;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.LocationRecord;
import com.galviza.palmpay.core.bean.rsp.QueryTradingOrderInfoRsp;
import com.galviza.palmpay.raldarel.ui.activity.AcceptOrderActivity;
import com.blankj.utilcode.util.LogUtils;

import app.prefs.UserPrefs;
import app.res3.DrawableIds;
import app.util.CommonUtils;
import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

public class QueryTradingOrderCallback extends SuccessObserver<QueryTradingOrderInfoRsp> {
    public final AcceptOrderActivity activity;

    public QueryTradingOrderCallback(AcceptOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QueryTradingOrderInfoRsp response) {
        activity.showLoadingDialog(false);
        // Nothing but the loader changes when the response or its data is null.
        if (response != null && response.getData() != null) {
            activity.orderData = response.getData();
            activity.acceptButton.setEnabled(true);
            // Glide shows the placeholder avatar while the customer image loads.
            Glide.with(activity).load(activity.orderData.getCustomerHeadImage())
                    .apply(new RequestOptions().placeholder(DrawableIds.avatar_example))
                    .into(activity.avatarView);
            // "1400" is the cash-in business type
            if ("1400".equals(activity.messageType)) {
                // Every messageType other than "1400", including null, falls through to the "Cash
                // out" label.
                activity.nameView.setText("Cash in - " + activity.orderData.getCustomerFullName());
            } else {
                activity.nameView.setText("Cash out - " + activity.orderData.getCustomerFullName());
            }
            QueryTradingOrderInfoRsp.DataBean data = activity.orderData;
            LatLng customerLocation = new LatLng(data.customerLatitude, data.customerLongitude);
            // The distance is measured from the last stored location record, not from a fresh
            // location fix.
            LocationRecord record = UserPrefs.getInstance().getLastLocationRecord();
            if (record == null) {
                // With no stored location, the distance text is cleared instead of being computed.
                activity.distanceView.setText("");
            } else {
                double distance = CommonUtils.getDistance(customerLocation,
                        new LatLng(record.getLatitude(), record.getLongitude()));
                // The result is treated as metres. Values under 1000 are rounded to whole metres,
                // so 850.4 shows "850m"; 999.6 passes the check and then rounds to "1000m".
                if (distance < 1000.0) {
                    activity.distanceView.setText("Distance: " + Math.round(distance) + "m");
                } else {
                    // At 1000 or more the value is divided by 1000 at scale 2, so 1500 is shown in
                    // km at two decimal places (1.5).
                    activity.distanceView.setText("Distance: "
                            + CommonUtils.divide(distance, 1000.0, 2) + "km");
                }
            }
            activity.locationTitleView.setText(activity.orderData.getTradeAddressTitle());
            activity.locationView.setText(activity.orderData.getTradeAddress());
            activity.tradingTimeItem.amountTv.setText(
                    CommonUtils.formatDateTime(activity.orderData.getPlannedTradingTime()));
            activity.amountItem.amountTv.setText(
                    CommonUtils.formatAmount(activity.orderData.getAmount()));
        }
    }

    @Override
    public void onBusinessFailure(CommonResult response) {
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        LogUtils.e(e.getMessage());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        // A plain failure leaves the accept button disabled unless it was already enabled.
        activity.showLoadingDialog(false);
    }
}
