/*
 * Shows a two-tab screen: a ViewPager fed by a TabPagerAdapter, two tab labels and a sliding
 * indicator view. Scrolling the pager moves the indicator, and selecting a page recolours the
 * labels. Tapping a label switches the page. Activity results are passed on to the fragment on the
 * current page, so a fragment started from a tab gets its result back.
 */
package com.galviza.palmpay.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.blankj.utilcode.util.ScreenUtils;

import app.base2.BaseActivity;
import app.adapter2.TabPagerAdapter;
import app.autotrack.AutoTrackEvents;

@Route(path = "/account_apply/detail")
public class AccountApplyActivity extends BaseActivity implements View.OnClickListener {

    public ViewPager viewPager;
    public View indicatorView;
    public TextView bankAccountTv;
    public TextView bankWalletTv;

    public TabPagerAdapter pagerAdapter;


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the fragment at the current pager index receives the result. The other page's
        // fragment never sees it.
        pagerAdapter.fragments.get(viewPager.getCurrentItem()).onActivityResult(requestCode, resultCode, data);

    }

    @Override
    public int getLayoutId() {
        return R.layout.main_account_apply_layout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        viewPager = findViewById(R.id.account_apply_detail_vp);
        indicatorView = findViewById(R.id.account_select_indicator_view);
        bankAccountTv = findViewById(R.id.bank_account_tv);
        bankWalletTv = findViewById(R.id.bank_wallet_tv);

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Each tab is half the screen wide, and (position + positionOffset + 0.5) tabs is the
                // centre of the indicator's position. With width 1080 and an indicator 100 wide: at
                // position 0, offset 0 the value is 270 - 50 = 220. At position 1 it is 810 - 50 = 760.
                float translationX = (position + positionOffset + 0.5f) * (ScreenUtils.getScreenWidth() / 2) - indicatorView.getWidth() / 2f;

                // getScreenWidth() / 2 is integer division. An odd width such as 1081 gives 540
                // per tab, so the indicator is placed on whole-pixel tab widths.
                indicatorView.setTranslationX(translationX);
            }

            @Override
            public void onPageSelected(int position) {
                // The selected label turns blue and the other black. Positions other than 0 and 1
                // leave both colours unchanged.
                if (position == 0) {
                    bankAccountTv.setTextColor(getResources().getColor(R.color.base_blue_color));
                    bankWalletTv.setTextColor(getResources().getColor(R.color.text_color_black1));
                }else if(position == 1){
                    bankAccountTv.setTextColor(getResources().getColor(R.color.text_color_black1));
                    bankWalletTv.setTextColor(getResources().getColor(R.color.base_blue_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Both labels share this activity's onClick, which picks the page from the clicked view's
        // id.
        bankAccountTv.setOnClickListener(AccountApplyActivity.this);
        bankWalletTv.setOnClickListener(AccountApplyActivity.this);
    }

    @Override
    public void processLogic() {

    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        // The click is reported to auto-tracking before switching. Ids other than the two labels
        // do nothing.
        AutoTrackEvents.trackViewOnClick(v);
        switch (v.getId()){
            case R.id.bank_account_tv:
                viewPager.setCurrentItem(0);
                break;
            case R.id.bank_wallet_tv:
                viewPager.setCurrentItem(1);
                break;
        }
    }
}
