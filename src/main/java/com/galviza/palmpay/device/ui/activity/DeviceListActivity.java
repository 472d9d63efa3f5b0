/*
 * Device management screen at route /device/list. The presenter loads the device list on each
 * resume and after any cancelled or dismissed dialog, and the result fills a RecyclerView adapter.
 * Edit and Complete switch the adapter between mode 1 (normal) and mode 2 (edit). The adapter's
 * action callbacks open confirm dialogs for delete, activate and deactivate. A confirmed delete
 * stores the device in selectedDevice and opens /account/authentication for a result;
 * onActivityResult then calls the presenter if authentication succeeded and reloads the list
 * otherwise. Presenter results come back through showCommandResultView and showDeviceList.
 */
package com.galviza.palmpay.device.ui.activity;

import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.device.bean.QueryDeviceRsp;
import com.galviza.palmpay.device.ui.adapter.DeviceListAdapter;
import com.galviza.palmpay.device.ui.mvp.contract.DeviceListContract;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterDialogFragment;
import app.device.ui.presenter.DevicePresenter;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ResultDialog;
import app.resources.strings.DeviceMenuIds;
import app.drawable.LayoutRes;
import app.resources.strings.StringIds;
import app.resources.strings.ViewIds;

import device.ui.action.DeviceItemClickListener;

import java.util.List;

