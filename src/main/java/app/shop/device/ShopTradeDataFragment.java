/*
 * Shows trade totals and per-entry details for one member over a chosen period, on two ViewPager
 * pages that share one response. getTitleResId binds the views, builds the pager with its tab and
 * indicator handlers, and reads memberId from the host ShopTradeDataActivity. loadTradeData turns
 * rangeType (plus year and month in the month case) into a begin and end time and queries the
 * client detail API. It writes the totals into the header and the same detail list into both
 * pages, each with its own maximum. initViews loads automatically for every rangeType except 3.
 */
package app.shop.device;

import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.req.QueryClientDetailReq;
import com.galviza.palmpay.core.bean.rsp.QueryClientDetailRsp;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.ui.ShopTradeDataActivity;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.shop.adapter.TradeDataAdapter;
import app.shop.stats.StatisticsHolder;
import app.util.CommonUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ShopTradeDataFragment extends BaseFragment{
    /**
     * 1 covers yesterday, 2 the last seven days, and any other value the month given by year and
     * month. With 3, initViews loads nothing, so data appears only once loadTradeData is called.
     */
    public int rangeType = 1;
    /**
     * Used only in the month case: the range runs from the start of this month to the start of
     * month + 1, both computed by CommonUtils.getMonthStartMillis.
     */
    public int month,year;
    public String memberId;


    public ViewPager viewPager;
    /**
     * The names and ids differ: valueTab is bound to the transaction tab id and drives page 0,
     * while openingTab is bound to the value tab id and drives page 1.
     */
    public TextView openingTab,transactionValueView,
            valueAmountView,valueTab;
    public View indicatorView;

    public TradeDataPagerAdapter pagerAdapter;

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.fragment_shop_trade_data;
    }

    @Override
    public int getTitleResId() {
        valueAmountView = (TextView) rootView.findViewById(ResourceIds.astd_value_amount_tv);
        transactionValueView = (TextView) rootView.findViewById(ResourceIds.astd_transaction_value_tv);
        openingTab = (TextView) rootView.findViewById(ResourceIds.astd_tv_value);
        valueTab = (TextView) rootView.findViewById(ResourceIds.astd_tv_transaction);
        viewPager = (ViewPager) rootView.findViewById(ResourceIds.fstd_view_pager);
        indicatorView = rootView.findViewById(ResourceIds.astd_vp_indicator1);
        pagerAdapter = new TradeDataPagerAdapter();
        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Centres the indicator under the tab for the current scroll position, with each
                // tab taking half the screen width. For a 1080 px screen and a 100 px indicator:
                // page 0 at rest gives 0.5 * 540 - 50 = 220, halfway to page 1 gives 1.0 * 540 -
                // 50 = 490, and page 1 gives 1.5 * 540 - 50 = 760.
                indicatorView.setTranslationX((position+ 0.5f + positionOffset)*ScreenUtils.getScreenWidth()/2 - indicatorView.getWidth()/2);
            }

            @Override
            public void onPageSelected(int position) {
                // Array order follows page order (index 0 for valueTab, 1 for openingTab), so
                // exactly the tab of the selected page is marked selected.
                TextView[] views = new TextView[]{valueTab,openingTab};
                for(int i=0;i<views.length;i++){
                    if(i == position){
                        views[i].setSelected(true);
                    }else {
                        views[i].setSelected(false);
                    }
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        valueTab.setOnClickListener(tabClickListener);
        openingTab.setOnClickListener(tabClickListener);
        // The cast requires the host to be ShopTradeDataActivity; loadTradeData sends this
        // memberId, so it must be read before any load.
        memberId = ((ShopTradeDataActivity)getActivity()).memberId;
        return 0;
    }

    public View.OnClickListener tabClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int viewId = v.getId();
            if(viewId == ResourceIds.astd_tv_transaction){
                viewPager.setCurrentItem(0);
            }else if(viewId == ResourceIds.astd_tv_value){
                viewPager.setCurrentItem(1);
            }
        }
    };

    @Override
    public void initViews() {
        if(rangeType!=3){
            loadTradeData();
        }
    }

    /**
     * The request runs without a loading indicator. A rejected response, an error or a failure
     * leaves the previous figures on screen.
     */
    public void loadTradeData(){
        QueryClientDetailReq queryClientDetailReq = new QueryClientDetailReq();
        if(rangeType == 1){
            // One day back, so the range runs from yesterday's start to today's start and excludes
            // today.
            queryClientDetailReq.beginTime = CommonUtils.getTodayStartMillis()-DateUtils.DAY_IN_MILLIS;
            queryClientDetailReq.endTime = CommonUtils.getTodayStartMillis();
        }else if(rangeType == 2){
            // Seven days back, again ending at today's start.
            queryClientDetailReq.beginTime = CommonUtils.getTodayStartMillis()-DateUtils.WEEK_IN_MILLIS;
            queryClientDetailReq.endTime = CommonUtils.getTodayStartMillis();
        }else {
            // Any rangeType other than 1 or 2 reaches this branch, so year and month must be set
            // for it.
            queryClientDetailReq.beginTime = CommonUtils.getMonthStartMillis(year,month);
            queryClientDetailReq.endTime = CommonUtils.getMonthStartMillis(year,month+1);
        }
        queryClientDetailReq.memberId = memberId;
        ApiClient.Holder.INSTANCE.apiService.queryClientDetail(queryClientDetailReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        QueryClientDetailRsp queryClientDetailRsp = (QueryClientDetailRsp) o;
                        if(queryClientDetailRsp.isSuccess()){
                            // With null data, the header and both pages keep what they showed
                            // before.
                            if(queryClientDetailRsp.getData()!=null){
                                transactionValueView.setText(String.valueOf(queryClientDetailRsp.getData().totalTimes));
                                valueAmountView.setText(CommonUtils.formatAmount(queryClientDetailRsp.getData().totalAmounts));
                                TradeDataPagerAdapter adapter = pagerAdapter;
                                List<QueryClientDetailRsp.DataBean.ListBean> details = queryClientDetailRsp.getData().list;
                                StatisticsHolder transactionPage = adapter.transactionPage;
                                transactionPage.details = details;
                                // The result of findMaxValue(true) is stored in both the page's
                                // clientId and its adapter's timestamp. The value page does the
                                // same below with false, so the two pages share details but each
                                // gets its own maximum.
                                long transactionMax = transactionPage.clientId = transactionPage.findMaxValue(true);
                                TradeDataAdapter transactionAdapter = transactionPage.adapter;
                                transactionAdapter.timestamp = transactionMax;
                                transactionAdapter.dataList = details;
                                // Each adapter's dataList is the same list object as its page's
                                // details.
                                transactionAdapter.notifyDataSetChanged();
                                StatisticsHolder valuePage = adapter.valuePage;
                                valuePage.details = details;
                                long valueMax = valuePage.clientId = valuePage.findMaxValue(false);
                                TradeDataAdapter valueAdapter = valuePage.adapter;
                                valueAdapter.dataList = details;
                                valueAdapter.timestamp = valueMax;
                                valueAdapter.notifyDataSetChanged();
                            }
                        }else{
                            ToastUtils.showShort(queryClientDetailRsp.getRespMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);
                    }
                });
    }

    /**
     * Serves two fixed pages, created once from the same layout and kept in pages; displayType 1
     * or 2 tells their adapters apart.
     */
    public class TradeDataPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

        public List<View> pages;
        public StatisticsHolder transactionPage;
        public StatisticsHolder valuePage;

        public TradeDataPagerAdapter(){
            View page1 = LayoutInflater.from(getContext()).inflate(LayoutRes.shop_trade_data_view,null);
            View page2 = LayoutInflater.from(getContext()).inflate(LayoutRes.shop_trade_data_view,null);
            transactionPage = new StatisticsHolder(page1);
            valuePage = new StatisticsHolder(page2);
            transactionPage.adapter.displayType = 1;
            valuePage.adapter.displayType = 2;
            pages = new ArrayList<>();
            pages.add(page1);
            pages.add(page2);
        }
        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            return view == o;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pages.get(position));
            // Returns the page View itself, so the identity check in isViewFromObject recognises
            // it.
            return pages.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // The view is only detached and stays in pages, so instantiateItem re-adds the same
            // instance and its holder keeps its data.
            container.removeView(pages.get(position));
        }
    }

}
