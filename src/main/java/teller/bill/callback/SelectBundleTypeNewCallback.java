/*
 * Builds the new bundle selection screen from a bundle-type list. It copies the reply into
 * activity.bundleTypes, splits it into groups that share the same trimmed short name, and adds one
 * inflated grid section per group to activity.container. Each section is titled with its group's
 * short name and wired to the activity's item click listener. Loading is hidden on every outcome;
 * null data gives a "No data" toast and a rejected reply shows its message.
 */
package teller.bill.callback;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import com.galviza.palmpay.teller.bean.QueryBundleTypeListRsp;
import com.galviza.palmpay.teller.ui.activity.SelectBundleTypeActivityNew;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;
import app.res5.LayoutRes;
import teller.bundle.BundleGridHolder;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;

public class SelectBundleTypeNewCallback extends BaseObserver {

    private final SelectBundleTypeActivityNew activity;

    public SelectBundleTypeNewCallback(SelectBundleTypeActivityNew activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        QueryBundleTypeListRsp bundleGroupRsp = (QueryBundleTypeListRsp) result;
        activity.showLoadingDialog(false);
        if (bundleGroupRsp.isSuccess()) {
            if (bundleGroupRsp.getData() != null) {
                // activity.bundleTypes is used as a work queue here and is empty once the loop
                // ends.
                activity.bundleTypes.clear();
                activity.bundleTypes.addAll(bundleGroupRsp.getData());
                // Group bundle types by trimmed short name, one section view per group
                while (activity.bundleTypes.size() > 0) {
                    QueryBundleTypeListRsp.BundleType type = activity.bundleTypes.get(0);
                    ArrayList<QueryBundleTypeListRsp.BundleType> group = new ArrayList<>();
                    group.add(type);
                    for (int i = 1; i < activity.bundleTypes.size(); i++) {
                        QueryBundleTypeListRsp.BundleType other = activity.bundleTypes.get(i);
                        // Entries with an empty or null short name form one group of their own,
                        // while non-empty names match after trimming. For example, "Daily ",
                        // "Weekly", "Daily" gives a "Daily " section with two entries and a
                        // "Weekly" section with one.
                        if (TextUtils.isEmpty(type.getShortName())) {
                            if (TextUtils.isEmpty(other.getShortName())) {
                                group.add(other);
                            }
                        } else if (!TextUtils.isEmpty(other.getShortName())
                                && other.getShortName().trim().equals(type.getShortName().trim())) {
                            group.add(other);
                        }
                    }
                    View view = LayoutInflater.from(activity).inflate(LayoutRes.model_bundle_list, null);
                    BundleGridHolder holder = new BundleGridHolder(view);
                    holder.adapter.itemViewOnClickListener = activity.itemClickListener;
                    holder.bundleTypes.clear();
                    holder.bundleTypes.addAll(group);
                    holder.adapter.notifyDataSetChanged();
                    if (group.size() > 0) {
                        // The title uses the first entry's short name untrimmed.
                        holder.titleTv.setText(group.get(0).getShortName());
                    }
                    activity.container.addView(view);
                    activity.bundleTypes.removeAll(group);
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
