/*
 * Runs the supporter's home screen. Setup wires the title bar, the location icon, a drop-down menu
 * whose on/off-line item toggles the online state, and a two-page pager of SupporterOrderFragment
 * instances switched by two tab labels. The online flag starts false; it is set first by the
 * supporter-info query in processLogic and then by each answer of the online switch. Orders reload
 * on every resume and once after the pager's first layout, and each fragment loads only once its
 * list view exists.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.req.OnlineStateReq;
import com.galviza.palmpay.core.bean.rsp.P2pSupporterOnlineSwitchRsp;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.galviza.palmpay.raldarel.bean.rsp.QuerySupporterInfoRsp;
import com.galviza.palmpay.raldarel.ui.dialog.SupporterMenuPopWindow;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.p2p.adapter.SupporterPagerAdapter;
import app.p2p.order.callbacks.FinishPageClickListener;
import app.p2p.order.callbacks.SetLocationClickListener;
import app.p2p.ui.SupporterOrderFragment;
import app.remote.RaldaRelApiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * The supporter's home: online state, trading location, and the orders to serve (first tab) and
 * served (second tab).
 */
@Route(path = "/p2p/supporter_home_page")
public class SupporterHomePage extends BaseActivity {
    public ModelTitleBar titleBar;
    public TextView onlineText;
    public ImageView locationIcon;
    public ImageView menuIcon;
    public TextView ordersTab;
    public TextView historyTab;
    public ViewPager viewPager;
    public SupporterPagerAdapter pagerAdapter;
    public SupporterOrderFragment ordersFragment;
    public SupporterOrderFragment historyFragment;
    public SupporterMenuPopWindow menuPopWindow;
    /**
     * Online state as last reported by the server; false until processLogic's query answers.
     */
    public boolean online;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_supporter_home_page;
    }

    @Override
    public void setupView() {
        titleBar = findViewById(R.id.pshp_title_bar);
        onlineText = findViewById(R.id.pshp_online_tv);
        locationIcon = findViewById(R.id.pshp_location_iv);
        menuIcon = findViewById(R.id.pshp_show_pop_menu_iv);
        ordersTab = findViewById(R.id.pshpvtb_tv1);
        historyTab = findViewById(R.id.pshpvtb_tv2);
        viewPager = findViewById(R.id.pshp_viewpager);

        titleBar.backIv.setOnClickListener(new FinishPageClickListener(this));
        locationIcon.setOnClickListener(new SetLocationClickListener(this));

        menuPopWindow = new SupporterMenuPopWindow(this);
        // Only the on/off-line entry is handled; any other menu item does nothing here.
        menuPopWindow.menuClickListener = new SupporterMenuPopWindow.OnMenuClick() {
            @Override
            public void onMenuClick(View v) {
                if (v.getId() == R.id.pwsm_on_off_line) {
                    switchOnline();
                }
            }
        };
        menuIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is set from the current flag each time the menu opens, so it offers
                // the opposite of the state shown in onlineText.
                menuPopWindow.onOffLineText.setText(online ? "Go offline" : "Go online");
                menuPopWindow.showAsDropDown(menuIcon);
            }
        });

        // Orders still to trade (businessType 19), then the finished ones.
        ordersFragment = new SupporterOrderFragment();
        historyFragment = new SupporterOrderFragment();
        // Only the second fragment's businessType is set here; the first keeps the fragment's own
        // default.
        historyFragment.businessType = 0;
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(ordersFragment);
        fragments.add(historyFragment);
        // The list order fixes the pages: index 0 is the first tab and index 1 the second, which
        // the tab listeners and onNewIntent rely on.
        pagerAdapter = new SupporterPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        ordersTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(0);
            }
        });
        historyTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewPager.setCurrentItem(1);
            }
        });
        // the pages' views exist once the pager has laid them out
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                loadOrders();
            }
        });
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {
        // Asks the server for the supporter's info. An onlineStatus of 1 counts as online and any
        // other value as offline; an unsuccessful answer or missing data leaves the label as it
        // was.
        RaldaRelApiProvider.instance.api.querySupporterInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<QuerySupporterInfoRsp>() {
                    @Override
                    public void onSuccess(QuerySupporterInfoRsp rsp) {
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            showOnline(rsp.getData().getOnlineStatus() == 1);
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(String message) {
                        // A failed request only shows a toast; the online label keeps its previous
                        // text.
                        ToastUtils.showShort(message);
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the page, including after onNewIntent. On the first resume the
        // pager may not have built its pages yet, which loadOrders tolerates.
        loadOrders();
    }

    /**
     * An accepted order brings the supporter back here: the first tab shows it.
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without the extra, or with it false, the current tab stays; the reload itself comes from
        // the onResume that follows.
        if (intent.getBooleanExtra("ACCEPT_P2P_ORDER_SUCCESS", false)) {
            viewPager.setCurrentItem(0);
        }
    }

    /**
     * Called from onResume and from the post in setupView, so a fragment skipped by an early call
     * is loaded by the other. Both fragments reload with argument 1.
     */
    public final void loadOrders() {
        // A fragment loads once its views exist.
        if (ordersFragment.recyclerView != null) {
            ordersFragment.loadOrders(1);
        }
        if (historyFragment.recyclerView != null) {
            historyFragment.loadOrders(1);
        }
    }

    /**
     * Keeps the flag and the label in step; both server answers go through here.
     */
    public final void showOnline(boolean online) {
        this.online = online;
        onlineText.setText(online ? "Online" : "Offline");
    }

    /**
     * The server flips the supporter's online state and answers with the new one.
     */
    public final void switchOnline() {
        // The loading dialog is shown before the request and closed on both success and failure,
        // so neither path leaves it open.
        showLoadingDialog(true);
        // The OnlineStateReq is sent as constructed, with no field set here.
        ApiClient.getInstance().apiService.p2pSupporterOnlineSwitch(new OnlineStateReq())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<P2pSupporterOnlineSwitchRsp>() {
                    @Override
                    public void onSuccess(P2pSupporterOnlineSwitchRsp rsp) {
                        showLoadingDialog(false);
                        if (rsp.isSuccess()) {
                            // isData holds the state after the switch; for example, offline
                            // before, true comes back and the label reads Online.
                            showOnline(rsp.isData());
                        } else {
                            // A refused switch shows the server's message and keeps the old state.
                            ToastUtils.showShort(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onFailure(String message) {
                        showLoadingDialog(false);
                        ToastUtils.showShort(message);
                    }
                });
    }
}
