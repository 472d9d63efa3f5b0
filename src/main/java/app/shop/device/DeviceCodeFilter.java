/*
 * Emits, as one list, every DeviceQRCode in the fragment's devices whose code id equals the given
 * codeId, then completes. Codes with an empty or null id never match. When nothing matches, an
 * empty list is still emitted.
 */
package app.shop.device;

import android.text.TextUtils;

import com.galviza.palmpromoter.shop.bean.DeviceQRCode;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.ArrayList;
import java.util.List;

public class DeviceCodeFilter implements ObservableOnSubscribe<List<DeviceQRCode>> {

    public final BindDeviceFragment fragment;
    public final String codeId;

    public DeviceCodeFilter(BindDeviceFragment fragment, String codeId) {
        this.fragment = fragment;
        this.codeId = codeId;
    }

    @Override
    public void subscribe(ObservableEmitter<List<DeviceQRCode>> emitter) {
        List<DeviceQRCode> list = new ArrayList<>();
        // fragment.devices is read when the observable is subscribed, not when the filter is
        // built, so the scan sees the list as it is at that moment.
        for (DeviceQRCode code : fragment.devices) {
            // The emptiness check comes first, so a null id is skipped before equals is called.
            // The match is case-sensitive: "AB" does not match "ab".
            if (!TextUtils.isEmpty(code.getCodeId())
                    && code.getCodeId().equals(codeId)) {
                list.add(code);
            }
        }
        emitter.onNext(list);
        emitter.onComplete();
    }
}
