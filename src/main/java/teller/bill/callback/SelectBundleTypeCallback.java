/*
 * Loads the bundle time types for the bundle selection screen. The reply's entries are appended to
 * activity.timeTypes and copied into the time-type dialog's list behind a leading "All" entry. The
 * time selector is then shown or hidden depending on whether any types exist. The loading dialog
 * is hidden on every outcome; a null data list gives a "No data" toast and a rejected reply shows
 * its message.
 */
package teller.bill.callback;

import android.view.View;

import com.galviza.palmpay.core.bean.rsp.TimeType;
import com.galviza.palmpay.core.dialog.SelectTimeTypeDialog;
import com.galviza.palmpay.teller.bean.QueryBundleGroupRsp;
import com.galviza.palmpay.teller.ui.activity.SelectBundleTypeActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SelectBundleTypeCallback extends BaseObserver {

    private final SelectBundleTypeActivity activity;

    public SelectBundleTypeCallback(SelectBundleTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        QueryBundleGroupRsp bundleGroupRsp = (QueryBundleGroupRsp) result;
        activity.showLoadingDialog(false);
        if (bundleGroupRsp.isSuccess()) {
            if (bundleGroupRsp.getData() != null) {
                activity.timeTypes.addAll(bundleGroupRsp.getData());
                SelectTimeTypeDialog dialog = activity.timeTypeDialog;
                List<TimeType> timeTypes = activity.timeTypes;
                // The dialog list always starts with an "All" entry
                if (dialog.timeTypeList != null) {
                    // The dialog list is rebuilt from scratch each time, and its adapter is
                    // notified so the shown rows match the new list.
                    dialog.timeTypeList.clear();
                    dialog.timeTypeList.add(new TimeType("all_channel", "All"));
                    dialog.timeTypeList.addAll(timeTypes);
                    dialog.timeTypeAdapter.notifyDataSetChanged();
                } else {
                    // With no list yet, the dialog takes the activity's own list. The "All" entry
                    // added at index 0 therefore also becomes part of activity.timeTypes and
                    // counts in the size check below.
                    dialog.timeTypeList = timeTypes;
                    timeTypes.add(0, new TimeType("all_channel", "All"));
                }
                if (activity.timeTypes.size() > 0) {
                    activity.selectTimeLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.selectTimeLayout.setVisibility(View.GONE);
                }
            } else {
                ToastUtils.showShort("No data");
            }
        } else {
            ToastUtils.showLong(bundleGroupRsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
