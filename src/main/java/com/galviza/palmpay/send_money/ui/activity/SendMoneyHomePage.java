/*
 * Shows a two-page ViewPager under two tab labels, "to mobile" and "to bank account", and keeps
 * the labels and a sliding indicator in step with it. setupView looks up the views, attaches a
 * SendMoneyPagerAdapter and registers a page listener. While the pager scrolls, the listener moves
 * the indicator; when a page is selected, it recolours the labels. Tapping a label goes the other
 * way, through tabClickListener, which switches the pager to page 0 or 1. initData and
 * processLogic do nothing.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.res4.ResColor;
import app.res4.ResLayoutId;
import app.res4.ViewIds;
import sendmoney.pager.SendMoneyPagerAdapter;

@Route(path = "/send/money")
public class SendMoneyHomePage extends BaseActivity {

    /**
     * These view fields are assigned only in setupView and stay null before it runs.
     */
    public ViewPager viewPager;
    public View indicatorView;
    public TextView toMobileTv;
    public TextView toBankAccountTv;


    public SendMoneyPagerAdapter pagerAdapter;


    @Override
    public int getLayoutId() {
        return ResLayoutId.sm_activity_send_money_homepage;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        viewPager = findViewById(ViewIds.sasmh_viewpager);
        indicatorView = findViewById(ViewIds.sasmh_indicator);
        toMobileTv = findViewById(ViewIds.sasmh_to_mobile_tv);
        toBankAccountTv = findViewById(ViewIds.sasmh_to_bank_account_tv);

        pagerAdapter = new SendMoneyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                float startX = indicatorView.getTranslationX();
                // keep the indicator centred under the half-screen tab being scrolled to
                float scrollToX = ((float) position + positionOffset + 0.5f) *
                        (ScreenUtils.getScreenWidth() / 2) - indicatorView.getWidth() / 2;
                // Both halvings use integer division before the float multiply. For example, with
                // a 1080 px screen and a 100 px indicator, page 0 at rest gives 0.5 * 540 - 50 =
                // 220, and page 1 gives 1.5 * 540 - 50 = 760.
                indicatorView.setTranslationX(scrollToX);
            }

            @Override
            public void onPageSelected(int position) {
                // Only positions 0 and 1 recolour the labels. Any other position leaves the
                // colours as they were.
                if (0 == position) {
                    toMobileTv.setTextColor(getResources().getColor(ResColor.base_blue_color));
                    toBankAccountTv.setTextColor(getResources().getColor(ResColor.text_color_black1));

                } else if (1 == position) {
                    toMobileTv.setTextColor(getResources().getColor(ResColor.text_color_black1));
                    toBankAccountTv.setTextColor(getResources().getColor(ResColor.base_blue_color));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        toMobileTv.setOnClickListener(tabClickListener);
        toBankAccountTv.setOnClickListener(tabClickListener);
    }

    @Override
    public void processLogic() {

    }

    /**
     * This field is initialised when the activity is constructed, so it exists before setupView
     * attaches it to both labels. It routes each label's id to a fixed page index.
     */
    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            // The click is reported to tracking before it is routed, so it is counted even if
            // viewPager is still null.
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == ViewIds.sasmh_to_mobile_tv) {
                if (null != viewPager) {
                    viewPager.setCurrentItem(0);
                }
            } else if (id == ViewIds.sasmh_to_bank_account_tv) {
                if (null != viewPager) {
                    viewPager.setCurrentItem(1);
                }
            }
        }
    };
}
