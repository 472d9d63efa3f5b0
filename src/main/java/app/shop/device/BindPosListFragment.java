/*
 * Lists the POS terminals bound to one shop and lets the user unbind one, move one to another
 * branch, or bind a new one. The shop id comes from the fragment arguments, and the whole list is
 * fetched in one request and handed to a swipeable BindQRCodeListAdapter. Unbinding goes through a
 * confirmation dialog whose OK button is a PosUnbindClickListener; that listener calls unbindPos,
 * and PosUnbindObserver then reloads the list on success. The fragment is registered on EventBus
 * from getStyleResId until onDestroy, so a DeviceQRCodeEvent either reloads the list or closes the
 * host activity.
 */
package app.shop.device;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.model.ModelCustomEmptyView1;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.adapter.BindQRCodeListAdapter;
import com.galviza.palmpromoter.shop.bean.DeviceQRCodeEvent;
import com.galviza.palmpromoter.shop.bean.req.BoundPosListReq;
import com.galviza.palmpromoter.shop.bean.rsp.BoundPosListRsp;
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

public class BindPosListFragment extends BaseFragment {

    /**
     * Read from the "shop_id" argument. The list request, the bind button and the change-branch
     * screen all use it, so it must be set before loadBoundPosList runs.
     */
    public String shopId;
    public SwipeRecyclerView recyclerView;
    public ModelCustomEmptyView1 emptyView;
    public BindQRCodeListAdapter adapter;
    public Button bindButton;

    public BindPosListFragment() {
    }


    @Override
    public int getLayoutId() {
        return LayoutRes.shop_qrcode_list_fragment;
    }

    /**
     * Besides returning 0, this hook registers the fragment on EventBus and reads shopId.
     * getArguments() is dereferenced directly, so the fragment must be created with a Bundle that
     * holds shop_id.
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
        loadBoundPosList();
    }

    /**
     * Builds the list UI rather than supplying a title, then returns 0. It finds the
     * SwipeRecyclerView and installs the adapter with its swipe actions, an empty view showing
     * only the icon, and the bind button. Pull-to-refresh and load-more are switched off because
     * the list arrives as one page.
     */
    @Override
    public int getTitleResId() {
        recyclerView = rootView.findViewById(ResourceIds.fsl_recyclerivew);
        new ArrayList<>();
        adapter = new BindQRCodeListAdapter(getContext()) {
            @Override
            public void bindItem(SwipeViewHolder holder, int position, Object item) {
                // Items are cast to BoundPosListRsp.DataBean.ListBean, matching what
                // loadBoundPosList stores. Each row shows a fixed POS serial label with the item's
                // posSn beneath it.
                BoundPosListRsp.DataBean.ListBean bean = (BoundPosListRsp.DataBean.ListBean) item;
                holder.titleView.setText(StringResources.shop_pos_sn);
                holder.subTitleView.setText(bean.posSn);
            }
        };
        adapter.actionListener = new BindQRCodeListAdapter.OnActionClickListener() {
            @Override
            public void onClickUnbound(Object dataBean) {
                BoundPosListRsp.DataBean.ListBean bean = (BoundPosListRsp.DataBean.ListBean) dataBean;
                // Open swipe menus are closed before acting, so no row stays slid open behind the
                // dialog or the next screen.
                adapter.closeAllItems();
                unbindDevice(bean.posSn);
            }

            @Override
            public void onClickChange(Object dataBean) {
                BoundPosListRsp.DataBean.ListBean bean = (BoundPosListRsp.DataBean.ListBean) dataBean;
                adapter.closeAllItems();
                DeviceChangeBranchActivity.startForPos(getContext(), shopId, bean.posSn);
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
        bindButton = rootView.findViewById(ResourceIds.bind_btn);
        bindButton.setText(StringResources.shop_bind_new_pos);
        bindButton.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            UnboundDeviceActivity.startPosDevice(getContext(), shopId);
        });
        return 0;
    }

    /**
     * Requests page 1 with pageSize Integer.MAX_VALUE, so every bound POS arrives in a single
     * response and no paging is needed. The loading indicator shown here is hidden again in both
     * onSuccess and onFailure.
     */
    public void loadBoundPosList() {
        showLoading2(true);
        BoundPosListReq req = new BoundPosListReq();
        req.shopId = shopId;
        req.status = 3;
        req.pageNum = 1;
        req.pageSize = Integer.MAX_VALUE;
        // The request runs on the io scheduler and its result is delivered on the main thread,
        // where the adapter may be updated.
        ShopApi.Holder.instance.shopService
                .getBoundPosList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        BoundPosListRsp rsp = (BoundPosListRsp) o;
                        if (rsp.isSuccess()) {
                            // On success the whole response list replaces the adapter's items. A
                            // non-success response leaves the old items in place and shows the
                            // server's message instead.
                            adapter.items = rsp.data.list;
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(rsp.getRespMsg());
                        }
                        showLoading2(false);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the subscription to the fragment's addDisposable, so it is tracked
                        // with the fragment's other requests.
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
     * Builds a confirmation dialog for one POS that back and outside touches cannot dismiss. The
     * cancel text and the cancel and close listeners are null, and the close icon is hidden. Its
     * OK listener runs PosUnbindClickListener for posSn. Title and message become null when the
     * fragment has no Context.
     */
    private void unbindDevice(String posSn) {
        Context context = getContext();
        String title = context != null ? context.getString(StringResources.core_title_attention) : null;
        String msg = context != null ? context.getString(StringResources.shop_pos_cancel_msg) : null;
        String confirm = getString(StringResources.core_confirm);
        PosUnbindClickListener listener = new PosUnbindClickListener(this, posSn);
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
        // Undoes the registration made in getStyleResId, so EventBus stops delivering events to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread. An event with isChangeSuccess set closes the host activity;
     * any other DeviceQRCodeEvent, such as the one BindPosObserver posts after a bind succeeds,
     * reloads the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQRCodeMessage(DeviceQRCodeEvent message) {
        if (message.isChangeSuccess) {
            getActivity().finish();
        } else {
            loadBoundPosList();
        }
    }

    /**
     * Static entry used by PosUnbindClickListener. It sends the unbind request for posSn, and
     * PosUnbindObserver reloads this fragment's list on success.
     */
    public static void unbindPos(BindPosListFragment fragment, String posSn) {
        ShopApi.Holder.instance.shopService
                .unboundPos(posSn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PosUnbindObserver(fragment));
    }
}
