/*
 * Lists the QR codes bound to one shop, with swipe actions to unbind a code or move it to another
 * branch, and a button to bind a new one. The list comes from one request and fills a
 * BindQRCodeListAdapter with DeviceQRCode items. Unbinding shows a confirmation dialog whose OK
 * button is a QrCodeUnbindClickListener, and its QrCodeUnbindObserver reloads through
 * loadBoundQrCodes on success. The fragment registers on EventBus in getStyleResId and unregisters
 * in onDestroy, so a DeviceQRCodeEvent either reloads the list or closes the activity.
 */
package app.shop.device;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.model.ModelCustomEmptyView1;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.adapter.BindQRCodeListAdapter;
import com.galviza.palmpromoter.shop.bean.BoundQrcodeListResp;
import com.galviza.palmpromoter.shop.bean.DeviceQRCode;
import com.galviza.palmpromoter.shop.bean.DeviceQRCodeEvent;
import com.galviza.palmpromoter.shop.bean.req.BoundQrcodeListReq;
import com.galviza.palmpromoter.shop.ui.DeviceChangeBranchActivity;
import com.galviza.palmpromoter.shop.ui.UnboundDeviceActivity;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.base2.BaseObserver;
import app.dialog2.ConfirmAlertDialog;
import app.resource.drawable.DrawableResources;
import app.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BoundQrCodeListFragment extends BaseFragment{

    public SwipeRecyclerView recyclerView;
    /**
     * Taken from the "shop_id" argument. The list request, the bind button and the change-branch
     * screen all depend on it.
     */
    public String shopId;
    public BindQRCodeListAdapter adapter;
    public ModelCustomEmptyView1 emptyView;

    public BoundQrCodeListFragment() {
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.shop_qrcode_list_fragment;
    }

    /**
     * Registers the fragment on EventBus and reads shopId before returning 0. getArguments() is
     * used without a null check, so a Bundle holding shop_id must be supplied.
     */
    @Override
    public int getStyleResId() {
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        shopId = arguments.getString("shop_id");
        return 0;
    }

    @Override
    public void initViews() {
        loadBoundQrCodes();
    }

    /**
     * Builds the list UI and returns 0: the recycler with its adapter and swipe actions, an
     * icon-only empty view, and the bind button. Refresh and load-more are off because the whole
     * list comes in one request.
     */
    @Override
    public int getTitleResId() {
        recyclerView = rootView.findViewById(ResourceIds.fsl_recyclerivew);
        new ArrayList<>();
        adapter = new BindQRCodeListAdapter(getContext()) {
            @Override
            public void bindItem(SwipeViewHolder holder, int position, Object item) {
                // Items are cast to DeviceQRCode, the type loadBoundQrCodes puts into the adapter.
                // The title is a fixed label and the subtitle is the code id.
                DeviceQRCode deviceQRCode = (DeviceQRCode) item;
                holder.titleView.setText(StringResources.shop_qrcode_id);
                holder.subTitleView.setText(deviceQRCode.getCodeId());
            }
        };
        adapter.actionListener = new BindQRCodeListAdapter.OnActionClickListener() {
            @Override
            public void onClickUnbound(Object dataBean) {
                DeviceQRCode item = (DeviceQRCode) dataBean;
                // Closing every open swipe menu first keeps no row slid open once the dialog or
                // the next screen appears.
                adapter.closeAllItems();
                unbindDevice(item.getCodeId());
            }

            @Override
            public void onClickChange(Object dataBean) {
                DeviceQRCode item = (DeviceQRCode) dataBean;
                adapter.closeAllItems();
                DeviceChangeBranchActivity.startForCode(getContext(), shopId, item.getCodeId());
            }
        };
        recyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        emptyView = new ModelCustomEmptyView1(getContext());
        emptyView.icon.setImageResource(DrawableResources.shop_device_empty_icon);
        emptyView.message.setVisibility(View.GONE);
        recyclerView.setEmptyView(emptyView);
        recyclerView.setRefreshEnable(false);
        recyclerView.setLoadMoreEnable(false);

        // The bind button is found by id without being kept in a field. Its click is tracked, then
        // startQrCodeDevice opens the unbound-device screen for this shop.
        rootView.findViewById(ResourceIds.bind_btn).setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            UnboundDeviceActivity.startQrCodeDevice(getContext(), shopId);
        });
        return 0;
    }

    /**
     * Requests page 1 with pageSize Integer.MAX_VALUE, so all bound codes come back together. The
     * loading indicator shown here is hidden in both onSuccess and onFailure.
     */
    public void loadBoundQrCodes() {
        showLoading2(true);
        BoundQrcodeListReq req = new BoundQrcodeListReq();
        req.setStatus(3);
        req.setShopId(shopId);
        req.setPageNum(1);
        req.setPageSize(Integer.MAX_VALUE);
        ShopApi.Holder.instance.shopService
                .getBoundQrcodeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        BoundQrcodeListResp resp = (BoundQrcodeListResp) o;
                        if (resp.isSuccess()) {
                            // On success the response list replaces the adapter items wholesale.
                            // On failure the current items stay and the server message is toasted.
                            adapter.items = resp.getData().getList();
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(resp.getRespMsg());
                        }
                        showLoading2(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the fragment's addDisposable along with
                        // its other requests.
                        addDisposable(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        showLoading2(false);
                    }
                });
    }

    /**
     * Builds a dialog that back and outside touches cannot dismiss, with null cancel text and
     * listeners and a hidden close icon. OK runs QrCodeUnbindClickListener for codeId. Title and
     * message are null if no Context is attached.
     */
    private void unbindDevice(String codeId) {
        Context context = getContext();
        String title = context != null ? context.getString(StringResources.core_title_attention) : null;
        String msg = context != null ? context.getString(StringResources.shop_qrcode_cancel_msg) : null;
        String confirm = getString(StringResources.core_confirm);
        QrCodeUnbindClickListener listener = new QrCodeUnbindClickListener(this, codeId);
        ConfirmAlertDialog dialog = new ConfirmAlertDialog(context, LayoutRes.cv_layout_alert_dialog);
        dialog.message = msg;
        dialog.title = title;
        dialog.cancelText = null;
        dialog.okText = confirm;
        dialog.cancelTextSize = -1;
        dialog.okTextSize = -1;
        dialog.cancelListener = null;
        dialog.okListener = listener;
        dialog.closeListener = null;
        dialog.hideClose = true;
        dialog.gravity = Gravity.NO_GRAVITY;
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in getStyleResId, so no events reach the fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A change-success event finishes the host activity; any other
     * DeviceQRCodeEvent refetches the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodeMessage(DeviceQRCodeEvent message) {
        if (message.isChangeSuccess) {
            getActivity().finish();
        } else {
            loadBoundQrCodes();
        }
    }
}
