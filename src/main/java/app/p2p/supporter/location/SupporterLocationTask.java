package app.p2p.supporter.location;

import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.raldarel.bean.req.UpdateSupporterLocationReq;
import com.google.android.gms.maps.model.LatLng;

import app.base2.BaseObserver;
import app.prefs.UserPrefs;
import app.remote.RaldaRelApiProvider;

import io.reactivex.schedulers.Schedulers;

/**
 * Sends the supporter's last known location to the server at each step of serving an order
 * (operationType: 2 trade location set, 3 order accepted, 4 cash-in trading, 5 cash-out trading).
 */
public class SupporterLocationTask {

    public static void startUpload(int operationType) {
        startUpload(null, operationType);
    }

    public static void startUpload(String orderNo, int operationType) {
        LatLng location = UserPrefs.getInstance().getLastKnownLocation();
        // Nothing to send before the first location fix.
        if (location == null) {
            return;
        }
        UpdateSupporterLocationReq req = new UpdateSupporterLocationReq();
        req.orderNo = orderNo;
        req.latitude = location.latitude;
        req.longitude = location.longitude;
        req.operationType = operationType;
        RaldaRelApiProvider.instance.api.updateSupporterLocation(req)
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseObserver<CommonResult>() {
                    @Override
                    public void onSuccess(CommonResult result) {
                    }

                    @Override
                    public void onFailure(String message) {
                    }
                });
    }
}
