/*
 * Validates the amount on ConfirmAndPayAirtimeOrderActivity_TZ against the min and max from the
 * member limit query. It then posts the airtime order as JSON and leaves the reply to
 * TzOrderStatusCallback. amountNum is read twice: toCents for the limit check and doubleToCents
 * for the amount key. The loading dialog is hidden on every path that stops here, including
 * onFailure, but not after the post is enqueued.
 */
package airtime.loan.callbacks;

import com.galviza.palmpay.airtime.ui.ConfirmAndPayAirtimeOrderActivity_TZ;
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
public class TzAirtimeOrderSubscriber extends BaseObserver {

    /**
     * Source of amountNum, uniqueId, user, previewPayInfo and phoneNumber, and owner of the
     * loading dialog and subscriptions.
     */
    public final ConfirmAndPayAirtimeOrderActivity_TZ activity;

    public TzAirtimeOrderSubscriber(ConfirmAndPayAirtimeOrderActivity_TZ activity){
        super();
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        QueryLimitAmountResp limitOrderResp = (QueryLimitAmountResp)object;
        // Missing limit data stops the order silently, apart from hiding the dialog.
        if(limitOrderResp == null || limitOrderResp.data == null){
            activity.showLoadingDialog(false);
            return;
        }
        long amountCent = CommonUtils.toCents(activity.amountNum);
        // The limits are inclusive. For example, with a max of 200000, an amountCent of 200000
        // passes this check and 200001 does not.
        if(amountCent > limitOrderResp.data.getMaxAmount()) {
            ToastUtils.showLong(activity.getString(StringIds.core_msg_amount_below_desc,CommonUtils.formatCurrencyAmount(limitOrderResp.data.getMaxAmount())));
            activity.showLoadingDialog(false);
            return;
        }
        // Checked after the max, so an amount below the min shows the min-amount message naming
        // the formatted min.
        if(amountCent < limitOrderResp.data.getMinAmount()){
            ToastUtils.showLong(activity.getString(StringIds.core_msg_amount_above_desc,CommonUtils.formatCurrencyAmount(limitOrderResp.data.getMinAmount())));
            activity.showLoadingDialog(false);
            return;
        }
        // 限额校验通过，提交充值订单
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject json = new JSONObject();
        try {
            // A NumberFormatException here or a JSONException below is only printed; the post
            // still goes out with the keys put before the throw.
            long amount = CommonUtils.doubleToCents(Double.parseDouble(activity.amountNum));
            json.put("currency", MainApplication.getCurrency());
            json.put("imei", activity.uniqueId);
            json.put("amount", "" + amount);
            json.put("orderType", "01");
            json.put("memberId", activity.user.getMemberId());
            json.put("shopId", UserPrefs.getInstance().getShopId());
            // The eleven preview keys are included only when previewPayInfo exists.
            if (activity.previewPayInfo != null) {
                json.put("payAmount", activity.previewPayInfo.payAmount);
                json.put("loyaltyAmount", activity.previewPayInfo.deductionPointAmount);
                json.put("loyaltyPoint", activity.previewPayInfo.deductionPoint);
                json.put("taxFee", activity.previewPayInfo.vat);
                json.put("payFee", activity.previewPayInfo.fee);
                json.put("returnPoint", activity.previewPayInfo.returnPoint);
                json.put("payeeFee", activity.previewPayInfo.payeeFee);
                json.put("payeeVat", activity.previewPayInfo.payeeVat);
                json.put("platformFee", activity.previewPayInfo.platformFee);
                json.put("platformVat", activity.previewPayInfo.platformVat);
                json.put("payeeAmount", activity.previewPayInfo.payeeAmount);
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
        // Enqueued asynchronously; TzOrderStatusCallback reads the reply.
        ApiClient2.getSharedClient().newCall(request).enqueue(new TzOrderStatusCallback(activity));
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registers the subscription with the screen; RxJava calls this before onSuccess or
        // onFailure.
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
