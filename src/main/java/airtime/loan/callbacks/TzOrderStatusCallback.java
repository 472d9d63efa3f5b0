/*
 * Handles the HTTP reply to an order posted by TzAirtimeOrderSubscriber. The Gson-parsed body is
 * stored in the screen's airtimeOrderStatus. An accepted order sets orderNo and calls
 * queryOrderStatus; otherwise a message is shown and the loading dialog is hidden.
 */
package airtime.loan.callbacks;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.galviza.palmpay.airtime.bean.AirtimeOrderStatusRsp;
import com.galviza.palmpay.airtime.ui.ConfirmAndPayAirtimeOrderActivity_TZ;
import com.blankj.utilcode.util.ToastUtils;

import app.res.StringIds;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 话费充值的APIClient回调
 */
public class TzOrderStatusCallback implements Callback{

    public final ConfirmAndPayAirtimeOrderActivity_TZ activity;

    public TzOrderStatusCallback(ConfirmAndPayAirtimeOrderActivity_TZ activity){
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // On a network failure, logs the exception message under the screen's tag and shows the
        // generic failure text.
        Log.e(activity.TAG, e.getMessage());
        ToastUtils.showShort(StringIds.top_up_airtime_fail);
        activity.showLoadingDialog(false);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            // An IOException from reading the body leaves this method; only a JsonSyntaxException
            // is caught.
            String result = response.body().string();
            Gson gson = new Gson();
            AirtimeOrderStatusRsp orderStatusRsp = gson.fromJson(result, AirtimeOrderStatusRsp.class);
            activity.airtimeOrderStatus = orderStatusRsp;
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        // Requires an HTTP status from 200 to 299, a parsed reply with data, and isSuccess(). On
        // this path the dialog stays up for the status query.
        if (response.isSuccessful()
                && activity.airtimeOrderStatus != null
                && activity.airtimeOrderStatus.data != null
                && activity.airtimeOrderStatus.isSuccess()) {
            activity.orderNo = activity.airtimeOrderStatus.data.orderNo;
            activity.queryOrderStatus();
        } else {
            // Shows the server's message when a reply was parsed, and the generic failure text
            // otherwise.
            if (activity.airtimeOrderStatus != null) {
                ToastUtils.showLong(activity.airtimeOrderStatus.getRespMsg());
            } else {
                ToastUtils.showShort(StringIds.top_up_airtime_fail);
            }
            activity.showLoadingDialog(false);
        }
    }
}
