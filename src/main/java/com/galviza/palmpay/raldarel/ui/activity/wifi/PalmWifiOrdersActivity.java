/*
 * Lists the user's Wi-Fi applications as cards showing the shop, the assigned contact, the apply
 * time, the process status and the deposit state. Each card offers actions to pay a deposit or
 * call a contact. setupView builds a vertical list with 10dp below each card and with refresh and
 * load-more disabled. Each resume shows a loading dialog and queries the application history on an
 * IO thread, then hands the result to a WifiOrdersSubscriber on the main thread. OrderListAdapter
 * decides for each row whether the pay button appears and which deposit text shows. Its view
 * holder opens the deposit payment screen or a call-options dialog.
 */
package com.galviza.palmpay.raldarel.ui.activity.wifi;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.galviza.palmpay.raldarel.bean.rsp.ApplyWifiHistoryRsp;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.base2.BaseActivity;
import app.analytics.DisplayUtils;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.remote.RaldaRelApiProvider;
import app.p2p.wifi.subscriber.WifiOrdersSubscriber;
import p2p.dialog.CallOptionsDialog;

import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/p2p/palmwifi_order_list")
public class PalmWifiOrdersActivity extends BaseActivity {

    public ModelTitleBar titleBar;

    public SwipeRecyclerView wifiList;

