/*
 * Receives the country-region response for EditShopInfoAvtivity and rebuilds that activity's
 * region lookups from it. A successful, non-empty list replaces regionList, regenerates stateList,
 * areasByState, stateNames and areaNames, resets both picker indexes to 0 and can open the region
 * picker. The shop form is refilled whenever the activity holds a shop. An error response or a
 * failure only closes the loading dialog and shows a long toast, leaving the old lists in place.
 */
package app.shop.callback;

import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.EditShopInfoAvtivity;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CountryRegionCallback extends BaseObserver {
    public final boolean selectFirst;
    public final int selectedPosition;
    public final EditShopInfoAvtivity activity;

    /**
     * selectedPosition is only read when selectFirst is true, as the argument to showRegionPicker
     * once the lists are rebuilt.
     */
    public CountryRegionCallback(EditShopInfoAvtivity activity, int selectedPosition, boolean selectFirst) {
        this.activity = activity;
        this.selectedPosition = selectedPosition;
        this.selectFirst = selectFirst;
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onSuccess(Object obj) {
        CountryRegionList rsp = (CountryRegionList) obj;
        // The dialog is hidden before the success check, so it also closes for error responses.
        activity.showLoadingDialog(false);

        if (rsp.isSuccess()) {
            List<CountryRegionList.DataBean> data = rsp.data;
            // A null or empty list leaves every collection and both indexes unchanged and skips
            // the picker, but the shop info below is still filled.
            if (data != null && !data.isEmpty()) {
                // Each collection is cleared before refilling, so a second response replaces the
                // previous entries instead of adding to them.
                activity.regionList.clear();
                activity.regionList.addAll(data);
                activity.stateList.clear();
                activity.areasByState.clear();
                activity.stateNames.clear();
                activity.areaNames.clear();
                // Example: a region with code c1, name A and children (a1, A1) and (a2, A2) gives
                // stateList [A], areasByState A to [A1, A2], stateNames c1 to A, and areaNames a1
                // to A1 and a2 to A2.
                for (CountryRegionList.DataBean region : activity.regionList) {
                    activity.stateList.add(region.areaName);
                    // names of the child areas, keyed by the region's name
                    ArrayList<String> childNames = new ArrayList<>();
                    // A region without children still gets an empty child-name list.
                    if (region.children != null) {
                        for (CountryRegionList.DataBean.ChildrenBean child : region.children) {
                            childNames.add(child.areaName);
                        }
                    }
                    activity.areasByState.put(region.areaName, childNames);
                    if (region.children != null) {
                        for (CountryRegionList.DataBean.ChildrenBean child : region.children) {
                            activity.areaNames.put(child.areaCode, child.areaName);
                        }
                    }
                    activity.stateNames.put(region.areaCode, region.areaName);
                }
                activity.selectedStateIndex = 0;
                activity.selectedAreaIndex = 0;
                if (selectFirst) {
                    activity.showRegionPicker(selectedPosition);
                }
            }
            if (activity.shop != null) {
                EditShopInfoAvtivity.fillShopInfo(activity);
            }
        } else {
            ToastUtils.showLong(rsp.getRespMsg());
        }
    }

    @Override
    public void onFailure(String msg) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(msg);
    }
}
