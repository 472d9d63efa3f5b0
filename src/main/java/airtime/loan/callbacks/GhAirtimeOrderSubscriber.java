/*
 * Handles the member limit query result for ConfirmAndPayAirtimeOrderActivity_GH. It rejects an
 * amount outside the returned minimum or maximum, and otherwise posts a JSON airtime order whose
 * reply goes to GhOrderStatusCallback. Unlike the other order subscribers here, the body also
 * carries the screen's operatorCode under the key network. Every exit before the post, and
 * onFailure, hides the loading dialog; after the post the dialog is left showing for the callback
 * to close.
 */
package airtime.loan.callbacks;

import com.galviza.palmpay.airtime.ui.ConfirmAndPayAirtimeOrderActivity_GH;
import com.galviza.palmpay.core.bean.rsp.QueryLimitAmountResp;
import com.blankj.utilcode.util.ToastUtils;

import app.res.StringIds;
import app.merchant.api.ApiClient2;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

import io.reactivex.disposables.Disposable;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 根据会员的限额数据校验金额并提交充值订单
 */
public class GhAirtimeOrderSubscriber extends BaseObserver {

    /**
     * Screen that provides amount, uniqueId, currentUser, operatorCode, previewInfo and
     * phoneNumber, and owns the loading dialog.
     */
    public final ConfirmAndPayAirtimeOrderActivity_GH activity;

    public GhAirtimeOrderSubscriber(ConfirmAndPayAirtimeOrderActivity_GH activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object object) {
        QueryLimitAmountResp limitOrderResp = (QueryLimitAmountResp)object;
        // With no response or no data, the dialog is hidden and no message is shown.
        if(limitOrderResp == null || limitOrderResp.data == null){
            activity.showLoadingDialog(false);
            return;
        }
        // toCents gives the value compared with the limits; doubleToCents below gives the value
        // sent. Both come from the same amount string.
        long amountCent = CommonUtils.toCents(activity.amount);
        // An amount exactly at the max is allowed. For example, with a max of 100000, an
        // amountCent of 100001 fails here with a message quoting the formatted max.
        if(amountCent > limitOrderResp.data.getMaxAmount()) {
            ToastUtils.showLong(activity.getString(StringIds.core_msg_amount_below_desc,CommonUtils.formatCurrencyAmount(limitOrderResp.data.getMaxAmount())));
            activity.showLoadingDialog(false);
            return;
        }
        // Only reached once the amount is at most the max; an amount under the min shows the
        // formatted min and stops.
        if(amountCent < limitOrderResp.data.getMinAmount()){
            ToastUtils.showLong(activity.getString(StringIds.core_msg_amount_above_desc,CommonUtils.formatCurrencyAmount(limitOrderResp.data.getMinAmount())));
            activity.showLoadingDialog(false);
            return;
        }
        // 限额校验通过，提交充值订单
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        // Exceptions in this block are only printed; the request is still posted with whatever
        // keys were put before the throw.
        try {
            long amount = CommonUtils.doubleToCents(Double.parseDouble(activity.amount));
            json.put("currency", MainApplication.getCurrency());
            json.put("imei", activity.uniqueId);
            json.put("amount", "" + amount);
            json.put("orderType", "01");
            // The other order subscribers in this package do not send this key.
            json.put("network", activity.operatorCode);
            json.put("memberId", activity.currentUser.getMemberId());
            json.put("shopId", UserPrefs.getInstance().getShopId());
            // The preview keys are omitted entirely when previewInfo is null.
            if (activity.previewInfo != null) {
                json.put("payAmount", activity.previewInfo.payAmount);
                json.put("loyaltyAmount", activity.previewInfo.deductionPointAmount);
                json.put("loyaltyPoint", activity.previewInfo.deductionPoint);
                json.put("taxFee", activity.previewInfo.vat);
                json.put("payFee", activity.previewInfo.fee);
                json.put("returnPoint", activity.previewInfo.returnPoint);
                json.put("payeeFee", activity.previewInfo.payeeFee);
                json.put("payeeVat", activity.previewInfo.payeeVat);
                json.put("platformFee", activity.previewInfo.platformFee);
                json.put("platformVat", activity.previewInfo.platformVat);
                json.put("payeeAmount", activity.previewInfo.payeeAmount);
            }
            json.put("phone", CommonUtils.prefixWithPhone(activity.phoneNumber.replace(" ", "")));
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(mediaType, json.toString());
        Request request = new Request.Builder().url("https://m.wallet.example/api/cfront/airtime/airtimeOrderAdd")
                .post(body).build();
        // Runs asynchronously; GhOrderStatusCallback decides whether to query the order status or
        // close the dialog.
        ApiClient2.getSharedClient().newCall(request).enqueue(new GhOrderStatusCallback(activity));
    }


    @Override
    public void onFailure(String msg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
