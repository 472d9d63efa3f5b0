/*
 * Shows a list of device QR codes in BindDeviceFragment. A non-empty list closes the search
 * dialog, if one exists, and replaces the device adapter's data. An empty list keeps the old data
 * and writes a no-result warning into the search dialog.
 */
package app.shop.device;

import android.view.View;
import android.widget.TextView;

import com.galviza.palmpromoter.shop.bean.DeviceQRCode;

import app.resource.drawable.StringResources;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UnboundListConsumer implements Consumer {

    public final BindDeviceFragment view;

    public UnboundListConsumer(BindDeviceFragment view) {
        this.view = view;
    }

    @Override
    public void accept(Object o) throws Exception {
        // Unchecked cast: the upstream must emit a List<DeviceQRCode>, and anything else throws
        // ClassCastException here.
        List<DeviceQRCode> codes = (List<DeviceQRCode>) o;
        if (!codes.isEmpty()) {
            if (view.searchDialog != null) {
                view.searchDialog.dismiss();
            }
            view.deviceAdapter.dataList = codes;
            view.deviceAdapter.notifyDataSetChanged();
        } else {
            // When there is no search dialog, an empty result changes nothing on screen.
            if (view.searchDialog != null) {
                String tip = view.getString(StringResources.shop_no_result_found);
                TextView tipView = view.searchDialog.warningView;
                if (tipView != null) {
                    tipView.setText(tip);
                    view.searchDialog.warningView.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
