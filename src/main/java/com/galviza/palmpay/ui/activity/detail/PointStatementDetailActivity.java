/*
 * Shows the detail of one loyalty point statement entry. setupView looks up and styles the views,
 * and router injection fills the order id. initData settles the order id from the injected field,
 * then the intent extra, then the launch URI's query. It then streams a cached response followed
 * by a fresh network response into PointStatementObserver on the main thread. The observer
 * receives this activity, so the view fields are public for it to fill.
 */
package com.galviza.palmpay.ui.activity.detail;

import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.point.GetPointFlowReq1;
import com.galviza.palmpay.core.bean.point.GetPointFlowRsp;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.base2.BaseActivity;
import app.merchant.api.ApiClient;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.autotrack.AutoTrackEvents;
import d.h.d.q.b.detail.PointStatementObserver;

import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Router path under which other screens or deep links open this activity.
 */
@Route(path = "/main/points_billdetail")
public class PointStatementDetailActivity extends BaseActivity {
    /**
     * 积分详情头部
     */
    public ModelBillDetailTitle titleInfo;

    /**
     * 积分描述
     */
    public ModelBillDetailTextItem descItem;

    /**
     * 积分详情中 Transaction ID
     */
    public TextView tradingNumberText;

    /**
     * 积分详情中 交易日期
     */
    public TextView orderDateText;

    /**
     * Looked up last in setupView, after the title and description styling.
     */
    public TextView postDateText;

    /**
     * 积分详情中 交易类型
     */
    public ModelTitleContentImg transactionTypeItem;

    /**
     * Filled by the generated injector from the intent extra of the same key. initData falls back
     * to other sources if it stays empty.
     */
    @Autowired(name = "LOYALTY_ORDER_ID")
    public String loyaltyOrderId;

    public GetPointFlowRsp.DataBean.ListBean pointItem;

    /**
     * Each click is first reported to auto-tracking. The switch has no id cases, so nothing else
     * follows.
     */
    public View.OnClickListener shareClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            switch (v.getId()) {
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_point_bill_detail;
    }

    @Override
    public void setupView() {
        // Injection runs before any view lookup and fills loyaltyOrderId from the intent extra.
        ARouter.getInstance().inject(this);
        descItem = findViewById(R.id.apbd_point_desc);
        tradingNumberText = findViewById(R.id.apbd_trading_number_tv);
        orderDateText = findViewById(R.id.apbd_order_date_tv);
        transactionTypeItem = findViewById(R.id.apbd_transaction_type);

        titleInfo = findViewById(R.id.apbd_title_info_area);
        titleInfo.title.setText(R.string.main_from_palmpay);
        titleInfo.icon.setImageResource(R.drawable.main_point2);
        titleInfo.shareIcon.setVisibility(View.GONE);
        titleInfo.shareIcon.setImageResource(R.drawable.share);
        // The icon is set to GONE both before and after the listener is attached, so the share
        // icon stays hidden.
        titleInfo.shareIcon.setOnClickListener(shareClickListener);
        titleInfo.shareIcon.setVisibility(View.GONE);

        // The description title is bold black and its content bold orange, which sets it apart
        // from the other rows.
        descItem.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        descItem.title.setTextColor(getResources().getColor(R.color.text_color_black1));
        descItem.content.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        descItem.content.setTextColor(getResources().getColor(R.color.text_color_orange2));

        postDateText = findViewById(R.id.textViewPostDate);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {
        // Order of sources: injected field, then intent extra, then URI query. For a launch URI
        // carrying LOYALTY_ORDER_ID=123 and no extra, the first two stay empty and the id becomes
        // "123".
        if (TextUtils.isEmpty(loyaltyOrderId)) {
            loyaltyOrderId = getIntent().getStringExtra("LOYALTY_ORDER_ID");
        }
        Uri data = getIntent().getData();
        if (data != null && TextUtils.isEmpty(loyaltyOrderId)) {
            loyaltyOrderId = data.getQueryParameter("LOYALTY_ORDER_ID");
        }
        // If none of the three sources held an id, the request goes out with a null
        // loyaltyOrderId.
        GetPointFlowReq1 req = new GetPointFlowReq1();
        req.loyaltyOrderId = loyaltyOrderId;
        showLoadingDialog(true);
        Observable<GetPointFlowRsp> api = ApiClient.Holder.INSTANCE.apiService.getPointStatement(req);
        // The network stream is wrapped with a CacheWriter keyed from the whole request. The cache
        // read below is keyed by the bare order id instead.
        String cacheKey = DiskCache.buildKey(req);
        Observable<GetPointFlowRsp> cache = api.compose(new CacheWriter(cacheKey));

        // 先发出缓存数据，再发出接口数据
        Observable<GetPointFlowRsp> concat = Observable.concat(
                CommonUtils.readCacheAsync(loyaltyOrderId, GetPointFlowRsp.class),
                cache);
        // concat subscribes to the network only after the cache read completes. Both run on the io
        // scheduler, and the observer may therefore get two results on the main thread, cached
        // first.
        concat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new PointStatementObserver(this));
    }
}
