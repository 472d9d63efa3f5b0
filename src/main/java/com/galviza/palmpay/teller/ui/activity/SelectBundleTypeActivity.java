/*
 * Lists the data bundles an operator offers for a phone number and sends the chosen one on to
 * payment confirmation. setupView injects the routed extras, wires a RecyclerView to a
 * BundleListAdapter and prepares a time-type dialog. initData then shares one list between the
 * activity and the adapter and calls loadBundleTypes, whose response refills that list in place.
 * When MainApplication.isGhana() is true, initData also sends a bundle group request, which
 * SelectBundleTypeCallback handles. A pick in the dialog reloads the list filtered by plan name,
 * and tapping a bundle routes to the confirm-payment screen.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.TimeType;
import com.galviza.palmpay.core.dialog.SelectTimeTypeDialog;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.teller.bean.PaymentItemBean;
import com.galviza.palmpay.teller.bean.QueryBundleTypeListReq;
import com.galviza.palmpay.teller.bean.QueryBundleTypeListRsp;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.res5.LayoutRes;
import app.res5.ViewIds;
import app.teller.api.TellerApiClient;
import app.teller.ui.adapter.BundleListAdapter;
import teller.bill.callback.SelectBundleTypeCallback;
import app.util.CommonUtils;
import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/quick_teller/bundle_type_list")
public class SelectBundleTypeActivity extends BaseActivity {

    @Autowired(name = "PHONE_NUMBER")
    public String phoneNumber;
    @Autowired(name = "OPERATOR_LOGO_URL")
    public String operatorLogoUrl;
    @Autowired(name = "OPERATOR_CODE")
    public String operatorCode;
    public BundleListAdapter adapter;
    public RelativeLayout selectTimeLayout;
    public SelectTimeTypeDialog timeTypeDialog;
    public RecyclerView recyclerView;
    public List<TimeType> timeTypes;

    /**
     * Once initData runs, this is the same list object as adapter.dataList, so changes made here
     * appear in the adapter after notifyDataSetChanged.
     */
    public List<QueryBundleTypeListRsp.BundleType> bundleTypes;
    /**
     * Stays null until the dialog reports a pick; while it is null, requests carry no plan name.
     */
    public TimeType selectedTimeType;

    @Override
    public int getLayoutId() {
        return LayoutRes.activity_bundle_type_list;
    }

    @Override
    public void initData() {

        // adapter is only created in setupView, so setupView must already have run or the
        // adapter.dataList assignment below fails.
        timeTypes = new ArrayList<>();
        ArrayList<QueryBundleTypeListRsp.BundleType> items = new ArrayList<>();
        bundleTypes = items;
        adapter.dataList = items;
        if (MainApplication.isGhana()) {
            showLoadingDialog(true);
            QueryBundleTypeListReq req = new QueryBundleTypeListReq();
            req.setChannel(operatorCode);
            // The mobile number sent is CommonUtils.getPhonePrefix() joined directly to the routed
            // phone number, with no separator.
            req.setMobileNo(CommonUtils.getPhonePrefix() + phoneNumber);
            TellerApiClient.SingletonHolder.INSTANCE.apiService.queryBundleGroup(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SelectBundleTypeCallback(this));

        }
        // This call runs in every case, so when isGhana() is true two requests go out and the
        // loading dialog is switched on twice.
        loadBundleTypes();


    }

    @Override
    public void processLogic() {
    }

    @Override
    public void setupView() {
        // Injects the @Autowired fields
        ARouter.getInstance().inject(this);

        selectTimeLayout = findViewById(ViewIds.select_time_ll);
        recyclerView = findViewById(ViewIds.abtl_operator_rcv);
        adapter = new BundleListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Each tap turns the tapped BundleType into a PaymentItemBean, using the routed operator
        // code and logo for the biller fields. It then routes to confirm payment with the phone
        // number as customerId and the bundle amount as a long.
        adapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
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
                        .withLong("amount", item.getAmount()).navigation();
            }
        };
        // The time row starts hidden, so its listener only opens the dialog once something makes
        // the row visible.
        selectTimeLayout.setVisibility(View.GONE);
        selectTimeLayout.setOnClickListener(timeSelectClickListener);
        timeTypeDialog = new SelectTimeTypeDialog(this);
        timeTypeDialog.callBack = new SelectTimeTypeDialog.CallBack() {
            @Override
            public void onTypeSelected(TimeType time) {
                // When nothing was chosen before, or the plan name check sees a different plan,
                // the pick is stored, the list reloads and the dialog closes; otherwise no request
                // is made and the dialog stays open.
                if (selectedTimeType == null || selectedTimeType.getPlanName() != time.getPlanName()) {
                    selectedTimeType = time;
                    loadBundleTypes();
                    timeTypeDialog.dismiss();
                }
            }
        };
    }


    /**
     * This listener is built during construction, before setupView, but it only reads
     * timeTypeDialog at click time, after setupView has set it.
     */
    public View.OnClickListener timeSelectClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            final int id = v.getId();
            if (id == ViewIds.select_time_ll) {
                timeTypeDialog.show();
            }
        }
    };

    public void loadBundleTypes() {
        showLoadingDialog(true);
        QueryBundleTypeListReq req = new QueryBundleTypeListReq();
        req.setChannel(operatorCode);
        req.setMobileNo(CommonUtils.getPhonePrefix() + phoneNumber);
        // A plan name is added only for a picked time type whose channel is not "all_channel";
        // that channel, like having no pick, asks for the unfiltered list.
        if (selectedTimeType != null && !"all_channel".equals(selectedTimeType.getChannel())) {
            req.setPlanName(selectedTimeType.getPlanName());
        }
        TellerApiClient.SingletonHolder.INSTANCE.apiService.queryBundleTypeList(req).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver() {
            @Override
            public void onSuccess(Object baseResponse) {
                QueryBundleTypeListRsp rsp = (QueryBundleTypeListRsp) baseResponse;
                showLoadingDialog(false);
                if (rsp.isSuccess()) {
                    if (rsp.getData() != null) {
                        // The list is cleared and refilled rather than replaced, because the
                        // adapter holds a reference to this exact list object.
                        bundleTypes.clear();
                        bundleTypes.addAll(rsp.getData());
                        adapter.notifyDataSetChanged();
                    } else {
                        // Null data keeps whatever the list already shows.
                        ToastUtils.showShort("No data");
                    }
                } else {
                    // A response flagged unsuccessful shows the server message and leaves the list
                    // unchanged.
                    ToastUtils.showLong(rsp.getRespMsg());
                }

            }

            @Override
            public void onSubscribe(Disposable disposable) {
                addSubscription(disposable);
            }

            @Override
            public void onFailure(String msg) {
                // A transport failure hides the dialog and shows msg; the list stays as it was.
                showLoadingDialog(false);
                ToastUtils.showLong(msg);

            }
        });
    }
}
