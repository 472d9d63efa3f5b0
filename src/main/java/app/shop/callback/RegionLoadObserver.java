/*
 * Loads the region list for the new-shop screen and turns it into the two picker sources the
 * activity keeps: a list of region names and a map from each region name to its child area names.
 * The raw response is also kept in activity.regionList. The picker selection is reset to the first
 * entry. The picker is opened for the given position only when selectFirst is set.
 */
package app.shop.callback;

import app.base2.BaseObserver;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.CreateNewShopAvtivity;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RegionLoadObserver extends BaseObserver {

    public final CreateNewShopAvtivity activity;
    public final int position;
    public final boolean selectFirst;

    public RegionLoadObserver(CreateNewShopAvtivity activity, int position, boolean selectFirst) {
        this.activity = activity;
        this.position = position;
        this.selectFirst = selectFirst;
    }

    @Override
    public void onSuccess(Object value) {
        CountryRegionList list = (CountryRegionList)value;
        activity.showLoadingDialog(false);
        if (list.isSuccess()){
            List<CountryRegionList.DataBean> data = list.data;
            // Null or empty data skips every update, including the index reset, so the previous
            // region lists stay usable.
            if (data != null && !data.isEmpty()) {
                activity.regionList.clear();
                activity.regionList.addAll(data);
                activity.stateNames.clear();
                // Both derived collections are cleared before rebuilding so names cannot pile up
                // across reloads.
                activity.areaNamesMap.clear();
                // Map each region's name to the names of its child areas
                for (CountryRegionList.DataBean bean : activity.regionList) {
                    activity.stateNames.add(bean.areaName);
                    List<CountryRegionList.DataBean.ChildrenBean> children = bean.children;
                    ArrayList<String> cities = new ArrayList<>();
                    if (children != null) {
                        for (CountryRegionList.DataBean.ChildrenBean child : children) {
                            cities.add(child.areaName);
                        }
                    }
                    // A region without children maps to an empty list, not null. Example: region
                    // "A" with children "B" and "C" gives stateNames ["A"] and the map entry "A"
                    // -> ["B","C"]. A repeated region name appears twice in stateNames, but the
                    // later put replaces the earlier area list.
                    activity.areaNamesMap.put(bean.areaName, cities);
                }
                // Both indexes restart at 0 because the old selection may point past the end of
                // the rebuilt lists.
                activity.selectedStateIndex = 0;
                activity.selectedAreaIndex = 0;
                if (selectFirst) {
                    activity.showRegionPicker(position);
                }
            }
        }else{
            ToastUtils.showLong(list.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        activity.showLoadingDialog(false);
        ToastUtils.showLong(message);
    }
}
