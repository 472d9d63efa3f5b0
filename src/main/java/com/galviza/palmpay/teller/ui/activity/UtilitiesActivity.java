/*
 * Shows a utilities screen whose water and electricity entries start disabled and are each updated
 * by their own business status query, above a recent-biller fragment created with "1". setupView
 * binds the views and makes the transparent action bar sit over a header stretched by the status
 * bar. processLogic disables both entries, starts both queries and places the fragment.
 * loadBusinessStatus maps each response back to the entry matching its type. Entry clicks are
 * handled in the companion binding class.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;


import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.BusinessStatusResp;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.autotrack.AutoTrackEvents;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.res5.LayoutRes;
import app.res5.MenuIds;
import app.res5.StringIds;
import app.res5.ViewIds;
import app.teller.util.BillerNameFormatter;
import app.teller.ui.fragment.RecentBillerFragment;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/quick_teller/utilities_home")
public class UtilitiesActivity extends BaseActivity {

    @BindView(com.galviza.palmpartner.R.id.viewContainer)
    public RelativeLayout mViewContainer;
    @BindView(com.galviza.palmpartner.R.id.electricity_view)
    public ViewGroup mElectricityView;
    @BindView(com.galviza.palmpartner.R.id.water_view)
    public ViewGroup mWaterView;

    @Override
    public void setupView() {
        // Binding must come first: mViewContainer is read below.
        ButterKnife.bind(this);
        showCustomHomeAsUp(true);
        requestLayoutFullScreen();
        setTitle(StringIds.qt_utilities);
        initStatusBar(true);
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setBackgroundDrawable(null);
        ViewGroup.LayoutParams params = mViewContainer.getLayoutParams();
        // E.g. at density 2, 24dp = 48px, so a 150px container with a 60px status bar becomes
        // 162px.
        int totalHeight = params.height + BarUtils.getStatusBarHeight() - SizeUtils.dp2px(24);
        params.height = totalHeight;
        mViewContainer.setLayoutParams(params);
    }

    @Override
    public void initData() {

    }

    @Override
    public int getLayoutId() {
        // Requested before the content is set, which window features require.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return LayoutRes.qt_activity_utilities;
    }

    @Override
    public void processLogic() {
        // Both entries are passed false before the queries go out; each is changed later only by
        // the callback for its own type.
        BillerNameFormatter.setEnabled(false, mWaterView);
        BillerNameFormatter.setEnabled(false, mElectricityView);
        // "0" updates the water entry and "1" the electricity entry, as the branches in
        // loadBusinessStatus decide.
        loadBusinessStatus("0");
        loadBusinessStatus("1");
                FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // A new RecentBillerFragment is created on each call, unlike TvHomeActivity, which keeps
        // one in a field.
        transaction.replace(ViewIds.fragmentContainer, RecentBillerFragment.newInstance("1"), null);
        transaction.commit();
    }

    // "0" 为水费，其它为电费
    public final void loadBusinessStatus(final String businessType) {
        // Queries on the io scheduler and handles the result on the main thread, where views may
        // be changed; the captured businessType picks the entry, and any value other than "0",
        // such as "1", goes to electricity.
        ApiClient.Holder.INSTANCE.apiService.queryBusinessStatusByType(businessType).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<BusinessStatusResp>() {
                    @Override
                    public void onSuccess(BusinessStatusResp businessStatusResp) {
                        // When isSuccess is false the entry keeps its state, which after
                        // processLogic means disabled; otherwise isData sets it.
                        if (businessStatusResp.isSuccess()) {
                            if (businessType.equals("0")) {
                                BillerNameFormatter.setEnabled(businessStatusResp.isData(), mWaterView);
                            } else {
                                BillerNameFormatter.setEnabled(businessStatusResp.isData(), mElectricityView);
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Registers the subscription with the activity through addSubscription.
                        UtilitiesActivity.this.addSubscription(d);
                    }

                    @Override
                    public void onFailure(String msg) {
                        // A failure toasts the message and enables the entry anyway, unlike an
                        // unsuccessful response, which leaves it disabled.
                        ToastUtils.showLong(msg);
                        if (businessType.equals("0")) {
                            BillerNameFormatter.setEnabled(true, mWaterView);
                        } else {
                            BillerNameFormatter.setEnabled(true, mElectricityView);
                        }
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.qt_menu_home, menu);
        // The history item is hidden; textViewHistory in the binding class opens the same list.
        menu.findItem(ViewIds.menu_history).setVisible(false);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    @AutoDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this, item);
        if (item.getItemId() == ViewIds.menu_history) {
            // "01" selects this screen's records; TvHomeActivity uses "02".
            StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "01");
        }
        return super.onOptionsItemSelected(item);
    }

}
