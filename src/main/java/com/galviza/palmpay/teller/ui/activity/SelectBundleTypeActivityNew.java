/*
 * Shows an operator's bundle list for a phone number in a LinearLayout container and leads a
 * chosen bundle to payment confirmation. setupView injects the routed extras, sets a white status
 * bar and finds the container. initData then sends one unfiltered queryBundleTypeList request,
 * whose response goes to SelectBundleTypeNewCallback. On a tap, the public itemClickListener turns
 * the tapped BundleType into payment details and routes onward.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.teller.bean.PaymentItemBean;
import com.galviza.palmpay.teller.bean.QueryBundleTypeListReq;
import com.galviza.palmpay.teller.bean.QueryBundleTypeListRsp;

import app.base2.BaseActivity;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.teller.api.TellerApiClient;
import teller.bill.callback.SelectBundleTypeNewCallback;
import app.util.CommonUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/quick_teller/bundle_type_list_v1")
public class SelectBundleTypeActivityNew extends BaseActivity {

    @Autowired(name = "PHONE_NUMBER")
    public String phoneNumber;
    @Autowired(name = "OPERATOR_LOGO_URL")
    public String operatorLogoUrl;
    @Autowired(name = "OPERATOR_CODE")
    public String operatorCode;

    @Override
    public int getLayoutId() {
        return LayoutRes.qt_activity_bundle_type_list1;
    }

    public LinearLayout container;
    /**
     * Created empty on each initData call, before the request is sent.
     */
    public List<QueryBundleTypeListRsp.BundleType> bundleTypes;

    @Override
    public void initData() {
        bundleTypes = new ArrayList<>();
        // The request reads operatorCode and phoneNumber, which are set only after the injection
        // in setupView has run.
        showLoadingDialog(true);
        QueryBundleTypeListReq req = new QueryBundleTypeListReq();
        req.setChannel(operatorCode);
        // The prefix from CommonUtils is joined directly to the routed number, with no separator.
        req.setMobileNo(CommonUtils.getPhonePrefix() + phoneNumber);
        TellerApiClient.SingletonHolder.INSTANCE.apiService.queryBundleTypeList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SelectBundleTypeNewCallback(this));
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        // Injects the @Autowired fields
        ARouter.getInstance().inject(this);
        initStatusBar(Color.WHITE);
        container = findViewById(ViewIds.qabtl_list_container);
    }

    /**
     * Builds a PaymentItemBean from the tapped BundleType plus the routed operator code and logo.
     * It then routes to confirm payment with the phone number as customerId, the bundle amount,
     * and a SUB_ORDER_TYPE extra of "5_1", which the handler in SelectBundleTypeActivity does not
     * send.
     */
    public BaseRecyclerViewAdapter.ItemViewOnClickListener itemClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
        @Override
        public void OnItemViewOnClick(View view, Object data, RecyclerView.ViewHolder holder) {

            QueryBundleTypeListRsp.BundleType item = (QueryBundleTypeListRsp.BundleType) data;
            PaymentItemBean paymentItemBean = new PaymentItemBean();
            paymentItemBean.billerId = operatorCode;
            paymentItemBean.billerName = item.getBillerName();
            paymentItemBean.institutionLogo = operatorLogoUrl;
            paymentItemBean.categoryId = item.getCategoryId();
            paymentItemBean.paymentItemName = item.getShortName();
            paymentItemBean.paymentItemId = item.getPaymentItemId();
            ARouter.getInstance().build("/quick_teller/confirm_payment_order")
                .withParcelable("payment_item", paymentItemBean)
                .withString("customerId", phoneNumber)
                .withLong("amount", item.getAmount())
                    .withString("SUB_ORDER_TYPE", "5_1")
                .navigation();
        }
    };

}
