/*
 * Shows the detail of one airtime top-up order, opened through the /airtime/billdetail route.
 * setupView binds the layout's views, hides the share icon and the point rows, and shows the
 * branch and staff rows depending on StringBuilderUtils.isBranchHidden. initData then resolves the
 * order number and fetches the order detail on an io thread. The result goes to BillDetailCallback
 * on the main thread. The shared click listener opens customer service or shares the order using
 * the billDetail field, and the static openReceipt routes to the receipt screen.
 */
package com.galviza.palmpay.airtime.ui;

import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import app.util.StringBuilderUtils;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.airtime.R;
import com.galviza.palmpay.airtime.bean.AirtimeBillDetail;
import airtime.loan.callbacks.BillDetailCallback;
import airtime.loan.callbacks.ShareOrderCallback;
import app.airtime.network.AirtimeServiceClient;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import com.galviza.palmpay.core.bean.req.ShareOrderReq;
import com.galviza.palmpay.core.db.entity.User;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * <p>Description: Bill details of top-up cell phone bills. </p>
 */
@Route(path = "/airtime/billdetail")
public class AirtimeBillDetailActivity extends BaseActivity {
    /**
     * Filled by ARouter injection in setupView; initData falls back to other sources while it is
     * still empty.
     */
    @Autowired(name = "orderNo")
    public String orderNo;

    public ModelBillDetailTitle billTitleArea;
    public TextView tradingNumberTv;
    public TextView orderDateTv;
    public TextView postDateTv;
    public TextView transIdTv;

    //账单信息区域: 手机号码
    public ModelTitleContentImg phoneNumberView;
    //账单类型
    public ModelTitleContentImg billTypeView;

    public LinearLayout hintTvContainer;

    //金额区域
    public ModelAmountList amountList;
    //分行
    public ModelTitleContentImg branchView;
    //员工姓名
    public ModelTitleContentImg staffNameView;
    //错误原因区域容器
    public LinearLayout errorReasonArea;
    //错误原因描述文本
    public TextView errorReasonTv;
    //联系客服文本
    public TextView contactServiceTv;
    //联系客服区域容器
    public RelativeLayout contactServiceArea;

    public TextView receiptBtn;
    public ModelTitleContentImg payMethodMessageView;

    /**
     * The share branch of clickListener dereferences billDetail.data, so a loaded detail must be
     * present before that branch runs.
     */
    public AirtimeBillDetail billDetail;

    /**
     * Routes to /trans/receipt with the given order data and extra_type "71", the same value
     * shareOrder sends as transType.
     */
    public static void openReceipt(String orderData, View view){
        ARouter.getInstance().build("/trans/receipt").
                withString("orderData",orderData).
                withString("extra_type","71").navigation();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_bill_detail;
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        receiptBtn = findViewById(R.id.receipt_btn);
        payMethodMessageView = findViewById(R.id.atubd_pay_method_message);

        phoneNumberView = findViewById(R.id.atubd_phone_number);
        billTypeView = findViewById(R.id.atubd_bill_type);
        tradingNumberTv = findViewById(R.id.atubd_trading_number_tv);
        orderDateTv = findViewById(R.id.atubd_order_date_tv);
        transIdTv = findViewById(R.id.atubd_trans_id_tv);
        postDateTv = findViewById(R.id.atubd_post_date_tv);
        TextView hintTv = findViewById(R.id.atubd_hint_tv);
        hintTvContainer = findViewById(R.id.atubd_hint_tv_container);
        amountList = findViewById(R.id.atubd_amount_list);

        errorReasonArea = findViewById(R.id.atubd_error_reason_area);
        errorReasonTv = findViewById(R.id.atubd_error_reason_tv);
        contactServiceArea = findViewById(R.id.atubd_contact_service_area);
        contactServiceTv = findViewById(R.id.atubd_contact_service_tv);


        billTitleArea = findViewById(R.id.atubd_title_info_area);
        billTitleArea.title.setText(R.string.core_top_up_airtime);
        billTitleArea.icon.setImageResource(R.drawable.bill_topup_airtime);
        // The share icon gets its image and the shared clickListener but is left GONE, so it takes
        // no taps unless something makes it visible.
        billTitleArea.shareIcon.setVisibility(View.GONE);
        billTitleArea.shareIcon.setImageResource(R.drawable.share);
        billTitleArea.shareIcon.setOnClickListener(clickListener);
        billTitleArea.shareIcon.setVisibility(View.GONE);

        
        // The point rows are hidden, the total is not highlighted, and the commission row is shown
        // for every order, whatever data later loads.
        amountList.pointsUsed.setVisibility(View.GONE);
        amountList.pointsEarned.setVisibility(View.GONE);
        amountList.total.setHighlighted(false);
        amountList.setCommissionVisible(true);
        
        branchView = findViewById(R.id.atubd_branch);
        staffNameView = findViewById(R.id.atubd_staff_name);

        // The branch and staff rows become visible only when isBranchHidden returns false;
        // otherwise they keep the visibility the layout gives them.
        if (!StringBuilderUtils.isBranchHidden()){
            branchView.setVisibility(View.VISIBLE);
            staffNameView.setVisibility(View.VISIBLE);
        }

        amountList.cashCommission.setHighlighted(false);
        billTypeView.contentTv.setText(R.string.core_top_up_airtime);
        contactServiceTv.setOnClickListener(clickListener);

        // When MainApplication.isGhana() is true, the amount list leaves compact fee mode;
        // otherwise it keeps the view's own setting.
        if (MainApplication.isGhana()) {
            amountList.setCompactFee(false);
        }

        ARouter.getInstance().inject(this);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View v) {
            // Each tap is reported to auto-tracking before it is dispatched by view id.
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.atubd_contact_service_tv) {
                StringBuilderUtils.navigate("/main/callme");
            }else if (id == R.id.imageViewShare){
                long amount = billDetail.data.payAmount;
                String orderNo = billDetail.data.orderNo;
                shareOrder(orderNo, amount);
            }
        }
    };

    @Override
    public void processLogic() {}

    @Override
    public void initData() {
        // The order number is resolved in priority order: the injected value, then the intent's
        // "orderNo" extra, then the "orderNo" query parameter of the intent's data URI. Each later
        // source is tried only while the value is still null or empty. For example, with no extra
        // and a data URI whose query is orderNo=A1, orderNo ends as "A1".
        if (TextUtils.isEmpty(orderNo)) {
            orderNo = getIntent().getStringExtra("orderNo");
        }
        Uri data = getIntent().getData();
        if (null != data && TextUtils.isEmpty(orderNo)) {
            orderNo = data.getQueryParameter("orderNo");
        }
        // The detail request runs on the io scheduler, and its result is delivered on the main
        // thread to a BillDetailCallback holding this activity. No check stops an empty orderNo
        // from being sent.
        AirtimeServiceClient.ServiceHolder.instance.airtimeService.airtimeOrderDetailV2(orderNo)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BillDetailCallback(this));
    }

    private void shareOrder(String orderNo, long amount){
        // A loading dialog is shown before the share request is built.
        showLoadingDialog(true);
        ShareOrderReq req = new ShareOrderReq();
        req.orderNo = orderNo;
        // transType "71" matches the extra_type that openReceipt sends.
        req.transType = "71";
        // The current user is read on the calling thread and passed, together with this activity
        // and the amount, to ShareOrderCallback.
        User user = MainApplication.getInstance().getCurrentUser();
        ApiClient.Holder.INSTANCE.apiService.shareOrder(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareOrderCallback(this,user,amount));
    }
}
