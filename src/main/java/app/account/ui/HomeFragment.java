/*
 * Runs the partner home screen: a balance card with a mask toggle, a shop selector, a two-line
 * message preview, quick-action buttons and a menu grid filtered by permissions. Each onResume
 * sends account, shop, message and function-permission requests, and their results come back
 * through the HomeActivityContract$IView methods. The balance mask, the selected shop id and the
 * shop name are kept in UserPrefs and written back whenever they change; the change is then
 * announced on the default EventBus. The fragment registers on that bus in onAttach and
 * unregisters in onDetach, so its @Subscribe handlers run only while it is attached.
 */
package app.account.ui;

import com.alibaba.android.arouter.launcher.ARouter;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.bean.HomePageMenuData;
import com.galviza.palmpay.core.bean.QueryAgentTransactionCountRsp;
import com.galviza.palmpay.core.bean.account.QueryCurrentCommissionRsp;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.message.PushMessage;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.core.bean.rsp.QueryAccountInfoRsp1;
import com.galviza.palmpay.core.bean.rsp.QueryFunctionPermissionRsp;
import com.galviza.palmpay.core.bean.rsp.UnReadMsgCnt1;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.ObservableScrollView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.ui.activity.PartnerAccountLevelsActivity;
import com.galviza.palmpay.ui.activity.SelectShopActivity;
import com.galviza.palmpay.ui.mvp.contract.HomeActivityContract$IPresenter;
import com.galviza.palmpay.ui.mvp.contract.HomeActivityContract$IView;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.ShopBean;
import com.galviza.palmpromoter.shop.bean.ShopListBean;

import app.adapter2.HorizontalMenuAdapter;
import app.ui.holder.ShopViewHolder;
import app.coupon.history.AccountInfoObserver;
import app.coupon.history.FunctionPermissionObserver;
import app.coupon.history.HomePresenter;
import app.coupon.history.OpenAccountObserver;
import app.base2.BasePresenterFragment;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.pos.support.MenuPermissionChecker;
import app.prefs.UserPrefs;
import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.local.LocalP2pOrderStore;
import com.galviza.palmpay.raldarel.db.entity.LocalP2pOrder;
import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import app.dialog2.OnboardingDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

