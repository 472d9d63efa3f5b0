/*
 * Fills the edit-shop screen from a loaded shop. On success the shop is stored on the activity and
 * its coordinates become the map's centre marker. The map view is then made visible and the form
 * fields are filled by the activity's static helper. Errors only show a toast.
 */
package app.shop.callback;

import android.view.View;

import app.base2.BaseObserver;
import com.google.android.gms.maps.model.LatLng;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.GetShopRsp;
import com.galviza.palmpromoter.shop.ui.EditShopInfoAvtivity;
import io.reactivex.disposables.Disposable;

public class ShopInfoLoadObserver extends BaseObserver {

    public final EditShopInfoAvtivity activity;

    public ShopInfoLoadObserver(EditShopInfoAvtivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object value) {
        GetShopRsp rsp = (GetShopRsp)value;
        activity.showLoadingDialog(false);
        if (rsp.isSuccess()){
            activity.shop = rsp.data;
            // The LatLng is stored on the activity, not just passed to the map, so the activity
            // keeps the shop's position.
            activity.latLng = new LatLng(activity.shop.latitude, activity.shop.longitude);
            activity.mapFragment.setCenterMarker(activity.latLng);
            activity.mapView.setVisibility(View.VISIBLE);
            EditShopInfoAvtivity.fillShopInfo(activity);
        }else {
            ToastUtils.showShort(rsp.getRespMsg());
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String message) {
        ToastUtils.showShort(message);
        activity.showLoadingDialog(false);
    }
}
