/*
 * Fills a points statement detail screen from a point-flow query. On a successful reply with at
 * least one entry, the first entry is stored on the activity and, while the activity is still
 * alive, its reference number, dates, amount, type and direction are written into the activity's
 * views. Empty or rejected replies only hide the loading dialog; a failure also toasts its
 * message.
 */
package d.h.d.q.b.detail;

import android.widget.TextView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.point.GetPointFlowRsp;
import com.galviza.palmpay.ui.activity.detail.PointStatementDetailActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.util.CommonUtils;

import io.reactivex.disposables.Disposable;

public class PointStatementObserver extends BaseObserver {
    public final PointStatementDetailActivity activity;

    public PointStatementObserver(PointStatementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        GetPointFlowRsp rsp = (GetPointFlowRsp) object;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess() && rsp.data != null && rsp.data.list != null && !rsp.data.list.isEmpty()) {
            // Only the first entry is used, and it is kept on the activity even when the views end
            // up untouched.
            activity.pointItem = rsp.data.list.get(0);
            // The reply can arrive after the user leaves, so views are only touched while the
            // activity is neither finishing nor destroyed.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                activity.tradingNumberText.setText(activity.getString(R.string.core_reference_no, activity.pointItem.payId));
                activity.orderDateText.setText(activity.getString(R.string.core_transaction_date, CommonUtils.formatDateTime(activity.pointItem.createTime)));
                // Transaction date and post date are both built from createTime, so they show the
                // same value.
                activity.postDateText.setText(activity.getString(R.string.core_post_date, CommonUtils.formatDateTime(activity.pointItem.createTime)));
                TextView pointsValue = activity.descItem.content;
                // The amount here is unsigned with a P prefix, e.g. drCrAmount 50 gives "P 50";
                // the signed form goes to the header below.
                pointsValue.setText("P " + activity.pointItem.drCrAmount);
                activity.transactionTypeItem.contentTv.setText(activity.pointItem.outOrderType);
                // "C" entries add points and get a plus sign, all others a minus sign
                if ("C".equalsIgnoreCase(activity.pointItem.dcType)) {
                    // For example, a "c" or "C" entry of 50 shows "+50" since the match ignores
                    // case, while any other dcType, including null, shows "-50".
                    activity.titleInfo.tradeAmount.setText("+" + activity.pointItem.drCrAmount);
                    activity.descItem.title.setText(R.string.palmpoints);
                    // Only the credit label is forced to capitals; the debit label is already
                    // uppercase text.
                    activity.descItem.title.setAllCaps(true);
                } else {
                    activity.titleInfo.tradeAmount.setText("-" + activity.pointItem.drCrAmount);
                    activity.descItem.title.setText("PALMPOINTS USED");
                }
                activity.titleInfo.tradeState.setText(R.string.core_completed);
            }
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String e) {
        // On failure the fields keep whatever they showed before; only the toast and the hidden
        // loading dialog change.
        ToastUtils.showShort(e);
        activity.showLoadingDialog(false);
    }
}