public class HomeFragment extends BasePresenterFragment<HomeActivityContract$IPresenter> implements
        HomeActivityContract$IView {

    public ObservableScrollView scrollView;
    /**
     * Wraps the header. The shop list response and the shop picker result drive its shopName,
     * selectArrow and selectArea.
     */
    public ShopViewHolder topArea;
    public ImageView eyeIcon;
    public TextView totalBalance;
    public TextView msgLine1;
    public TextView msgLine2;
    public RecyclerView menuRecycler;
    public HorizontalMenuAdapter menuAdapter;
    /**
     * getTitleResId hands this same list to menuAdapter as its dataList.
     * handleFunctionPermissionRsp can therefore clear and refill it, then only notify the adapter.
     */
    public List<HomePageMenuData> menuItems = new ArrayList<>();
    /**
     * Current shop, set either from the shop list response or from the SelectShopActivity result,
     * and copied into UserPrefs.
     */
    public String shopName;
    public String shopId;

    /**
     * Holds the status bar mode that scrollListener applied last; true means light mode.
     */
    public boolean statusBarLight = false;

    /**
     * Last available balance. It is kept while the amount is masked, so setBalanceVisible can
     * redraw it without a new request.
     */
    public long balance;

    /**
     * One handler for every view wired in getTitleResId and for the shop selector area. It
     * dispatches on the view id, and several actions first check a permission code with
     * MenuPermissionChecker.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        
        @Override
        @SuppressLint("NonConstantResourceId")
        public void onClick(View v) {
            // Every click is reported to AutoTrackEvents before dispatch, including clicks whose
            // id matches no branch.
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.lhpta_select_shop_area) {
                // Request code 115 is the code onActivityResult checks before it applies the
                // picked shop.
                startActivityForResult(new Intent(getActivity(), SelectShopActivity.class), 115);
            } else if (id == R.id.lhpta_eye_iv) {
                // isBalanceVisible returns the stored hidden flag, so this line flips that flag,
                // and the next line reads the flipped value back. Example: hidden false becomes
                // true, so setBalanceVisible(false) masks the amount.
                UserPrefs.getInstance().setAmountPointHidden(!isBalanceVisible());
                setBalanceVisible(!isBalanceVisible());
                // This fragment also receives EVENT_SHOW_OR_HIDE_BALANCE and re-applies the view
                // from the same stored flag, so the repeat leaves the display unchanged.
                StringBuilderUtils.postEvent(MessageEvent.EVENT_SHOW_OR_HIDE_BALANCE, EventBus.getDefault());
            } else if (id == R.id.viewMsg) {
                StringBuilderUtils.navigate("/main/notification_page");
            } else if (id == R.id.transfer_btn) {
                // Each quick action is gated by checkPermission with its own code. A failed check
                // leaves the tap without navigation.
                if(MenuPermissionChecker.Holder.INSTANCE.checkPermission("20003")){
                    ARouter.getInstance().build("/send/money").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(getContext());
                }
            } else if (id == R.id.cash_in_btn) {
                if(MenuPermissionChecker.Holder.INSTANCE.checkPermission("20012")){
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Home_Click_Scan");
                    // Cash in opens the scanner with key_scan_order_type 22. Cash out uses its own
                    // route under the same permission code.
                    ARouter.getInstance().build("/qrcode/scan")
                            .withInt("key_scan_order_type", 22)
                            .navigation(getActivity());
                }
            } else if (id == R.id.cash_out_btn) {
                if(MenuPermissionChecker.Holder.INSTANCE.checkPermission("20012")){
                    ARouter.getInstance().build("/qrcode/cash_out").navigation(getActivity());
                }
            } else if (id == R.id.fund_btn) {
                if(MenuPermissionChecker.Holder.INSTANCE.checkPermission("200010001")){
                    // The loading indicator is shown before the account checks. Each branch that
                    // calls showOpenAccountResult hides it again; the open-account request branch
                    // does not hide it here.
                    showLoading(true);
                    HomePresenter homePresenter = (HomePresenter) presenter;
                    // If the presenter has no balance account info, the only step is clearing the
                    // loading indicator.
                    if (homePresenter.balanceAccountInfo == null) {
                        homePresenter.view.showOpenAccountResult();
                    } else if (!MenuPermissionChecker.Holder.INSTANCE.checkPermission("200010001")) {
                        homePresenter.view.showOpenAccountResult();
                    } else if (TextUtils.isEmpty(homePresenter.balanceAccountInfo.getAccountNo())) {
                        // No balance account yet: open one
                        ApiClient.Holder.INSTANCE.apiService.openBalanceAccount(homePresenter.balanceAccountInfo.getAccountId())
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new OpenAccountObserver(homePresenter));
                    } else {
                        // An account number is already present, so the loading indicator is
                        // cleared and the presenter opens the cash-in instructions.
                        homePresenter.view.showOpenAccountResult();
                        homePresenter.openCashInInstruction();
                    }
                    // The fund click is logged after whichever branch ran.
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Wallet_Click_Fund");
                }
            } else if (id == R.id.customer_service_btn) {
                // In Tanzania the chat route is not opened; a service-unavailable toast is shown
                // instead.
                if (MainApplication.isTanzania()){
                    ToastUtils.showLong(R.string.main_msg_service_unavailable);
                }else {
                    StringBuilderUtils.navigate("/main/echat");
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Customer_service");
                }
            }
        }
    };

    /**
     * Shows the formatted balance with the open-eye icon, or eight asterisks with the closed-eye
     * icon. It changes views only; callers are the ones that change the stored flag.
     */
    public final void setBalanceVisible(boolean visible) {
        if (visible) {
            eyeIcon.setImageResource(R.drawable.main_eye_open);
            totalBalance.setText(CommonUtils.formatCurrencyAmount(balance));
        } else {
            eyeIcon.setImageResource(R.drawable.main_eye_close);
            totalBalance.setText("********");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_home_page;

    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
    }

    /**
     * Looks up every view in the layout, wires the listeners and the menu grid, and returns 0. It
     * reads rootView, so it needs the inflated layout, and the callbacks below rely on the fields
     * it sets.
     */
    @Override
    public int getTitleResId() {
        // Starts with light status bar mode off, the same mode scrollListener applies near the
        // top.
        BarUtils.setStatusBarLightMode(getActivity(), false);
        scrollView = rootView.findViewById(R.id.fhp_scroll_view);
        topArea = new ShopViewHolder(rootView.findViewById(R.id.fhp_top_area));
        eyeIcon = rootView.findViewById(R.id.lhpta_eye_iv);
        totalBalance = rootView.findViewById(R.id.lhpta_total_balance);
        msgLine1 = rootView.findViewById(R.id.tvMsgLine1);
        msgLine2 = rootView.findViewById(R.id.tvMsgLine2);
        menuRecycler = rootView.findViewById(R.id.lhppl_rcv);

        scrollView.setScrollViewListener(scrollListener);
        rootView.findViewById(R.id.transfer_btn).setOnClickListener(clickListener);
        rootView.findViewById(R.id.cash_in_btn).setOnClickListener(clickListener);
        rootView.findViewById(R.id.cash_out_btn).setOnClickListener(clickListener);
        eyeIcon.setOnClickListener(clickListener);
        rootView.findViewById(R.id.customer_service_btn).setOnClickListener(clickListener);

        rootView.findViewById(R.id.fund_btn).setOnClickListener(clickListener);
        rootView.findViewById(R.id.viewMsg).setOnClickListener(clickListener);

        menuAdapter = new HorizontalMenuAdapter(getContext());
        menuAdapter.dataList = menuItems;
        // The grid has three columns. If all eight candidate functions are permitted, they fill
        // rows of 3, 3 and 2.
        menuRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        menuRecycler.setAdapter(menuAdapter);
        // Nested scrolling is turned off so the grid moves with scrollView, whose scroll offsets
        // drive the status bar mode.
        menuRecycler.setNestedScrollingEnabled(false);
        return 0;
    }

    @Override
    public IBasePresenter createPresenter() {
        // The click handler and onResume both cast presenter to HomePresenter, so this method has
        // to return one.
        return new HomePresenter();
    }

    /**
     * Returns the stored hidden flag, not a visibility. Callers negate it before passing it to
     * setBalanceVisible.
     */
    public final boolean isBalanceVisible() {
        return UserPrefs.getInstance().isAmountPointHidden();
    }

    @Override
    public void showAccountInfo(AllAccountInfoResp.AccountInfo data) {
        if (data == null) {
            return;
        }
        // The balance is refreshed only when both the promoter balance info and the unsettled
        // account are present. Otherwise the previous balance and the current display stay as they
        // are.
        if (data.getBalanceAccInfoPromoter() != null && data.getUnsettledAccount() != null) {
            balance = data.getBalanceAccInfoPromoter().getAvailableBalance();
            setBalanceVisible(!UserPrefs.getInstance().isAmountPointHidden());
        }
    }

    @Override
    public void showAgentTransactionCount(QueryAgentTransactionCountRsp.DataBean data) {

    }

    @Override
    public void showLoading(boolean show) {
        showLoading2(show);
    }

    @Override
    public void showOpenAccountResult() {
        // Only hides the loading indicator; the fund click branches use it for exactly that.
        showLoading(false);
    }

    @Override
    public void showMessage(GetMsgRsp.DataBean bean) {

    }

    @Override
    public void showAccountInfo1(QueryAccountInfoRsp1.DataBean data) {
    }

    @Override
    public void handUserInfoChange(User data) {
        // A user change is handled only by posting EVENT_USER_LEVEL_UPDATE; onReceiveEventMessage
        // here does not act on that event type.
        StringBuilderUtils.postEvent(MessageEvent.EVENT_USER_LEVEL_UPDATE, EventBus.getDefault());
    }

    /**
     * Rebuilds the menu from the fixed id list, keeping only ids that
     * MenuPermissionChecker.isVisible allows; the result argument is not read. The item listener
     * is replaced on every call. At tap time it checks menu.enable and checkPermission again,
     * because visibility and permission are separate checks.
     */
    @Override
    public void handleFunctionPermissionRsp(QueryFunctionPermissionRsp result) {
        // Clearing first stops repeated responses, one per onResume, from adding duplicate items.
        menuItems.clear();

        // Menu function ids in display order; only permitted ones are shown
        int[] ids = new int[]{HomePageMenuData.FUNCTION_TOP_UP_AIRTIME, HomePageMenuData.FUNCTION_BETTING, HomePageMenuData.FUNCTION_UTILITIES, HomePageMenuData.FUNCTION_CABLE_TV_BILLS, HomePageMenuData.FUNCTION_BUY_BUNDLE, HomePageMenuData.FUNCTION_APPLY_POS, HomePageMenuData.FUNCTION_PARTNER_RECRUIT, HomePageMenuData.FUNCTION_INVITATION};

        for (int id : ids) {
            HomePageMenuData menu = new HomePageMenuData(id);
            if (MenuPermissionChecker.Holder.INSTANCE.isVisible(menu.permissionItem)) {
                menuItems.add(menu);
            }
        }
        // Notifying the adapter is enough because the adapter holds this same list.
        menuAdapter.notifyDataSetChanged();
        menuAdapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<HomePageMenuData>) (view, menu, holder) -> {
            if(!menu.enable){
                return;
            }
            if(!MenuPermissionChecker.Holder.INSTANCE.checkPermission(menu.permissionItem)){
                return ;
            }
            switch (menu.functionId) {
                case HomePageMenuData.FUNCTION_TOP_UP_AIRTIME:
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Home_Click_Top_up_Airtime");
                    ARouter.getInstance().build("/airtime/top_up_airtime").navigation();
                    break;

                case HomePageMenuData.FUNCTION_P2P_SUPPORTER:
                    ARouter.getInstance().build("/qrcode/scan").navigation(getActivity());
                    break;
                case HomePageMenuData.FUNCTION_INVITATION:
                    ARouter.getInstance().build("/main/qrcode_share").navigation(getActivity());
                    break;
                case HomePageMenuData.FUNCTION_PARTNER_RECRUIT:
                    StringBuilderUtils.logClickAndBuild(AnalyticsTracker.Holder.INSTANCE, "Home_Click_Agent_recruit", "/p2p/partner_recruit")
                            .navigation(getActivity());
                    break;
                case HomePageMenuData.FUNCTION_APPLY_POS:
                    // Only agent level 3 goes on to the POS state request. Every other level gets
                    // an attention dialog whose OK button opens the partner account levels screen.
                    if (MainApplication.getInstance().getCurrentUser().getAgentLevel() != 3) {
                        OnboardingDialog.OnboardingDialogBuilder builder = new OnboardingDialog.OnboardingDialogBuilder(getActivity());
                        builder.setTitle(R.string.core_title_attention);
                        builder.message = getString(R.string.main_upgrade_tips);
                        builder.setOkButton(R.string.main_upgrade_now, okButton -> {
                            AutoTrackEvents.trackViewOnClick(okButton);
                            PartnerAccountLevelsActivity.launch(getContext());
                        });
                        builder.setCancelText(R.string.core_cancel);
                        builder.show();
                    } else {
                        // The loading indicator is shown before the POS state request;
                        // PosStateObserver receives the response.
                        showLoading(true);
                        ApiClient.Holder.INSTANCE.apiService.checkPosApplyState()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new PosStateObserver(HomeFragment.this));
                    }

                    break;
                case HomePageMenuData.FUNCTION_BETTING:
                    ARouter.getInstance().build("/quick_teller/betting_home")
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(getContext());
                    break;
                case HomePageMenuData.FUNCTION_BUY_BUNDLE:
                    StringBuilderUtils.logClickAndBuild(AnalyticsTracker.Holder.INSTANCE, "Home_Click_Buy data bundle", "/quick_teller/buy_bundle_ng")
                            .navigation(getContext());
                    break;
                case HomePageMenuData.FUNCTION_CABLE_TV_BILLS:

                    StringBuilderUtils.logClickAndBuild(AnalyticsTracker.Holder.INSTANCE, "Home_Click_Cable_TV", "/quick_teller/tv_home")
                            .navigation(getContext());
                    break;
                case HomePageMenuData.FUNCTION_EASYBUY_REPAYMENT:
                    StringBuilderUtils.logClickAndBuild(AnalyticsTracker.Holder.INSTANCE, "Home_Click_Easybuy Repayment", "/main/easybuy_repayment")
                            .navigation(getContext());
                    break;
                case HomePageMenuData.FUNCTION_PALMWIFI:
                    ARouter.getInstance().build("/p2p/palmwifi_entry_page").navigation(getContext());
                    break;
                case HomePageMenuData.FUNCTION_LUCKY_MONEY:
                    StringBuilderUtils.logClickAndBuild(AnalyticsTracker.Holder.INSTANCE, "Home_Click_Lucky Money", "/main/lucky_money")
                            .navigation(getContext());
                    break;
                case HomePageMenuData.FUNCTION_SEND_MONEY:
                    ARouter.getInstance().build("/send/money").withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP).navigation(getContext());
                    break;
                case HomePageMenuData.FUNCTION_UTILITIES:
                    StringBuilderUtils.logClickAndBuild(AnalyticsTracker.Holder.INSTANCE, "Home_Click_Utilities", "/quick_teller/utilities_home")
                            .navigation(getContext());
                    break;
                default:
                    break;
            }
        };

        // EVENT_PERMISSION_UPDATE is posted only after the list and its click handler are in place.
        StringBuilderUtils.postEvent(MessageEvent.EVENT_PERMISSION_UPDATE, EventBus.getDefault());
    }

    @Override
    public void handleLatestMessage(GetMsgRsp response) {
        if (response == null) {
            return;
        }
        msgLine2.setVisibility(View.GONE);
        if (response.data == null || response.data.list == null || response.data.list.isEmpty()) {
            msgLine1.setText(R.string.main_welcome_to_partner);
        } else {
            List<GetMsgRsp.DataBean.ListBean> list = response.data.list;
            msgLine1.setText("· " + list.get(0).getMessageOrTitle());
            if (list.size() > 1) {
                msgLine2.setVisibility(View.VISIBLE);
                msgLine2.setText("· " + list.get(1).getMessageOrTitle());
            }
        }
    }

    @Override
    public void showUnreadMsgCnt(UnReadMsgCnt1 resp) {
    }

    @Override
    public void showCommissionAndPointsData(int activityLevel, QueryCurrentCommissionRsp.DataBean response) {

    }

    /**
     * Switches the status bar mode according to how far the page has scrolled, measured against
     * 135dp.
     */
    public ObservableScrollView.ScrollViewListener scrollListener = new ObservableScrollView.ScrollViewListener() {

        public final int maxScrollHeight = SizeUtils.dp2px(135f);

        @Override
        public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
            // Offsets of zero or less are ignored here; reaching the top is handled by
            // onOverScrolled.
            if (y <= 0) {
                return;
            }
            // Example on a density-3 screen, where maxScrollHeight is 405px: y = 60 gives 0.148,
            // which is below 0.18, so light mode is turned off. y = 390 gives 0.963, so light mode
            // is turned on. y = 200 gives 0.49, so the last mode stays in place.
            float slip_ratio = (float) Math.abs(y) / maxScrollHeight;
            if (slip_ratio < 0.18) {
                statusBarLight = false;
                BarUtils.setStatusBarLightMode(getActivity(), false);
            } else if (slip_ratio >= 0.95) {
                statusBarLight = true;
                BarUtils.setStatusBarLightMode(getActivity(), true);
            }
        }

        @Override
        public void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
            // A clamped vertical overscroll means an edge was reached. A positive scrollY is the
            // bottom edge, so light mode is turned on; otherwise it is the top edge, so light mode
            // is turned off.
            if (clampedY) {
                if (scrollY > 0) {
                    statusBarLight = true;
                    BarUtils.setStatusBarLightMode(getActivity(), true);
                } else {
                    statusBarLight = false;
                    BarUtils.setStatusBarLightMode(getActivity(), false);
                }
            }
        }
    };

    @SuppressLint("CheckResult")
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 115 is applied. It updates the header and
        // UserPrefs, then announces EVENT_SELECTED_SHOP_CHANGED.
        if (requestCode == 115 && resultCode == Activity.RESULT_OK) {
            shopName = data.getStringExtra("KEY_SHOP_NAME");
            shopId = data.getStringExtra("KEY_SHOP_ID");
            topArea.shopName.setText(shopName);
            UserPrefs.getInstance().setShopId(shopId);
            UserPrefs.getInstance().setShopName(shopName);
            StringBuilderUtils.postEvent(MessageEvent.EVENT_SELECTED_SHOP_CHANGED, EventBus.getDefault());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // EventBus throws if the same subscriber registers twice, so this register call must stay
        // paired with the unregister call in onDetach.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    public void onQueryShopListSuccess(ShopListBean shopListBean) {
        // A null or empty list clears the shop id and name and disables the selector.
        if (shopListBean.data != null && shopListBean.data.size() > 0) {

            // When selection is not locked, the last stored shop is kept if it is still in the
            // list; otherwise the first shop becomes current. In both cases the selector arrow and
            // click stay enabled.
            if (!StringBuilderUtils.isShopSelectionLocked()) {
                String lastShopId = UserPrefs.getInstance().getShopId();
                List<ShopBean> shops = shopListBean.data;
                // Look up the last selected shop in the list
                ShopBean shop = null;
                if (shops != null && shops.size() != 0 && !TextUtils.isEmpty(lastShopId)) {
                    for (int i = 0; i < shops.size(); i++) {
                        // Matching ignores case and stops at the first hit.
                        if (lastShopId.equalsIgnoreCase(shops.get(i).getShopId())) {
                            shop = shops.get(i);
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(lastShopId) && null != shop) {
                    shopId = shop.getShopId();
                    shopName = shop.shopName;
                    // Only the name is written back here, since the stored id already matched.
                    UserPrefs.getInstance().setShopName(shop.shopName);
                } else {
                    // When there is no stored id or no match, the first shop is chosen and both
                    // its id and name are stored.
                    ShopBean shopData = shopListBean.data.get(0);
                    shopId = shopData.getShopId();
                    shopName = shopData.getShopName();
                    UserPrefs.getInstance().setShopName(shopName);
                    UserPrefs.getInstance().setShopId(shopId);
                }
                topArea.selectArrow.setVisibility(View.VISIBLE);
                topArea.selectArea.setOnClickListener(clickListener);
            }
             // When selection is locked, the first shop is always used, and the selector arrow is
             // hidden and made unclickable.
             if (StringBuilderUtils.isShopSelectionLocked()) {
                ShopBean shopData = shopListBean.data.get(0);
                shopId = shopData.getShopId();
                shopName = shopData.getShopName();
                 UserPrefs.getInstance().setShopName(shopName);
                 UserPrefs.getInstance().setShopId(shopId);
                 topArea.selectArrow.setVisibility(View.INVISIBLE);
                 topArea.selectArea.setOnClickListener(null);
            }
        } else {
            shopId = "";
            shopName = "";
            UserPrefs.getInstance().setShopName(shopName);
            UserPrefs.getInstance().setShopId(shopId);
            topArea.selectArrow.setVisibility(View.INVISIBLE);
            topArea.selectArea.setOnClickListener(null);
        }
        topArea.shopName.setText(shopName);

        // EVENT_QUERY_SHOP_SUCCESS is posted on every path, after the shop name is set.
        StringBuilderUtils.postEvent(MessageEvent.EVENT_QUERY_SHOP_SUCCESS, EventBus.getDefault());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventMessage(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Main-thread delivery lets these handlers touch views directly. Shop deletes and
        // updates re-query shops, the balance toggle re-applies the mask, and notifications reload
        // messages.
        if (event.getEventType() == MessageEvent.EVENT_DELETE_SHOP_SUCCESS
                || event.getEventType() == MessageEvent.EVENT_UPDATE_SHOP_SUCCESS) {
            presenter.queryShopList();
        } else if (event.getEventType() == MessageEvent.EVENT_SHOW_OR_HIDE_BALANCE) {
            setBalanceVisible(!isBalanceVisible());
        } else if (event.getEventType() == MessageEvent.EVENT_NOTIFICATION_ARRIVE) {
            presenter.queryMessage();
        }
    }

    /**
     * Only push types 1400 and 1401 are stored. Their businessInfo JSON is copied into a
     * LocalP2pOrder, tagged with the current member id and saved on the io scheduler.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(PushMessage msg) {
        if (msg == null || msg.content == null) {
            return;
        }
        if ("1400".equals(msg.content.messageType)
                || "1401".equals(msg.content.messageType)) {
            try {
                LocalP2pOrderStore localP2pOrderStore = new LocalP2pOrderStore(getContext());
                // Missing fields fall back to the opt* default values instead of throwing.
                JSONObject json = new JSONObject(msg.content.businessInfo);
                String orderId = json.optString("orderId");
                int businessType = json.optInt("businessType");
                int orderStatus = json.optInt("orderStatus");
                long amount = json.optLong("amount");
                long createTime = json.optLong("createTime");
                long updateTime = json.optLong("updateTime");
                long agentRedeemFee = json.optLong("agentRedeemFee");
                long agentRedeemPoint = json.optLong("agentRedeemPoint");
                long expireTime = json.optLong("expireTime");
                String tradeAddress = json.optString("tradeAddress");

                LocalP2pOrder order = new LocalP2pOrder();
                order.orderNo = orderId;
                order.businessType = businessType;
                order.orderStatus = orderStatus;
                order.amount = amount;
                order.createTime = createTime;
                order.updateTime = updateTime;
                order.agentRedeemFee = agentRedeemFee;
                order.agentRedeemPoint = agentRedeemPoint;
                order.memberId = MainApplication.getInstance().getCurrentUser().getMemberId();
                // expireTime is stored as its decimal string, so 1700 becomes "1700".
                order.expireTime = String.valueOf(expireTime);
                order.tradeAddress = tradeAddress;
                // The save runs on the io scheduler, so this main-thread handler returns right
                // away.
                Observable.create(new P2pOrderSaver(HomeFragment.this, order, localP2pOrderStore))
                        .subscribeOn(Schedulers.io())
                        .subscribe();
            } catch (Exception e) {
                // Any parse failure is logged, and the order is not saved.
                Log.e(tag, "saveLocalP2pOrder: ", e);
            }
        }
    }

    /**
     * Refreshes everything the screen shows on each resume. All-account info and promoter account
     * info both go to AccountInfoObserver, then shops, messages and function permissions are
     * requested. The responses arrive later and independently of one another.
     */
    @Override
    public void onResume() {
        super.onResume();
        StringBuilderUtils.queryAllAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoObserver((HomePresenter) presenter));
        presenter.queryShopList();

        ApiClient.Holder.INSTANCE.apiService.queryPromoterAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new AccountInfoObserver((HomePresenter) presenter));

        presenter.queryMessage();

        ApiClient.Holder.INSTANCE.apiService.queryFunctionPermission(MainApplication.getInstance().getCurrentUser().getMemberId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FunctionPermissionObserver((HomePresenter) presenter));

        // Applies the stored mask right away, using the last known balance, before any response
        // arrives.
        setBalanceVisible(!UserPrefs.getInstance().isAmountPointHidden());
    }
}
