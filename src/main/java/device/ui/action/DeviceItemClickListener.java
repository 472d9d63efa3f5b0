/*
 * Click handler for one device row. It stores the row's device as the activity's selection, then
 * opens the authentication page for a result, with a request code that separates the auth flow
 * from the other flow.
 */
package device.ui.action;

import android.view.View;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.device.bean.QueryDeviceRsp;
import com.galviza.palmpay.device.ui.activity.DeviceListActivity;

import app.autotrack.AutoTrackEvents;
import com.alibaba.android.arouter.launcher.ARouter;

public class DeviceItemClickListener implements View.OnClickListener {

    public final DeviceListActivity activity;
    public final QueryDeviceRsp.DataBean bean;
    public final boolean isAuthFlow;

    public DeviceItemClickListener(DeviceListActivity activity, QueryDeviceRsp.DataBean bean, boolean isAuthFlow) {
        this.activity = activity;
        this.bean = bean;
        this.isAuthFlow = isAuthFlow;
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);

        // 切换为选中状态
        activity.selectedDevice = bean;
        // The code is 808 when isAuthFlow is true and 809 otherwise; the activity's result
        // handling receives this code.
        int requestCode = isAuthFlow ? 808 : 809;
        // open the authentication page for a result
        ARouter.getInstance().build("/account/authentication").navigation(activity, requestCode);
    }
}
