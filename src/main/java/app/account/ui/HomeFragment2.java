/*
 * Builds a fragment screen with a two-column grid of function shortcuts, a row of icon buttons and
 * two notice lines. getTitleResId finds the views, creates the menu adapter and binds the click
 * handlers. initViews then fills the menu, sets its click routing and requests the shop list, so
 * it depends on getTitleResId having run first. Each onResume requests the latest messages, and
 * handleLatestMessage writes them into the notice lines. queryShopListOk stores the first shop in
 * UserPrefs, and navigation goes through ARouter paths or direct activity starts.
 */
package app.account.ui;

import app.coupon.history.PostHomePresenter.LatestMessageObserver;
import app.coupon.history.PostHomePresenter.ShopListObserver;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.HomePageMenuData;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.core.bean.message.GetMsgReq;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpay.ui.activity.AllFunctionActivity;
import com.galviza.palmpay.ui.activity.CollectMoneyActivity;
import com.galviza.palmpay.ui.activity.PosSettingsActivity;
import com.galviza.palmpay.ui.mvp.contract.PostHomeActivityContract$IView;
import com.blankj.utilcode.util.SizeUtils;
import com.galviza.palmpromoter.shop.bean.ShopListBean;

import app.adapter2.HomePageMenuAdapter;
import app.coupon.history.PostHomePresenter;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.merchant.api.ApiClient;
import app.base2.BasePresenterFragment;
import app.prefs.UserPrefs;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view side of the contract; the presenter field is inherited from the base class and
 * is cast to PostHomePresenter wherever an observer needs it.
 */
public class HomeFragment2 extends BasePresenterFragment implements PostHomeActivityContract$IView {

    /**
     * Assigned in getTitleResId, not at construction, so it is null until that method runs.
     */
    public HomePageMenuAdapter menuAdapter;
    /**
     * Given to the adapter as its dataList, so adding to or clearing this list changes what the
     * grid shows once notifyDataSetChanged is called.
     */
    public List<HomePageMenuData> menuItems = new ArrayList<>();
    /**
     * Converted from dp to pixels once, at construction; verticalSpacing becomes every grid item's
     * top offset and horizontalSpacing its offset on the inner side.
     */
    public int verticalSpacing = SizeUtils.dp2px(10);
    public int horizontalSpacing = SizeUtils.dp2px(5);

    /**
     * Both are assigned in getTitleResId and are written by handleLatestMessage, so that callback
     * must not arrive before the views are bound.
     */
    public TextView msgLine1, msgLine2;

