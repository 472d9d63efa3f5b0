/*
 * Runs the QR code unbind when the confirmation dialog's OK button is pressed. It tracks the
 * click, shows the fragment's loading indicator, and sends an unbind request carrying the stored
 * codeId. The response is handled on the main thread by QrCodeUnbindObserver, which hides the
 * indicator and reloads the list on success.
 */
package app.shop.device;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpromoter.shop.bean.req.UnboundQrcodeReq;

import app.autotrack.AutoTrackEvents;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class QrCodeUnbindClickListener implements View.OnClickListener {

    public final BoundQrCodeListFragment fragment;
    public final String codeId;

    public QrCodeUnbindClickListener(BoundQrCodeListFragment fragment, String codeId) {
        this.fragment = fragment;
        this.codeId = codeId;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        // Shown here because QrCodeUnbindObserver hides it in both onSuccess and onFailure.
        fragment.showLoading2(true);
        UnboundQrcodeReq req = new UnboundQrcodeReq();
        req.setCodeId(codeId);
        ShopApi.Holder.instance.shopService
                .unboundQrcode(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new QrCodeUnbindObserver(fragment));
    }

}
