package airtime.loan.callbacks;

import app.bill.select.LoanTypeAdapter;

import com.galviza.palmpay.airtime.ui.TopupAirtimeActivityByLoan;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.rsp.LoanSpanTypeRsp;
import com.galviza.palmpay.core.bean.rsp.LoanType;
import com.galviza.palmpay.core.dialog.LoanTypeMenuDialog;
import com.blankj.utilcode.util.ToastUtils;

import net.ralmero.callback.SuccessObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Handles the loan-type list response. It preselects the chosen type and hands the whole list to
 * the activity's loan-type menu dialog.
 */
public class LoanTypeCallback extends SuccessObserver {

    public final TopupAirtimeActivityByLoan activity;

    public LoanTypeCallback(TopupAirtimeActivityByLoan activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(CommonResult o) {
        LoanSpanTypeRsp response = (LoanSpanTypeRsp) o;
        // A null, data-less or empty response only shows a toast and leaves the activity's current
        // loanType as it was.
        if (response == null
                || response.getData() == null
                || response.getData().isEmpty()) {
            ToastUtils.showShort("server return null");
        } else {
            // The term chosen in the top-up page's menu (its index in the same list) is marked as
            // chosen; without one, the first entry.
            activity.loanType = response.getData().get(activity.getIntent().getIntExtra("loanTypeIndex", 0));
            activity.loanType.isChoosed = true;
            // Hand the loan types to the menu dialog and refresh its list
            LoanTypeMenuDialog dialog = activity.loanTypeDialog;
            List<LoanType> loanTypes = response.getData();
            if (loanTypes != null) {
                dialog.items = loanTypes;
                LoanTypeAdapter adapter = dialog.adapter;
                if (adapter != null) {
                    adapter.dataList = loanTypes;
                    adapter.notifyDataSetChanged();
                }
                dialog.updateListHeight();
            }
        }
        // This runs on every success path, so the loading dialog closes whether or not data
        // arrived.
        activity.showLoadingDialog(false);
    }

    @Override
    public void onBusinessFailure(CommonResult result) {
        ToastUtils.showShort(result.getRespMsg());
        activity.showLoadingDialog(false);
    }

    @Override
    public void onError(Throwable t) {
        super.onError(t);
        ToastUtils.showLong(t.getMessage());
        activity.showLoadingDialog(false);

    }

    @Override
    public void onSubscribe(Disposable d) {
        // The subscription is registered with the activity rather than held here.
        activity.addSubscription(d);
    }
}