    public OrderListAdapter adapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, PalmWifiOrdersActivity.class));
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_palm_wifi_orders;
    }

    @Override
    public void setupView() {
        wifiList = (SwipeRecyclerView) findViewById(ViewIds.wifiList);
        wifiList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL,
                false));
        // Adds 10dp below each card, converted to pixels for the device density. Calling super
        // first clears the rect before the bottom inset is set.
        wifiList.getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                outRect.bottom = SizeUtils.dp2px(10);
            }
        });
        // Swipe refresh and load-more are off because one query per resume fills the list.
        wifiList.setRefreshEnable(false);
        wifiList.setLoadMoreEnable(false);
        adapter = new OrderListAdapter(this);
        wifiList.getRecyclerView().setAdapter(adapter);

        titleBar = (ModelTitleBar) findViewById(ViewIds.titleBar);
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onResume() {
        super.onResume();
        showLoadingDialog(true);
        // Runs on every resume, so the history query runs again after returning from the payment
        // screen.
        RaldaRelApiProvider.Holder.INSTANCE.api.queryApplyWifiHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new WifiOrdersSubscriber(this));
    }

    /**
     * Static and takes the activity explicitly, so code that holds only the activity reference can
     * end the list's loading state. It needs setupView to have created wifiList.
     */
    public static void stopRefreshing(PalmWifiOrdersActivity activity) {
        activity.wifiList.complete();
        activity.wifiList.setRefreshing(false);
    }


    public class OrderListAdapter extends BaseRecyclerViewAdapter<ApplyWifiHistoryRsp.DataBean> {

        public OrderListAdapter(Context context) {
            super(context);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(context).inflate(LayoutId.p2p_layout_item_palm_wifi_orders, parent, false);
            return new OrderViewHolder(v);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OrderViewHolder vh = (OrderViewHolder) holder;
            ApplyWifiHistoryRsp.DataBean item = dataList.get(position);
            vh.nameText.setText(item.shopName);
            // The address field shows the assignee name. The phone goes through normalizePhone
            // before display.
            vh.addressText.setText(DisplayUtils.formatLabelValue(StringResources.p2p_bd, item.assigneeName));
            vh.phoneText.setText(DisplayUtils.formatLabelValue(StringResources.p2p_mobile_number, CommonUtils.normalizePhone(item.assigneePhone)));
            vh.timeText.setText(DisplayUtils.formatLabelValue(StringResources.p2p_apply_time, TimeUtils.millis2String(item.createTime)));

            // processStatus 5 disables the status text and any other value enables it. Both states
            // are set because rows are recycled.
            if (item.processStatus == 5) {
                vh.stateText.setEnabled(false);
            } else {
                vh.stateText.setEnabled(true);
            }

            vh.stateText.setText(item.processStatusStr);

            // paymentStatus 2 hides the deposit text. The text itself is chosen in this order: the
            // refund amount when refundAmount > 0, otherwise the unpaid string for status 0, the
            // order amount for status 1, and empty otherwise. For example, refundAmount 0, status
            // 1 and orderAmount 500 shows the paid string with 500 formatted.
            if (item.paymentStatus == 2) {
                vh.payStateText.setVisibility(View.GONE);
            } else {
                vh.payStateText.setVisibility(View.VISIBLE);
            }
            // A refund takes precedence over the payment state
            vh.payStateText.setText(item.refundAmount > 0 ? getOuterActivity().getString(StringResources.p2p_deposit_paid, CommonUtils
                    .formatCurrencyAmount(item.refundAmount)) : (item.paymentStatus == 0 ? getOuterActivity().getString(StringResources.p2p_deposit_unpaid)
                    : (item.paymentStatus == 1 ? getOuterActivity().getString(StringResources.p2p_deposit_paid, CommonUtils.formatCurrencyAmount(item.orderAmount)) : "")));

            // Pay appears only while paymentStatus is 0 and processStatus is 1, 2 or 3; for
            // example, paymentStatus 0 with processStatus 4 hides it. The listener is bound again
            // on each bind, so it captures this row's item and not that of a recycled row.
            if (item.paymentStatus == 0 && (item.processStatus == 1 || item.processStatus == 2 ||
            item.processStatus == 3)) {
                vh.payButton.setVisibility(View.VISIBLE);
                vh.payButton.setOnClickListener(view -> vh.onPayClick(item, view));
            } else {
                vh.payButton.setVisibility(View.GONE);
            }

            // Bound again on every bind for the same reason, so the call uses the current item's
            // contacts.
            vh.callIcon.setOnClickListener(view -> vh.onCallClick(item, view));
        }


        /**
         * Gives the adapter the enclosing activity for reading formatted string resources.
         */
        private PalmWifiOrdersActivity getOuterActivity() {
            return PalmWifiOrdersActivity.this;
        }

        public class OrderViewHolder extends BaseViewHolder {

            public TextView nameText, stateText, payStateText, addressText,
                    phoneText, timeText, payButton;

            public ImageView callIcon;

            public OrderViewHolder(@NonNull View itemView) {
                super(itemView);
                nameText = (TextView) itemView.findViewById(ViewIds.tvName);
                stateText = (TextView) itemView.findViewById(ViewIds.tvState);
                payStateText = (TextView) itemView.findViewById(ViewIds.tvPayState);
                addressText = (TextView) itemView.findViewById(ViewIds.tvAddress);
                phoneText = (TextView) itemView.findViewById(ViewIds.tvPhone);
                timeText = (TextView) itemView.findViewById(ViewIds.tvTime);
                payButton = (TextView) itemView.findViewById(ViewIds.tvPay);
                callIcon = (ImageView) itemView.findViewById(ViewIds.call_icon);
            }

            public void onPayClick(ApplyWifiHistoryRsp.DataBean item, View view) {
                // Passes only the order amount, merchant id and router id to the payment screen.
                PalmWifiPayDepositActivity.start(PalmWifiOrdersActivity.this, item.orderAmount, item.merchantId, item.routerId);
            }

            public void onCallClick(ApplyWifiHistoryRsp.DataBean item, View view) {
                // Each option is a label formatted with the contact's name, followed by a colon
                // and the raw phone number. Unlike the row text, this number is not normalized.
                String bdName = PalmWifiOrdersActivity.this.getString(StringResources.p2p_str_call_bd, item.assigneeName) + ":" +
                        item.assigneePhone;
                // TextUtils.isEmpty treats null and empty alike, so with no dsPhone only the
                // assignee option is offered; otherwise both options are.
                if (TextUtils.isEmpty(item.dsPhone)) {
                    CallOptionsDialog callOptionsDialog = new CallOptionsDialog(PalmWifiOrdersActivity.this);
                    callOptionsDialog.showOptions(bdName);
                } else {
                    String dsName = PalmWifiOrdersActivity.this.getString(StringResources.p2p_str_call_ds, item.dsName) + ":" +
                            item.dsPhone;
                    CallOptionsDialog callOptionsDialog = new CallOptionsDialog(PalmWifiOrdersActivity.this);
                    callOptionsDialog.showOptions(bdName, dsName);
                }

            }

        }

    }


}
