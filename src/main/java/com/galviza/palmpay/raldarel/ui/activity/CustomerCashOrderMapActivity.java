package com.galviza.palmpay.raldarel.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.autotrack.AutoTrackEvents;
import app.base2.BasePresenterDialogFragment;
import app.base2.MainApplication;
import app.prefs.UserPrefs;
import com.galviza.palmpartner.R;
import app.remote.RaldaRelApiProvider;
import app.raldarel.presenter.CustomerCashOrderMapPresenter;
import app.raldarel.presenter.CustomerMatchedOrderObserver;
import app.raldarel.presenter.SupportLocationObserver;
import app.util.CommonUtils;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.DistanceInfo;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.dialog.SelectDistanceDialog;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.input.PayAmountEditText;
import com.galviza.palmpay.raldarel.bean.OrderMatchingEvent;
import com.galviza.palmpay.raldarel.bean.req.CustomerPreOrderReq;
import com.galviza.palmpay.raldarel.bean.req.SupportLocationReq;
import com.galviza.palmpay.raldarel.bean.rsp.CustomerMatchedOrderResp;
import com.galviza.palmpay.raldarel.bean.rsp.SupportLocationResp;
import com.galviza.palmpay.raldarel.contract.CustomerCashOrderMapContract;
import com.galviza.palmpay.raldarel.ui.fragment.MapFragment;
import com.galviza.palmpay.raldarel.ui.fragment.RouteFragment;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/p2p/customer_map_order")
public class CustomerCashOrderMapActivity extends BasePresenterDialogFragment implements CustomerCashOrderMapContract.IView, MapFragment.OnActionListener, SelectDistanceDialog.CallBack, View.OnClickListener, TextWatcher {

    /**
     * Only coarse location is asked for. The request code 10 used with it is the only code
     * onRequestPermissionsResult handles.
     */
    public static final String[] locationPermissions = {Manifest.permission.ACCESS_COARSE_LOCATION};
    public ViewGroup inputAmountView;
    public ViewGroup matchingView;
    public ViewGroup orderAcceptedView;
    public ViewGroup matchFailedView;
    public ViewGroup qrcodeNextView;

    public TextView cashInTv;
    public TextView cashOutTv;

    public TextView distanceSetTv;
    public PayAmountEditText amountInput;
    public Button nextButton;

    public ImageView supporterAvatar;
    public TextView supporterName;
    public TextView tradeLocation;
    public TextView tradeTime;
    public TextView tradeAmount;
    public TextView tradeFee;
    public TextView tradeVat;
    public ViewGroup tradeVatView;
    public TextView tradeTotal;
    public TextView cancelTv;
    public ImageView callIcon;

    /**
     * Created with the activity, so it runs on that thread's looper. Supporter queries and the 10
     * second order polls are posted here, and onDestroy clears them all.
     */
    public Handler handler = new Handler();

    @Override
    public IBasePresenter createPresenter() {
        return new CustomerCashOrderMapPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.p2p_customer_cash_order_now_map_activity;
    }

    @BindView(R.id.map_content)
    public ViewGroup mMapView;
    @BindView(R.id.title_view)
    public ViewGroup mTitleView;
    @OnClick(R.id.back_iv)
    public void onViewClick(View view) {
        finish();
    }

    public Unbinder unbinder;