    /**
     * One listener shared by the seven views registered in getTitleResId and dispatched by view
     * id; an id with no case does nothing.
     */
    public View.OnClickListener itemClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            // Records the click for auto tracking before any navigation, so every tapped view is
            // tracked even when its id matches no case.
            AutoTrackEvents.trackViewOnClick(v);
            switch (v.getId()){
                case R.id.fph_receive_money_area: {
                    CollectMoneyActivity.start(getContext());
                }
                    break;
                case R.id.fph_cash_in_area: {
                    // Opens the scanner route with a fixed scan order type; the menu's
                    // FUNCTION_P2P_SUPPORTER case opens the same route without that extra.
                    ARouter.getInstance().build("/qrcode/scan")
                            .withInt("key_scan_order_type", 22)
                            .navigation(getActivity());
                }
                    break;
                // The message icon and the message area fall through to the same notification
                // page.
                case R.id.fph_msg_iv:
                case R.id.viewMsg:{
                    ARouter.getInstance().build("/main/notification_page").navigation();
                }
                    break;
                case R.id.fph_me_iv:{
                    ARouter.getInstance().build("/main/me").navigation();
                }
                    break;
                case R.id.fph_cs_iv:{
                    ARouter.getInstance().build("/main/callme").navigation();
                }
                    break;
                case R.id.fph_menu_iv:{
                    PosSettingsActivity.launch(getContext());
                }
                    break;
            }
        }
    };

    @Override
    public void initViews() {
        super.initViews();


        // Clearing first means a repeated initViews call does not leave duplicate shortcuts.
        menuItems.clear();

        // Four shortcuts in two columns give two rows: positions 0 and 1 on top, 2 and 3 below, so
        // More lands in the bottom right.
        int [] ids = {HomePageMenuData.FUNCTION_SEND_MONEY, HomePageMenuData.FUNCTION_TOP_UP_AIRTIME, HomePageMenuData.FUNCTION_UTILITIES, HomePageMenuData.FUNCTION_MORE};
        for(int id : ids) {
            HomePageMenuData data = new HomePageMenuData(id);
            menuItems.add(data);
        }
        // Uses menuAdapter from getTitleResId; if this ran first, the field would still be null
        // here.
        menuAdapter.notifyDataSetChanged();

        // Routes a tapped shortcut by its functionId. Besides the four ids added above, the switch
        // handles other function ids too, and an id with no case does nothing. Several cases log
        // an analytics click event before navigating.
        menuAdapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<HomePageMenuData>) (view, homePageMenuData, holder) -> {
                switch (homePageMenuData.functionId) {
                    case HomePageMenuData.FUNCTION_SEND_MONEY: {
                        // With FLAG_ACTIVITY_SINGLE_TOP, a send-money screen already at the top of
                        // the task is reused instead of being stacked again.
                        ARouter.getInstance().build("/send/money").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(getContext());
                    }
                    break;
                    case HomePageMenuData.FUNCTION_BUY_BUNDLE: {
                        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Home_Click_Buy data bundle");
                        ARouter.getInstance().build("/quick_teller/buy_bundle_ng").navigation(getContext());
                    }
                    break;
                    case HomePageMenuData.FUNCTION_CABLE_TV_BILLS: {
                        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Home_Click_Cable_TV");
                        ARouter.getInstance().build("/quick_teller/tv_home").navigation(getContext());
                    }
                    break;
                    case HomePageMenuData.FUNCTION_TOP_UP_AIRTIME: {
                        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Home_Click_Top_up_Airtime");
                        ARouter.getInstance().build("/airtime/top_up_airtime").navigation();
                    }
                    break;
                    case HomePageMenuData.FUNCTION_BETTING: {
                        ARouter.getInstance().build("/quick_teller/betting_home").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(getContext());
                    }
                    break;
                    case HomePageMenuData.FUNCTION_MORE: {
                        // The only case that starts an activity by class instead of through an
                        // ARouter path.
                        startActivity(new Intent(getActivity(), AllFunctionActivity.class));
                    }
                    break;
                    case HomePageMenuData.FUNCTION_P2P_SUPPORTER:{
                        ARouter.getInstance().build("/qrcode/scan").navigation(getActivity());
                    }
                    break;
                    case HomePageMenuData.FUNCTION_INVITATION:{
                        ARouter.getInstance().build("/main/qrcode_share").navigation(getActivity());
                    }
                    break;
                    case HomePageMenuData.FUNCTION_LUCKY_MONEY: {
                        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Home_Click_Lucky Money");
                        ARouter.getInstance().build("/main/lucky_money").navigation(getContext());
                    }
                    break;
                    case HomePageMenuData.FUNCTION_PARTNER_RECRUIT: {
                        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Home_Click_Agent_recruit");
                        ARouter.getInstance().build("/p2p/partner_recruit").navigation(getActivity());
                    }
                    break;
                    case HomePageMenuData.FUNCTION_UTILITIES: {
                        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Home_Click_Utilities");
                        ARouter.getInstance().build("/quick_teller/utilities_home").navigation(getContext());
                    }
                    break;
                    case HomePageMenuData.FUNCTION_EASYBUY_REPAYMENT: {
                        AnalyticsTracker.InstanceHolder.instance.logClickEvent("Home_Click_Easybuy Repayment");
                        ARouter.getInstance().build("/main/easybuy_repayment").navigation(getContext());
                    }
                    break;

                }
        };

        // Casts the presenter so the shop-list observer can be built on it; the request runs on
        // the io scheduler and its result is delivered on the main thread.
        PostHomePresenter postHomePresenter = (PostHomePresenter) this.presenter;
        ShopApi.Holder.instance.shopService.getShopList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShopListObserver(postHomePresenter));

    }

    @Override
    public int getTitleResId() {
        // Despite the name, this does the view setup: it creates the adapter over menuItems, lays
        // out the grid, binds the click targets and the notice lines, and returns 0.
        menuAdapter = new HomePageMenuAdapter(this.getContext());
        menuAdapter.dataList = menuItems;
        RecyclerView rcv = rootView.findViewById(R.id.fph_rcv);

        rcv.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));

        rcv.setAdapter(menuAdapter);

        rcv.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);

                // With two spans, an even position is the left column and an odd one the right.
                // Example: position 0 gets right = 5dp and position 1 gets left = 5dp, so the
                // columns sit 10dp apart while the outer edges get no offset.
                int position = parent.getChildLayoutPosition(view);

                if(position % 2 == 0) {
                    outRect.right = horizontalSpacing;
                }else{
                    outRect.left = horizontalSpacing;
                }
                // Every item, the first row included, gets the 10dp top gap.
                outRect.top = verticalSpacing;

            }
        });

        // The casts expect these two ids to be LinearLayouts in the layout; any other view type
        // would throw ClassCastException here.
        LinearLayout fphReceiveMoneyArea = (LinearLayout) rootView.findViewById(R.id.fph_receive_money_area);
        LinearLayout fphCashInArea = (LinearLayout) rootView.findViewById(R.id.fph_cash_in_area);

        fphReceiveMoneyArea.setOnClickListener(itemClickListener);
        fphCashInArea.setOnClickListener(itemClickListener);

        rootView.findViewById(R.id.fph_msg_iv).setOnClickListener(itemClickListener);
        rootView.findViewById(R.id.fph_menu_iv).setOnClickListener(itemClickListener);
        rootView.findViewById(R.id.fph_cs_iv).setOnClickListener(itemClickListener);
        rootView.findViewById(R.id.viewMsg).setOnClickListener(itemClickListener);
        rootView.findViewById(R.id.fph_me_iv).setOnClickListener(itemClickListener);

        msgLine1 = rootView.findViewById(R.id.tvMsgLine1);
        msgLine2 = rootView.findViewById(R.id.tvMsgLine2);

        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_pos_home;
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        // The casts in initViews and onResume expect this.presenter to be a PostHomePresenter,
        // which is what this factory returns.
        return new PostHomePresenter();
    }

    @Override
    public void queryShopListOk(ShopListBean shopListBean) {
        // A null bean, null data or an empty list leaves the stored shop unchanged. Otherwise only
        // the first shop's id and name are saved, so with three shops the other two are ignored.
        if(shopListBean != null && shopListBean.data != null ) {
            if(shopListBean.data.isEmpty())
                return;
            UserPrefs.getInstance().setShopId(shopListBean.data.get(0).getShopId());
            UserPrefs.getInstance().setShopName(shopListBean.data.get(0).shopName);
        }

    }

    @Override
    public void handleLatestMessage(GetMsgRsp respData) {

        if(respData == null) {
            return;
        }

        // Hidden first so that a second line from an earlier response does not stay visible when
        // the new list has fewer than two messages.
        msgLine2.setVisibility(View.GONE);

        // When there are no messages, the first line falls back to the welcome string.
        if(respData.data == null || respData.data.list == null || respData.data.list.isEmpty()) {
            msgLine1.setText(R.string.main_welcome_to_partner);
            return;
        }


        List< GetMsgRsp.DataBean.ListBean > list = respData.data.list;

        GetMsgRsp.DataBean.ListBean item1 = list.get(0);

        msgLine1.setText("· "  + item1.noticeMsg);

        if(list.size() > 1) {
            GetMsgRsp.DataBean.ListBean item2 = list.get(1);
            msgLine2.setVisibility(View.VISIBLE);
            msgLine2.setText("· "  + item2.noticeMsg);
        }

    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the notice lines are refreshed each time the fragment comes
        // back to the foreground.
        PostHomePresenter postHomePresenter = (PostHomePresenter) this.presenter;
        // Fetch the two latest messages for the notice lines
        GetMsgReq req = new GetMsgReq();
        // Page 1 with a page size of 2 matches the two notice lines that handleLatestMessage can
        // fill.
        req.pageNum = 1;
        req.pageSize = 2;
        ApiClient.Holder.INSTANCE.apiService.getMessages(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LatestMessageObserver(postHomePresenter));
    }
}
