/*
 * POS callback that ignores success and, on failure, reads a msg field from the JSON failure text
 * and shows it in an error dialog when it is non-empty.
 */
package d.h.d.q.b.detail;

import android.text.TextUtils;
import android.util.Log;

import com.galviza.palmpay.core.manager.POSManager;
import com.galviza.palmpay.ui.activity.detail.PosOrderDetailActivity;

import com.blankj.utilcode.util.JsonUtils;

public class PosErrorCallback implements POSManager.PosCallBack {
    public final PosOrderDetailActivity activity;

    public PosErrorCallback(PosOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success(String orderNo) {

    }

    @Override
    public void failed(String msg) {
        // Any exception while reading or showing the message is logged under the activity's tag
        // instead of propagating.
        try {
            String resultMsg = JsonUtils.getString(msg, "msg");
            if (!TextUtils.isEmpty(resultMsg)) {
                activity.showErrorMessageDialog(resultMsg);
            }
        } catch (Exception e) {
            Log.e(activity.TAG, "failed: ", e);
        }
    }
}
