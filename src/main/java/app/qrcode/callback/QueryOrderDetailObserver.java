/*
 * Fills the QR collection result screen from an order detail query. On a successful response with
 * data, it stores the detail on the activity and sets the image, title and description according
 * to the status. It shows the amount, payment method and reference number only for a successful
 * order, then sets up the single complete button. Any other response toasts its message, error and
 * failure paths hide the loading dialog, and the subscription is added to the activity.
 */
package app.qrcode.callback;

import android.view.View;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.QueryAcqOrderDetailRsp;
import com.galviza.palmpay.ui.activity.qrcode.QrcodeCollectResultActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import app.util.CommonUtils;

import io.reactivex.disposables.Disposable;

public class QueryOrderDetailObserver extends BaseObserver<QueryAcqOrderDetailRsp> {

    public final QrcodeCollectResultActivity activity;

    public QueryOrderDetailObserver(QrcodeCollectResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(QueryAcqOrderDetailRsp queryAcqOrderDetailRsp) {
        activity.showLoadingDialog(false);
        if(queryAcqOrderDetailRsp.isSuccess() && queryAcqOrderDetailRsp.data != null){
            // Stored before the switch, which reads orderStatus back from this stored field.
            activity.orderDetail = queryAcqOrderDetailRsp.data;
            // Order status: 0 and 1 pending, 2 success, 3 failed
            switch (activity.orderDetail.orderStatus){
                case 2:
                    activity.mResultImg.setImageResource(R.drawable.cv_operation_success);
                    activity.mResultTv.setText(R.string.core_success);
                    activity.mResultDescTv.setText(R.string.core_transaction_success);
                    activity.mResultContent.setVisibility(View.VISIBLE);
                    // The amount is shown with its currency through
                    // CommonUtils.getAmountWithCurrency, and the reference number is the order
                    // number.
                    activity.mResultAmount.setText(CommonUtils.getAmountWithCurrency(activity.orderDetail.orderAmount));
                    activity.mResultPaymentMethod.setText(R.string.core_qr_code);
                    activity.mReferenceNumber.setText(activity.orderDetail.orderNo);
                    break;
                case 0:
                case 1:
                    activity.mResultImg.setImageResource(R.drawable.cv_result_pending);
                    activity.mResultTv.setText(R.string.core_pending);
                    activity.mResultDescTv.setText(R.string.core_transaction_pending);
                    // Pending and failed statuses hide the details block, which resets views that
                    // a success may have made visible earlier.
                    activity.mResultContent.setVisibility(View.GONE);
                    break;
                case 3:
                    activity.mResultImg.setImageResource(R.drawable.cv_operation_fail);
                    activity.mResultTv.setText(R.string.core_failed);
                    activity.mResultDescTv.setText(R.string.core_qr_code_collection_fail);
                    activity.mResultContent.setVisibility(View.GONE);
                    break;
            }
            // A status outside 0 to 3 matches no case, so the image and texts keep their previous
            // content while the button is still shown.
            activity.mOneButtonBtn.setText(R.string.sm_complete_text);
            activity.mOneButtonBtn.setVisibility(View.VISIBLE);
            activity.mOneButtonBtn.setOnClickListener(v -> activity.onOneButtonClick(v));
        }else{
            ToastUtils.showShort(queryAcqOrderDetailRsp.getRespMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // The base error handling runs first, and then the loading dialog is hidden here.
        super.onError(e);
        activity.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onFailure(String error) {
        activity.showLoadingDialog(false);
        ToastUtils.showShort(error);
    }

}
