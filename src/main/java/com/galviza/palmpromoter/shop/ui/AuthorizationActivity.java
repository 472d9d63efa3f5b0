/*
 * Shows one staff member's per-product permission switches and an account-status switch, and saves
 * each change as soon as it is toggled. setupView must run before initData, because initData
 * writes adapter.mode and the adapter is created in setupView. initData reads the member id, staff
 * id and account-control flag from the intent, wires the account switch to updateStaff, then loads
 * the permissions through loadAuthList. The permission list is shared in place between the
 * activity and AuthListAdapter. finish posts an EventBus update event if the account switch was
 * used.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.rsp.GetStaffAuthRsp;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.adapter.AuthListAdapter;
import com.galviza.palmpromoter.shop.bean.AuthSetReq;
import com.galviza.palmpromoter.shop.bean.req.UpDateStaffReq;

import app.util.StringBuilderUtils;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.main.shop.promoter.R;
import app.shop.callback.AuthLevelObserver;
import app.shop.callback.AuthorizationSaveObserver;
import app.shop.stats.SwitchItemHolder;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class AuthorizationActivity extends BaseActivity {

    /**
     * Row view holding the account-status switch. It is wrapped by accountStatusHolder in
     * setupView.
     */
    public View accountStatusView;
    public SwitchItemHolder accountStatusHolder;
    public RecyclerView recyclerView;

    /**
     * This is the same list instance as adapter.dataList, so it must be changed in place and never
     * reassigned.
     */
    public List<GetStaffAuthRsp.DataBean> authList;

    /**
     * Created in setupView. Its checkedListener sends the permission request for a single row.
     */
    public AuthListAdapter adapter;
    public String memberId;
    public String staffId;
    /**
     * Set as soon as an account-status request is sent, whatever its outcome. finish reads it to
     * decide whether to notify listeners.
     */
    public boolean accountChanged;
    /**
     * 1 means the account is enabled, and any other value (0 when the extra is missing) means
     * disabled. It also sets the adapter's display mode.
     */
    public int accountControl;

    @Override
    public int getLayoutId() {
        return R.layout.shop_activity_authorization;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            memberId = intent.getStringExtra("MEMBER_ID");
            staffId = intent.getStringExtra("STAFF_ID");
            accountControl = intent.getIntExtra("ACCOUNT_CONTRAL",0);
            // The mode changes how existing rows render, so the adapter is told to redraw even
            // though its data is unchanged.
            adapter.mode = accountControl;
            adapter.notifyDataSetChanged();
        }

        // The initial state is set before the listener is attached, so showing ACCOUNT_CONTRAL=1
        // as checked does not fire an updateStaff call.
        accountStatusHolder.switchView.setChecked(accountControl==1);
        accountStatusHolder.switchView.setOnCheckedChangeListener((buttonView, isChecked) -> {
            AutoTrackEvents.trackViewOnClick(buttonView);
            // Only the account switch carries this listener, so this check passes for its own
            // events and ignores anything else.
            if (buttonView == accountStatusHolder.switchView) {
                showLoadingDialog(true);
                UpDateStaffReq req = new UpDateStaffReq();
                req.setStaffId(staffId);
                // Maps the switch state to the server flag. Turning the switch off sends
                // accountControl 0, and turning it on sends 1. The same value goes to
                // AuthLevelObserver for handling the reply.
                req.setAccountControl(isChecked?1:0);
                ShopApi.Holder.instance
                        .shopService
                        .updateStaff(req)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new AuthLevelObserver(this,isChecked?1:0));

                accountChanged = true;
                AnalyticsTracker.InstanceHolder.instance.
                        logClickEvent("My_shop_STAFF_Account_Click_Account_Status");
            }

        });
        // Uses the member id, not the staff id, because the permission endpoint is keyed by
        // member.
        loadAuthList(memberId);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        accountStatusView = findViewById(R.id.aa_account_status);

        // This list is handed to the adapter below and later refilled with clear/addAll, never
        // replaced.
        authList = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.aa_rcv);
        adapter = new AuthListAdapter(this);
        adapter.dataList = authList;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        accountStatusHolder = new SwitchItemHolder(accountStatusView);
        // SwitchItemHolder looks up its child views from accountStatusView, so that view must be
        // found first, as it is above.
        accountStatusHolder.titleView.setText(R.string.core_account_status);

        // Each toggle builds one AuthSetReq from the row's product id, the screen's staff and
        // member ids, and the current user's supporter agent id. Its status is 1 when checked and
        // 0 when not. No loading dialog is shown here, and the reply goes to
        // AuthorizationSaveObserver.
        adapter.checkedListener = (adapter, bean, switchView) -> {
            boolean checked = switchView.isChecked();
            int status = (checked ? 1 : 0);
            AuthSetReq req = new AuthSetReq();
            req.setPromoterProductId(bean.getPromoterProductId());
            req.setStaffId(staffId);
            req.setMemberId(memberId);
            req.setStatus(status);
            req.setAgentId(MainApplication.getInstance().getCurrentUser().getSupporterAgentId());
            List<AuthSetReq> list = new ArrayList<>();
            list.add(req);
            ShopApi.Holder.instance
                    .shopService
                    .authSet(list)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AuthorizationSaveObserver(AuthorizationActivity.this));
            // The event name is built from the product name. For example, a product named Airtime
            // logs My_shop_STAFF_Account_Click_Airtime.
            AnalyticsTracker.InstanceHolder.instance.
                    logClickEvent("My_shop_STAFF_Account_Click_" + bean.getPromoterProductName());
        };

    }

    @Override
    public void finish() {
        // Posted before super.finish so the staff screens that subscribe can refresh after an
        // account-status change. Permission-only changes post nothing.
        if (accountChanged) {
            StringBuilderUtils.postEvent(MessageEvent.EVENT_UPDATE_STAFF_SUCCESS, EventBus.getDefault());
        }
        super.finish();
    }


    /**
     * Shows the loading dialog and fetches permissions on a background thread, delivering the
     * result on the main thread. Every path hides the dialog: success, a server-reported error
     * (which shows a toast) and a transport failure.
     */
    public void loadAuthList(String memberId) {
        showLoadingDialog(true);
        ShopApi.Holder.instance
                .shopService
                .getAuthList(memberId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object result) {
                        GetStaffAuthRsp rsp = (GetStaffAuthRsp) result;
                        if (rsp.isSuccess()) {
                            showLoadingDialog(false);
                            // A successful reply with null data leaves the current rows untouched
                            // instead of clearing them.
                            if (rsp.getData() != null) {
                                // The list is refilled in place because the adapter holds this
                                // same instance.
                                authList.clear();
                                authList.addAll(rsp.getData());
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            ToastUtils.showShort(rsp.getRespMsg());
                            showLoadingDialog(false);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // Registers the subscription with the activity's subscription tracking.
                        addSubscription(disposable);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        showLoadingDialog(false);
                    }
                });
    }
}