@Route(path = "/device/list")
public class DeviceListActivity extends BasePresenterDialogFragment
        implements DeviceListContract.View, BaseRecyclerViewAdapter.ItemViewOnClickListener {
    /**
     * Request codes for the authentication screen; onActivityResult maps each one back to the
     * pending action on selectedDevice.
     */
    private static final int REQUEST_AUTHENTICATION_CODE_FOR_DELETE = 807;
    private static final int REQUEST_AUTHENTICATION_CODE_FOR_DEACTIVATE = 809;
    private static final int REQUEST_AUTHENTICATION_CODE_FOR_ACTIVATE = 808;

    /**
     * Created in setupView. onBackPressed and showNormalMode dereference it, so they rely on
     * setupView having run.
     */
    public DeviceListAdapter deviceAdapter;

    /**
     * Device awaiting authentication: set by onConfirmDelete and read in onActivityResult. Nothing
     * here clears it afterwards, so it keeps the last chosen device.
     */
    public QueryDeviceRsp.DataBean selectedDevice;

    @BindView(ViewIds.deviceList)
    public RecyclerView mDeviceList;

    @BindView(ViewIds.textViewEdit)
    public StateListTextView mTextViewEdit;
    @BindView(ViewIds.textViewComplete)
    public StateListTextView mTextViewComplete;

    /**
     * The presenter is cast to the contract type, so the one returned by createPresenter must
     * implement DeviceListContract.Presenter or this throws ClassCastException.
     */
    public final void loadDeviceList() {
        ((DeviceListContract.Presenter) presenter).loadDeviceList();
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_device_list;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than RESULT_OK, such as the user backing out of authentication, reloads
        // the list instead of acting on the device.
        if (requestCode == REQUEST_AUTHENTICATION_CODE_FOR_DELETE) {
            // delete.
            if (resultCode == RESULT_OK) {
                if (selectedDevice != null) {
                    ((DeviceListContract.Presenter) presenter).deleteDevice(selectedDevice);
                }
            } else {
                loadDeviceList();
            }
        } else if (requestCode == REQUEST_AUTHENTICATION_CODE_FOR_DEACTIVATE || requestCode == REQUEST_AUTHENTICATION_CODE_FOR_ACTIVATE) {
            // activate or deactivate
            if (resultCode == RESULT_OK) {
                if (selectedDevice != null) {
                    // Code 808 leads to activateDevice and 809 to deactivateDevice.
                    boolean isActivate = requestCode == REQUEST_AUTHENTICATION_CODE_FOR_ACTIVATE;
                    if (isActivate) {
                        ((DeviceListContract.Presenter) presenter).activateDevice(selectedDevice);
                    } else {
                        ((DeviceListContract.Presenter) presenter).deActivateDevice(selectedDevice);
                    }
                }
            } else {
                loadDeviceList();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // mode 2: edit mode
        if (deviceAdapter.mode == 2) {
            resetToNormalMode(this);
            return;
        }
        super.onBackPressed();
    }

    /**
     * Static helper, so callbacks that only hold the activity can leave edit mode.
     */
    public static void resetToNormalMode(DeviceListActivity activity) {
        activity.showNormalMode();
    }

    /**
     * Reverses the Edit click in the view binding: it shows Edit, hides Complete and sets adapter
     * mode 1.
     */
    public final void showNormalMode() {
        mTextViewEdit.setVisibility(View.VISIBLE);
        mTextViewComplete.setVisibility(View.GONE);
        // mode 1: normal mode
        deviceAdapter.setMode(1);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {
        super.processLogic();
        // This listener is set on deviceAdapter, so it assumes setupView has already created the
        // adapter.
        deviceAdapter.onActionListener = new DeviceListAdapter.OnActionListener() {
            @Override
            public void onActive(Object item) {
                showActivationDialog(DeviceListActivity.this, (QueryDeviceRsp.DataBean) item, true);
            }

            @Override
            public void onDeActive(Object item) {
                showActivationDialog(DeviceListActivity.this, (QueryDeviceRsp.DataBean) item, false);
            }

            @Override
            public void onDelete(Object item) {
                // Leaves edit mode before the confirm dialog appears.
                resetToNormalMode(DeviceListActivity.this);
                QueryDeviceRsp.DataBean target = (QueryDeviceRsp.DataBean) item;
                ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(DeviceListActivity.this);
                builder.setTitle(StringIds.core_title_attention);
                builder.setMessage(StringIds.de_msg_delete_device);
                builder.okText = getString(StringIds.de_ok);
                // OK defers the delete to authentication through onConfirmDelete; cancel and close
                // both reload the list.
                builder.okListener = (View v) -> {
                    DeviceListActivity.this.onConfirmDelete(target, v);
                };
                builder.setCancelButton(StringIds.de_cancel, (View v) -> {
                    DeviceListActivity.this.onCancelClicked(v);
                });
                builder.closeListener = (View v) -> {
                    DeviceListActivity.this.onDismissClicked(v);
                };
                builder.show();
            }
        };
    }

    /**
     * The device is stored first, because onActivityResult reads it when authentication returns
     * with code 807.
     */
    public void onConfirmDelete(QueryDeviceRsp.DataBean dataBean, View v) {
        selectedDevice = dataBean;
        ARouter.getInstance().build("/account/authentication")
                .navigation(DeviceListActivity.this, REQUEST_AUTHENTICATION_CODE_FOR_DELETE);
    }

    /**
     * Records the click, then reloads the list.
     */
    @AutoDataInstrumented
    public void onCancelClicked(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        loadDeviceList();
    }

    @AutoDataInstrumented
    public void onDismissClicked(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        loadDeviceList();
    }

    @Override
    public void setupView() {
        ButterKnife.bind(this);

        showCustomHomeAsUp();

        getSupportActionBar().setElevation(0f);
        setTitle(StringIds.de_device_manager);

        // The adapter is created, attached to the RecyclerView and given the item click listener
        // here; later code assumes it exists.
        deviceAdapter = new DeviceListAdapter(this);
        mDeviceList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        mDeviceList.setItemViewCacheSize(4);
        mDeviceList.setAdapter(deviceAdapter);
        deviceAdapter.itemViewOnClickListener = this;
    }

    @Override
    public IBasePresenter createPresenter() {
        return new DevicePresenter();
    }

    @Override
    public void showLoadingView(boolean loading) {
        showLoadingDialog(loading);
    }

    /**
     * On success, shows an auto-dismissing success dialog with the server message. A failure with
     * code CFRONT_700004, compared case-insensitively, shows a long toast instead; any other
     * failure shows an auto-dismissing fail dialog.
     */
    @Override
    public void showCommandResultView(CommonResult result) {
        String msg = result.getRespMsg();
        if (result.isSuccess()) {
            ResultDialog.Builder builder = new ResultDialog.Builder(this);
            builder.setSuccessStyle();
            builder.message = msg;
            builder.showAutoDismiss(true);
        } else {
            if ("CFRONT_700004".equalsIgnoreCase(result.getRespCode())) {
                ToastUtils.showLong(result.getRespMsg());
            } else {
                ResultDialog.Builder builder = new ResultDialog.Builder(this);
                builder.setFailStyle();
                builder.message = msg;
                builder.showAutoDismiss(true);
            }
        }
    }

    @Override
    public void showDeviceList(List<QueryDeviceRsp.DataBean> list) {
        // A null list leaves the current rows on screen.
        if (list == null) {
            return;
        }
        // The adapter takes this list reference as its data and redraws every row.
        deviceAdapter.dataList = list;
        deviceAdapter.notifyDataSetChanged();
    }

    @Override
    public void OnItemViewOnClick(View v, Object data, RecyclerView.ViewHolder itemViewHolder) {
        // The extras keys must match those the detail screen's injector reads: name, imei, type,
        // time and os. The type label is resolved here, so the detail screen shows it as given.
        QueryDeviceRsp.DataBean dataBean = (QueryDeviceRsp.DataBean) data;

        ARouter.getInstance().build("/device/detail")
                .withString("name", dataBean.getNickName())
                .withString("imei", dataBean.getImei())
                .withString("type", getString(dataBean.getMasterFlag() == 1 ? StringIds.de_master : StringIds.de_slave))
                .withString("time", TimeUtils.millis2String(dataBean.getLastLoggedOnTime()))
                .withString("os", dataBean.getDeviceVersion())
                .navigation(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(DeviceMenuIds.menu_device_list, menu);
        return true;
    }

    @AutoDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this, item);
        // Selecting the item whose id equals menu_device_list is consumed with no action; other
        // items go to the superclass.
        if (item.getItemId() == DeviceMenuIds.menu_device_list) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume also refreshes the list after returning from the detail or
        // authentication screen.
        loadDeviceList();
    }

    /**
     * Static, with the activity passed in as thiz. activate picks the activate message and
     * otherwise the deactivate message. OK goes to DeviceItemClickListener with the device and the
     * flag, while cancel and close record the click and reload the list.
     */
    public static void showActivationDialog(DeviceListActivity thiz, QueryDeviceRsp.DataBean target, boolean activate) {
        int messageId = StringIds.de_msg_deactivate_device;
        if (activate) {
            messageId = StringIds.de_msg_activate_device;
        }
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(thiz);
        builder.setTitle(StringIds.core_title_attention);

        builder.setMessage(messageId);
        builder.okText = thiz.getString(StringIds.de_ok);
        builder.okListener = new DeviceItemClickListener(
                thiz, target, activate);
        builder.setCancelButton(StringIds.de_cancel, (v) -> {
            AutoTrackEvents.trackViewOnClick(v);
            thiz.loadDeviceList();
        });
        builder.closeListener = (v) -> {
            AutoTrackEvents.trackViewOnClick(v);
            thiz.loadDeviceList();
        };
        builder.show();
    }
}
