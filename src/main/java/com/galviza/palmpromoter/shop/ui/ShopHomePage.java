/*
 * Shop home screen with two swipeable tabs, branches (ShopListFragment) and staff
 * (StaffListFragment), over a sliding indicator. The title bar's plus icon acts according to
 * currentPage, which the page listener keeps up to date. On the branch page it checks the user and
 * permissions, asks openShopAuth, and opens shop creation for result 0x47. On the staff page it
 * requires at least one branch and then opens SendSmsActivity. The activity registers with
 * EventBus in setupView and unregisters in onDestroy, and push events 279 and 280 reload both
 * lists.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.OpenShopAuthRsp;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.pos.support.MenuPermissionChecker;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.dialog2.ConfirmAlertDialog;
import app.resource.drawable.DrawableResources;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;
import app.shop.adapter.FragmentListPagerAdapter;
import app.shop.device.ShopListFragment;
import app.shop.device.StaffListFragment;
import app.shop.network.ShopApi;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/shop/home_page")
public class ShopHomePage extends BaseActivity {
    public ViewPager viewPager;
    public FragmentListPagerAdapter pagerAdapter;
    public View indicatorView;
    public TextView branchTabText;
    public TextView staffTabText;
    public ModelTitleBar titleBar;
    public ShopListFragment branchFragment;
    public StaffListFragment staffFragment;
    public int currentPage = 0;
    /**
     * The order matters: index 0 is the branch page and index 1 the staff page, matching the tab
     * clicks and currentPage checks below.
     */
    public List<Fragment> fragments;

    @Override
    public int getLayoutId() {
        return LayoutRes.shop_activity_shop_homepage;
    }

    @Override
    public void setupView() {
        EventBus.getDefault().register(this);

        viewPager = findViewById(ResourceIds.ash_viewpager);
        indicatorView = findViewById(ResourceIds.ash_indicator);
        branchTabText = findViewById(ResourceIds.ash_title_branch_tv);
        staffTabText = findViewById(ResourceIds.ash_title_staff_tv);
        titleBar = findViewById(ResourceIds.ash_title_bar);
        titleBar.rightIv.setImageResource(DrawableResources.icon_add_purple);
        fragments = new ArrayList<>();
        branchFragment = new ShopListFragment();
        staffFragment = new StaffListFragment();
        fragments.add(branchFragment);
        fragments.add(staffFragment);
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Places the indicator's centre at the middle of the tab being scrolled over. For
                // example, with a 1080px pager, 2 pages (540px each) and a 100px indicator, offset
                // 0 on page 0 gives 0.5*540 - 50 = 220, and halfway to page 1 gives 1.0*540 - 50 =
                // 490. Both divisions are integer divisions.
                float translationX = (position + 0.5f + positionOffset) *
                        (viewPager.getWidth() / fragments.size()) - indicatorView.getWidth() / 2;
                indicatorView.setTranslationX(translationX);

                // position is the leftmost visible page, so currentPage stays 0 throughout a swipe
                // from branches to staff until page 1 is fully shown.
                currentPage = position;
            }

            @Override
            public void onPageSelected(int position) {
                // The plus icon on the branch page depends on this menu permission, while on the
                // staff page it is always visible.
                boolean shopPerm = MenuPermissionChecker.Holder.INSTANCE.isVisible("200020002");
                if (position == 0) {
                    titleBar.rightIv.setVisibility(shopPerm ? View.VISIBLE : View.GONE);
                    branchTabText.setSelected(true);
                    staffTabText.setSelected(false);
                } else if (position == 1) {
                    titleBar.rightIv.setVisibility(View.VISIBLE);
                    branchTabText.setSelected(false);
                    staffTabText.setSelected(true);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        titleBar.rightIv.setOnClickListener(tabClickListener);
        branchTabText.setOnClickListener(tabClickListener);
        staffTabText.setOnClickListener(tabClickListener);
    }

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ResourceIds.mtb_right_iv) {
                // Users who are not an agent or merchant get the onboarding alert and return
                // early, so the analytics event below is not logged for them.
                if (currentPage == 0) {
                    boolean isAgentOrMerchant = MainApplication.getInstance().getCurrentUser().isAgentOrMerchant();
                    if (!isAgentOrMerchant) {
                        showAlertDialog(getString(StringResources.core_on_boarding_hint));
                        return;
                    } else {
                        openShopAuth();
                    }
                } else {
                    goToSendSms();
                }
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("My_shop_Click_+");
            } else if (v.getId() == ResourceIds.ash_title_branch_tv) {
                viewPager.setCurrentItem(0);
            } else if (v.getId() == ResourceIds.ash_title_staff_tv) {
                viewPager.setCurrentItem(1);
            }
        }
    };

    public void goToSendSms() {
        // Inviting staff requires the branch fragment to hold at least one shop; a null fragment
        // or a null or empty list shows a toast instead.
        boolean hasBranchs = branchFragment != null && branchFragment.shops != null && branchFragment.shops.size() > 0;
        if (!hasBranchs) {
            ToastUtils.showShort(StringResources.core_please_create_a_branch);
            return;
        }
        startActivity(new Intent(this, SendSmsActivity.class));
    }

    public void openShopAuth() {
        // Both permission checks must pass before the auth request is sent; if either fails,
        // nothing further happens here.
        if (!MenuPermissionChecker.Holder.INSTANCE.checkPermission("200020002")) {
            return;
        }
        if (!MenuPermissionChecker.Holder.INSTANCE.checkPermission("200020001")) {
            return;
        }
        showLoadingDialog(true);
        ShopApi.Holder.instance.shopService.openShopAuth()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(Object obj) {
                        OpenShopAuthRsp rsp = (OpenShopAuthRsp) obj;
                        showLoadingDialog(false);
                        // Opens shop creation only when the call succeeded and its data flag is
                        // true; otherwise the server message is shown.
                        if (rsp.isSuccess() && rsp.isData()) {
                            startActivityForResult(new Intent(ShopHomePage.this, CreateNewShopAvtivity.class), 0x47);
                        } else {
                            ToastUtils.showShort(rsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                        showLoadingDialog(false);
                    }

                });
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The request code 0x47 matches the one used when opening shop creation, so a created shop
        // triggers a refresh of the branch list.
        if (resultCode == RESULT_OK && requestCode == 0x47) {
            branchFragment.loadShopList();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onReceivePushMessage(MessageEvent event) {
        // Both event types lead to the same refresh of the staff and branch lists.
        if (event.getEventType() == 279) {
            staffFragment.loadStaffList();
            branchFragment.loadShopList();
        } else if (event.getEventType() == 280) {
            staffFragment.loadStaffList();
            branchFragment.loadShopList();
        }
    }

    public void showAlertDialog(CharSequence msg) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(this);
        builder.setTitle(StringResources.core_title_attention);
        builder.message = msg;
        // Confirming opens the "/merchant/entry" route from the clicked view; cancelling only
        // closes the dialog.
        builder.setOkButton(StringResources.core_confirm, view -> StringBuilderUtils.navigate(view, "/merchant/entry"));
        builder.setCancelText(StringResources.core_cancel);
        builder.show();
    }
}
