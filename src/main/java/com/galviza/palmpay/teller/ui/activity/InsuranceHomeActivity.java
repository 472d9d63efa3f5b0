/*
 * Hosts the insurance home screen: a business entry text view, a history menu and a recent-biller
 * list for business type "7". processLogic disables the entry and asks the business-status API
 * about type "7", with InsuranceHomeSubscriber handling the reply. It then places the
 * recent-biller fragment into the container. Clicks on the bound views are wired by the
 * ButterKnife binding created in setupView.
 */
package com.galviza.palmpay.teller.ui.activity;

import app.util.StringBuilderUtils;
import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.widget.TextView;


import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.autotrack.AutoTrackEvents;
import app.wallet.modules.teller.R;
import teller.bill.callback.InsuranceHomeSubscriber;
import app.teller.ui.fragment.RecentBillerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

@Route(path = "/quick_teller/insurance_home")
public class InsuranceHomeActivity extends BaseActivity {


    @BindView(R.id.textViewInsurance)
    public TextView mBusinessInsurance;

    public RecentBillerFragment insuranceFragment;

    @Override
    public int getLayoutId() {
        // Window features must be requested before the content view is set, so this call depends
        // on getLayoutId being called before the layout is inflated.
        supportRequestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        return R.layout.qt_activity_insurance_home;
    }

    @Override
    public void processLogic() {
        // Starts disabled; any re-enabling is left to InsuranceHomeSubscriber, which receives this
        // activity.
        mBusinessInsurance.setEnabled(false);
        ApiClient.Holder.INSTANCE.apiService.queryBusinessStatusByType("7")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InsuranceHomeSubscriber(this));

        // The fragment is created once and reused if processLogic runs again; replace swaps out
        // whatever the container held.
        if (null == insuranceFragment) {
            insuranceFragment = RecentBillerFragment.newInstance("7");
        }
        // puts the recent billers into the fragment container
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentContainer, insuranceFragment, null);
        transaction.commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.qt_menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @AutoDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this, item);
        int itemId = item.getItemId();
        if (itemId == R.id.menu_history) {
            // Same route and orderType as the textViewHistory click in the view binding.
            StringBuilderUtils.navigate("/quick_teller/record_list", "orderType"
                    , "05");
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void setupView() {
        ButterKnife.bind(this);
        showCustomHomeAsUp(true);
        requestLayoutFullScreen();
        setTitle(R.string.qt_insurance);
        initStatusBar(true);
        // Zero elevation and no background drawable let the overlaid action bar sit flat over the
        // full-screen layout.
        getSupportActionBar().setElevation(0f);
        getSupportActionBar().setBackgroundDrawable(null);
    }

    @Override
    public void initData() {

    }
}