    @Override
    public void setupView() {
        unbinder = ButterKnife.bind(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            final Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.md_white_1000));
            } else {
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(ContextCompat.getColor(this, R.color.base_purple_1_color));
            }
        }

        // Below M, location is granted at install, so the input panel is shown at once. Otherwise
        // it waits for onRequestPermissionsResult with request code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isGranted(locationPermissions)) {
            requestPermissions(locationPermissions, 10);
        } else {
            showInputAmountView();
        }
        // Runs on both permission paths so selectedDistance is set before queryLocationTask or the
        // next button reads it.
        initDistances();
    }

    @Override
    public void initData() {
        // Paired with unregister in onDestroy. The @Subscribe methods receive events only between
        // the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void processLogic() {
        super.processLogic();
        // showCustomerMatchedOrderResp and showError both hide this dialog.
        showLoadingDialog(true);
        CustomerCashOrderMapPresenter mapPresenter = (CustomerCashOrderMapPresenter) presenter;
        // Checks for an existing order on entry, so the screen resumes at the matching, accepted
        // or failed panel.
        RaldaRelApiProvider.Holder.INSTANCE.service.queryCustomerOrder().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new CustomerMatchedOrderObserver(mapPresenter));
    }

    @Override
    public void onMyLocationChange(LatLng latLng) {
    }



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty result array means the request got no answer. Nothing is shown in that case.
        if (grantResults.length <= 0) {
            return;
        }
        // One denied result shows a toast and leaves the screen without the input panel.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                ToastUtils.showShort(R.string.p2p_denied_location_permission_desc);
                return;
            }
        }
        switch (requestCode) {
            case 10: {
                showInputAmountView();
                // distanceSetTv was null when initDistances first ran if the permission was
                // pending. Reapplying the distance fills the label on the newly inflated panel.
                selectDistance(selectedDistance);
            }
            break;
            default:
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
    }

    @Override
    public void onRequestSupportersUpdate(LatLng location, int zoom) {
        // Debounce: each report cancels the pending query and reschedules it 200 ms out, so a
        // burst of map updates sends one request for the last location. The zoom value is not
        // used.
        this.location = location;
        handler.removeCallbacks(queryLocationTask);
        handler.postDelayed(queryLocationTask, 200);
    }

    public List<DistanceInfo> distanceList;
    public DistanceInfo selectedDistance;
    public LatLng location;
    public SelectDistanceDialog distanceDialog;

    public String orderNo;
    public CustomerMatchedOrderResp.DataBean matchedOrder;
    public boolean bottomPanelShown;

    /**
     * Reads location and selectedDistance when it runs, so both must be set by then.
     */
    public Runnable queryLocationTask = new Runnable() {
        @Override
        public void run() {
            SupportLocationReq req = new SupportLocationReq();
            req.setLatitude(location.latitude);
            req.setLongitude(location.longitude);
            req.setRadius(selectedDistance.distance);
            CustomerCashOrderMapPresenter mapPresenter = (CustomerCashOrderMapPresenter) presenter;
            RaldaRelApiProvider.Holder.INSTANCE.service.querySupporterLocation(req).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new SupportLocationObserver(mapPresenter));
        }
    };

    /**
     * Reposted every 10 seconds while the order status stays 0, and after each query error.
     */
    public Runnable queryOrderTask = new Runnable() {
        @Override
        public void run() {
            ((CustomerCashOrderMapPresenter) presenter).queryCustomerOrderByOrderNo(orderNo);
        }
    };

    @Override
    public void onItemClick(DistanceInfo item) {
        selectDistance(item);
        if (distanceDialog != null) {
            distanceDialog.dismiss();
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Next is enabled only for a non-empty, valid amount.
        if (amountInput.getAmountEditText().isInputEmpty() || !amountInput.getAmountEditText().hasPositiveAmount()) {
            nextButton.setEnabled(false);
        } else {
            nextButton.setEnabled(true);
        }
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View view) {
        AutoTrackEvents.trackViewOnClick(view);
        int id = view.getId();
        if (id == R.id.distance_set_tv) {
            // The dialog is created once and reused. Its callBack routes picks to onItemClick.
            if (distanceList == null || distanceList.isEmpty()) {
                initDistances();
            }
            if (distanceDialog == null) {
                distanceDialog = new SelectDistanceDialog(this);
                distanceDialog.setCancelable(true);
                distanceDialog.setCanceledOnTouchOutside(true);
                distanceDialog.callBack = this;
            }
            distanceDialog.show();
            SelectDistanceDialog dialog = distanceDialog;
            if (dialog != null) {
                // Each opening reloads the distance list and marks the current
                // selection. The adapter and content view are refreshed only if they exist.
                List<DistanceInfo> data = distanceList;
                dialog.distances = data;
                BaseRecyclerViewAdapter adapter = dialog.adapter;
                if (adapter != null) {
                    adapter.clearData();
                    dialog.adapter.addData(data);
                    dialog.adapter.notifyDataSetChanged();
                }
                if (dialog.recyclerView != null) {
                    dialog.updateListHeight();
                }
                distanceDialog.selectDistance(distanceDialog.selectedDistance = selectedDistance);
            }
        } else if (id == R.id.next_bt) {
            // No map location has been reported yet, so no order can be built and the click does
            // nothing.
            if (location == null) {
                return;
            }
            CustomerPreOrderReq req = new CustomerPreOrderReq();
            // Cash-in when cash-in is selected, otherwise cash-out. These are the same codes that
            // showOrderAccepted branches on.
            req.setBusinessType(cashInTv.isSelected() ? CustomerPreOrderReq.CASH_IN_TYPE : CustomerPreOrderReq.CASH_OUT_TYPE);
            req.setAmount(CommonUtils.doubleToCents(amountInput.getDoubleAmount()));
            req.setSearchDistance(selectedDistance.distance);
            req.setLatitude(location.latitude);
            req.setLongitude(location.longitude);
            // The search centre is the last location reported by the map. The customer's own
            // position is sent only when one is cached.
            LatLng userLocation = UserPrefs.getInstance().getLastKnownLocation();
            if (userLocation != null) {
                req.setCustomerLatitude(userLocation.latitude);
                req.setCustomerLongitude(userLocation.longitude);
            }
            CustomerCashPreviewActivity.start(this, req);
        } else if (id == R.id.cash_in_tv) {
            setCashTypeSelected(true);
        } else if (id == R.id.cash_out_tv) {
            setCashTypeSelected(false);
        } else if (id == R.id.call_icon) {
            // Reachable only from the accepted panel, which showOrderAccepted fills after setting
            // matchedOrder.
            CommonUtils.dialPhone(this, CommonUtils.stripCountryCode(matchedOrder.getAgentPhone()));
        } else if (id == R.id.cancel_tv) {
            CustomerCashOrderCancelActivity.start(this, matchedOrder.getOrderId());
        } else if (id == R.id.qrcode_next_view) {
            CustomerQrcodeActivity.start(this, matchedOrder.getOrderId());
        } else if (id == R.id.cancel_order_matching) {
            // Uses orderNo, because matchedOrder is null when matching started from an
            // OrderMatchingEvent.
            CustomerCashOrderCancelActivity.start(this, orderNo);
        } else if (id == R.id.confirm_bt) {
            showInputAmountView();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
        // Drops pending supporter queries and order polls so none runs after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderMatching(OrderMatchingEvent event) {
        // The event carries only the order number, so showMatching gets no order details and polls
        // by number.
        showMatching(null, event.getOrderNo());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTransferPushMessage(PushMessage event) {
        PushMessage.Content content = event.content;
        if (content == null) {
            return;
        }
        // Only these two message types are handled. All others are ignored.
        if (!"1411".equals(content.messageType)) {
            if (!"1410".equals(content.messageType)) {
                return;
            }
        }
        if (TextUtils.isEmpty(event.content.businessInfo)) {
            return;
        }
        CustomerMatchedOrderResp.DataBean data = new Gson().fromJson(event.content.businessInfo, CustomerMatchedOrderResp.DataBean.class);
        // The panel resets to amount input only when the push concerns the order currently shown.
        // Without a matched order the message is ignored.
        if (matchedOrder != null && matchedOrder.getOrderId().equals(data.getOrderId())) {
            showInputAmountView();
        }
    }

    public final void selectDistance(DistanceInfo dis) {
        if (dis == null) {
            return;
        }
        selectedDistance = dis;
        if (distanceSetTv != null) {
            distanceSetTv.setText(getString(R.string.p2p_within_distance_format_text, dis.distance));
        }
        // Looked up by the same tag showInputAmountView adds the map under. If no MapFragment is
        // found, only the label changes.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("map_fragment");
        if (fragment instanceof MapFragment) {
            MapFragment mapFragment = (MapFragment) fragment;
            mapFragment.setRadius(dis.distance);
        }
    }



    @Override
    public void showCustomerMatchedOrderResp(CustomerMatchedOrderResp resp) {
        showLoadingDialog(false);
        if (resp.isSuccess()) {
            CustomerMatchedOrderResp.DataBean data = resp.getData();
            if (data == null) {
                return;
            }
            // Status 1 shows the accepted panel, 2 the failed panel, and 0 the matching panel or
            // the OTP check. Any other value leaves the screen as it is.
            if (data.getOrderStatus() == 1) {
                showOrderAccepted(data);
            } else if (data.getOrderStatus() == 2) {
                showMatchFailed();
            } else if (data.getOrderStatus() == 0) {
                if (data.isRequireOtpVerify()) {
                    // The OTP screen gets the order id and business type. The matching panel is
                    // not shown on this path.
                    ARouter.getInstance()
                            .build("/p2p/check_palmpay_otp")
                            .withString("orderId", data.getOrderId())
                            .withInt("order_type", data.getBusinessType())
                            .navigation();
                } else {
                    showMatching(data, data.getOrderId());
                }
            }
        } else {
            ToastUtils.showLong(resp.getRespMsg());
        }
    }

    @Override
    public void showError(String error) {
        showLoadingDialog(false);
        ToastUtils.showLong(error);
    }

    @Override
    public void showSupportLocationResp(SupportLocationResp resp) {
        if (resp.isSuccess() && resp.getData() != null) {
            List<LatLng> list = new ArrayList<>();
            for (SupportLocationResp.DataBean bean : resp.getData()) {
                list.add(new LatLng(bean.getLatitude(), bean.getLongitude()));
            }

            Fragment fragment = getSupportFragmentManager().findFragmentByTag("map_fragment");
            if (!list.isEmpty() && fragment instanceof MapFragment) {
                MapFragment mapFragment = (MapFragment) fragment;
                if (!list.isEmpty() && mapFragment.map != null) {
                    for (LatLng latLng : list) {
                        // Positions already on the map are skipped, so repeated queries over the
                        // same area don't stack duplicate markers.
                        if (mapFragment.supporterLocations.contains(latLng)) {
                            continue;
                        }
                        mapFragment.addSupporterMarker(latLng);
                    }
                    // once many markers are shown, drop those outside the search radius
                    if (mapFragment.supporterMarkers.size() >= 100) {
                        for (LatLng latLng : mapFragment.supporterMarkers.keySet()) {
                            // The distance is cast to int before comparing, so a fraction is
                            // dropped: 1000.9 counts as within a radius of 1000.
                            if ((int) CommonUtils.getDistance(latLng, mapFragment.centerMarker.getPosition()) <= mapFragment.radius) {
                                continue;
                            }
                            // The marker is removed from the map as well as from the fragment's
                            // collection.
                            Marker marker = mapFragment.supporterMarkers.remove(latLng);
                            if (marker != null) {
                                marker.remove();
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void showQueryCustomerOrderResp(CustomerMatchedOrderResp resp) {
        // On a failed response no retry is posted, so polling stops here. A thrown error reposts
        // the poll instead.
        if (!resp.isSuccess()) {
            ToastUtils.showLong(resp.getRespMsg());
        } else {
            if (resp.getData().getOrderStatus() == 0) { // no order result yet, query again after 10 seconds
                handler.postDelayed(queryOrderTask, 10 * 1000);
            } else {
                // This clears every pending task on the handler, including a debounced supporter
                // query, not only the order poll.
                handler.removeCallbacksAndMessages(null);
                if (resp.getData().getOrderStatus() == 1) {
                    showOrderAccepted(resp.getData());
                } else {
                    showMatchFailed();
                }
            }
        }
    }

    @Override
    public void showQueryCustomerOrderError(String error) {
        // retry the query after 10 seconds
        handler.postDelayed(queryOrderTask, 10 * 1000);
    }

    public final void initDistances() {
        // Entries keep the resource array's order, and the first one becomes the default. The
        // array must hold at least one value, or get(0) throws.
        int[] values = getResources().getIntArray(R.array.p2p_distance_array);
        distanceList = new ArrayList<>();
        for (int value : values) {
            distanceList.add(new DistanceInfo(value));
        }
        selectDistance(distanceList.get(0));
    }

    public final void showInputAmountView() {
        // With matchedOrder cleared, later push messages are ignored until an order is accepted
        // again.
        matchedOrder = null;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag("map_fragment");
        if (fragment == null || !fragment.isVisible()) {
            MapFragment mapFragment = new MapFragment();
            mapFragment.offsetX = 0;
            // The map content is shifted up by 60 dp converted to pixels, e.g. 180 px at density
            // 3.0.
            mapFragment.offsetY = -SizeUtils.dp2px(60.0F);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.map_content, mapFragment, "map_fragment")
                    .commit();
        }
        setBottomPanelVisible(false, false);
        setMatchingVisible(false);
        if (matchFailedView != null) {
            matchFailedView.setVisibility(View.GONE);
        }

        // A ViewStub is replaced by its layout when inflated, so later lookups of its id return
        // null and the panel is inflated only once.
        ViewStub vs = (ViewStub) findViewById(R.id.customer_input_amount_view_stub);
        if (vs != null) {
            vs.inflate();
        }
        // Child views are looked up and listeners attached only on the first inflation. Later
        // calls just show the panel again.
        if (inputAmountView == null) {
            inputAmountView = (ViewGroup) findViewById(R.id.input_amount_view);
            cashInTv = (TextView) findViewById(R.id.cash_in_tv);
            cashOutTv = (TextView) findViewById(R.id.cash_out_tv);
            distanceSetTv = (TextView) findViewById(R.id.distance_set_tv);
            amountInput = (PayAmountEditText) findViewById(R.id.amount_input_et);
            amountInput.getAmountEditText().addTextChangedListener(this);
            amountInput.setCurrencySymbol(MainApplication.getCurrencySymbol());
            nextButton = (Button) findViewById(R.id.next_bt);
            nextButton.setEnabled(false);
            cashInTv.setOnClickListener(this);
            cashOutTv.setOnClickListener(this);
            distanceSetTv.setOnClickListener(this);
            nextButton.setOnClickListener(this);
            setCashTypeSelected(true);
        }
        setInputAmountVisible(true);
    }

    public final void setCashTypeSelected(boolean cashIn) {
        if (cashInTv != null) {
            cashInTv.setSelected(cashIn);
        }
        if (cashOutTv != null) {
            cashOutTv.setSelected(!cashIn);
        }
    }

    public final void setInputAmountVisible(boolean visible) {
        if (inputAmountView != null) {
            inputAmountView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * matchedOrder may be null, but orderNo must be set, because polling starts at once with it.
     */
    public final void showMatching(CustomerMatchedOrderResp.DataBean matchedOrder, String orderNo) {
        this.matchedOrder = matchedOrder;
        this.orderNo = orderNo;
        setInputAmountVisible(false);

        ViewStub vs = (ViewStub) findViewById(R.id.customer_matching_view_stub);
        if (vs != null) {
            vs.inflate();
        }
        if (matchingView == null) {
            matchingView = (ViewGroup) findViewById(R.id.customer_matching_view);
            TextView matchingMsg = (TextView) findViewById(R.id.matching_msg);
            TextView cancel = (TextView) findViewById(R.id.cancel_order_matching);
            cancel.setOnClickListener(this);
            setCashTypeSelected(true);
        }
        setMatchingVisible(true);
        if (matchedOrder != null) {
            // The search distance is truncated to int, e.g. 2.7 becomes 2.
            selectDistance(new DistanceInfo((int) matchedOrder.getSearchDistance()));
        }
        ((CustomerCashOrderMapPresenter) presenter).queryCustomerOrderByOrderNo(this.orderNo);
    }

    public final void setMatchingVisible(boolean visible) {
        if (matchingView != null) {
            matchingView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * This panel stays until confirm_bt calls showInputAmountView, which hides it.
     */
    public final void showMatchFailed() {
        setInputAmountVisible(false);
        setMatchingVisible(false);
        ViewStub vs = (ViewStub) findViewById(R.id.customer_match_failed_stub);
        if (vs != null) {
            vs.inflate();
        }
        if (matchFailedView == null) {
            matchFailedView = (ViewGroup) findViewById(R.id.match_failed_view);
            findViewById(R.id.confirm_bt).setOnClickListener(this);
            setCashTypeSelected(true);
        }

        if (matchFailedView != null) {
            matchFailedView.setVisibility(View.VISIBLE);
        }
    }

    public final void showOrderAccepted(CustomerMatchedOrderResp.DataBean matchedOrder) {
        // A null order is ignored, and the current panel stays.
        if (matchedOrder == null) {
            return;
        }
        this.matchedOrder = matchedOrder;

        LatLng destination = new LatLng(matchedOrder.getLatitude(), matchedOrder.getLongitude());
        RouteFragment routeFragment = new RouteFragment();
        Bundle fragBundle = new Bundle();
        fragBundle.putParcelable("to", destination);
        routeFragment.setArguments(fragBundle);
        getSupportFragmentManager().beginTransaction()
                .add(R.id.map_content, routeFragment, null)
                .commit();

        // Each map tap flips the bottom panel, and the title slides in while the panel is shown
        // and out while it is hidden.
        routeFragment.mapClickListener = new GoogleMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                bottomPanelShown = !bottomPanelShown;
                setBottomPanelVisible(bottomPanelShown, true);
                if (bottomPanelShown) {
                    if (slideTopInAnim == null) {
                        slideTopInAnim = AnimationUtils.loadAnimation(CustomerCashOrderMapActivity.this, R.anim.slide_top_in);
                    }
                    mTitleView.startAnimation(slideTopInAnim);
                    mTitleView.setVisibility(View.VISIBLE);
                } else {
                    if (slideTopOutAnim == null) {
                        slideTopOutAnim = AnimationUtils.loadAnimation(CustomerCashOrderMapActivity.this, R.anim.slide_top_out);
                    }
                    mTitleView.startAnimation(slideTopOutAnim);
                    mTitleView.setVisibility(View.GONE);
                }
            }
        };

        setInputAmountVisible(false);
        setMatchingVisible(false);
        ViewStub vs = (ViewStub) findViewById(R.id.customer_order_accepted_view_stub);
        if (vs != null) {
            vs.inflate();
        }
        if (orderAcceptedView == null) {
            orderAcceptedView = (ViewGroup) findViewById(R.id.order_accepted_view);
            supporterAvatar = (ImageView) findViewById(R.id.supporter_avatar);
            supporterName = (TextView) findViewById(R.id.supporter_name);
            tradeLocation = (TextView) findViewById(R.id.trade_location);
            tradeTime = (TextView) findViewById(R.id.trade_time);
            tradeAmount = (TextView) findViewById(R.id.trade_amount);
            tradeFee = (TextView) findViewById(R.id.trade_fee);
            tradeVat = (TextView) findViewById(R.id.trade_vat);
            tradeVatView = (ViewGroup) findViewById(R.id.trade_vat_view);
            tradeTotal = (TextView) findViewById(R.id.trade_total);
            cancelTv = (TextView) findViewById(R.id.cancel_tv);
            cancelTv.setOnClickListener(this);
            qrcodeNextView = (ViewGroup) findViewById(R.id.qrcode_next_view);
            qrcodeNextView.setOnClickListener(this);
            callIcon = (ImageView) findViewById(R.id.call_icon);
            callIcon.setOnClickListener(this);
        }
        setBottomPanelVisible(true, false);
        CommonUtils.loadAvatar(this, matchedOrder.getAgentHeadImage(), supporterAvatar);
        supporterName.setText(matchedOrder.getAgentFullName());
        tradeLocation.setText(matchedOrder.getTradeAddressTitle());
        tradeTime.setText(getString(R.string.p2p_expected_trading_time_format_text, CommonUtils.formatDateTime(matchedOrder.getPlannedTradingTime())));
        if (matchedOrder.getBusinessType() == CustomerPreOrderReq.CASH_IN_TYPE) { // for cash in
            tradeAmount.setText(CommonUtils.formatAmount(matchedOrder.getAmount()));
            tradeFee.setText(CommonUtils.formatAmount(matchedOrder.getAgentFee()));
            tradeVat.setText(CommonUtils.formatAmount(matchedOrder.getAgentVat()));
            tradeTotal.setText(CommonUtils.getAmountWithCurrency(matchedOrder.getAgentPayAmount()));
        } else { // for cash out
            tradeAmount.setText(CommonUtils.formatAmount(matchedOrder.getAmount()));
            tradeFee.setText(CommonUtils.formatAmount(matchedOrder.getCustomerFee()));
            tradeVat.setText(CommonUtils.formatAmount(matchedOrder.getCustomerVat()));
            tradeTotal.setText(CommonUtils.getAmountWithCurrency(matchedOrder.getCustomerPayAmount()));
        }
        // INVISIBLE hides the VAT row but keeps its space in the layout.
        if (MainApplication.isGhana()) {
            tradeVatView.setVisibility(View.INVISIBLE);
        }
    }

    public final void setBottomPanelVisible(boolean visible, boolean animated) {
        // Keeps the flag in step with the real state, so the map-tap toggle starts from what is
        // shown.
        bottomPanelShown = visible;
        if (visible) {
            if (slideBottomInAnim == null) {
                slideBottomInAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_in);
            }
            if (orderAcceptedView != null) {
                if (animated) {
                    orderAcceptedView.startAnimation(slideBottomInAnim);
                }
                orderAcceptedView.setVisibility(View.VISIBLE);
            }
        } else {
            if (slideBottomOutAnim == null) {
                slideBottomOutAnim = AnimationUtils.loadAnimation(this, R.anim.slide_bottom_out);
            }
            if (orderAcceptedView != null) {
                if (animated) {
                    orderAcceptedView.startAnimation(slideBottomOutAnim);
                }
                orderAcceptedView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Loaded on first use and reused for every later toggle.
     */
    public Animation slideBottomInAnim;
    public Animation slideBottomOutAnim;
    public Animation slideTopInAnim;
    public Animation slideTopOutAnim;
}
