/*
 * Shows the account screen: the current user's profile header, wallet balances with a hide toggle
 * and account id, the pos/shop entry row and a menu list. getStyleResId creates three inner
 * modules and the menu adapter, and getTitleResId binds every view field they use through
 * MeFragment.this. onResume asks each module to refresh, which rereads user, preferences and
 * permissions, rebinds click listeners and, for the wallet, requests account info. It then
 * rebuilds the menu from config and permissions. EventBus messages, delivered only while
 * registered between onActivityCreated and onDestroyView, trigger a refresh of just the module
 * they concern.
 */
package app.account.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.rsp.AllAccountInfoResp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.ui.activity.InviteActivity;
import com.galviza.palmpay.ui.activity.PartnerAccountLevelsActivity;
import com.galviza.palmpay.ui.activity.PersonalActivity;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.analytics.AnalyticsTracker;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.base2.MainApplication;
import app.util.StringBuilderUtils;
import app.config.AppConstants;
import app.dialog2.OnboardingDialog;
import app.merchant.api.ApiClient;
import app.pos.support.MenuPermissionChecker;
import app.prefs.AppConfigStore;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeFragment extends BaseFragment {
    /**
     头像
     */
    public ImageView avatarImage;
    /**
     姓名
     */
    public TextView nameText;
    /**
     等级
     */
    public TextView levelText;
    /**
     升级按钮
     */
    public TextView upgradeButton;
    /**
     钱包布局
     */
    public View walletLayout;
    /**
     睁眼按钮
     */
    public ImageView eyeImage;
    /**
     账户报表按钮
     */
    public TextView statementButton;
    /**
     可用金额
     */
    public TextView availableBalanceText;
    /**
     不可用金额
     */
    public TextView unavailableBalanceText;
    /**
     查看不可用金额的按钮
     */
    public ImageView goSeeUnavailableBalanceButton;
    /**
     账户id数字 文本
     */
    public TextView accountIdText;
    /**
     复制账户id的按钮
     */
    public ImageView copyButton;
    /**
     充值按钮
     */
    public View fundButton;
    /**
     提现按钮
     */
    public View withdrawButton;
    /**
     收款布局view
     */
    public View posShopLayout;
    /**
     收款item view
     */
    public View posButton;
    /**
     分割线
     */
    public View divider;
    /**
     店铺item view
     */
    public View shopButton;
    /**
     菜单列表view
     */
    public RecyclerView menuRecyclerView;

    /**
     * Draws from its visibleItems list, which onResume rebuilds on every return to the screen.
     */
    public MenuAdapter menuAdapter;

    /**
     * Each module reads and writes this fragment's view fields, so none of them may refresh before
     * getTitleResId has bound those views.
     */
    public WalletModule walletModule;
    public ProfileHeaderModule headerModule;
    public ShopModule shopModule;

    /**
     * Returns 0 but serves to create the three modules and the menu adapter. The MenuAdapter
     * constructor attaches itself to menuRecyclerView, so that field must already be set by
     * getTitleResId when this runs. The modules must exist before onResume or any EventBus message
     * reaches them.
     */
    @Override
    public int getStyleResId() {
        headerModule = new ProfileHeaderModule();
        walletModule = new WalletModule();
        shopModule = new ShopModule();
        menuAdapter = new MenuAdapter();
        return 0;
    }

    /**
     * Returns 0 but serves to switch the status bar to light mode, bind every view field from
     * rootView and give the menu list a vertical LinearLayoutManager; rootView must already be
     * inflated.
     */
    @Override
    public int getTitleResId() {
        BarUtils.setStatusBarLightMode(getActivity(), true);

        //profile
        //头像
        avatarImage = rootView.findViewById(R.id.avatar_iv);
        //姓名
        nameText = rootView.findViewById(R.id.name_tx);
        //等级
        levelText = rootView.findViewById(R.id.level_tx);
        //升级按钮
        upgradeButton = rootView.findViewById(R.id.upgrade_btn);

        //钱包布局
        walletLayout = rootView.findViewById(R.id.wallet_module);
        //查看账户余额的view
        eyeImage = rootView.findViewById(R.id.eye_img);
        //交易报表按钮
        statementButton = rootView.findViewById(R.id.statement_btn);
        //可用金额
        availableBalanceText = rootView.findViewById(R.id.available_balance_tx);
        //不可用金额
        unavailableBalanceText = rootView.findViewById(R.id.unavailable_balance_tx);
        //查看不可用金额view
        goSeeUnavailableBalanceButton = rootView.findViewById(R.id.go_see_unavailable_balance_btn);
        //账户id
        accountIdText = rootView.findViewById(R.id.account_id_tx);
        //复制按钮
        copyButton = rootView.findViewById(R.id.cpy_btn);
        //充值按钮
        fundButton = rootView.findViewById(R.id.fund_btn);
        //提现按钮
        withdrawButton = rootView.findViewById(R.id.withdraw_btn);
        //收款shop布局
        posShopLayout = rootView.findViewById(R.id.pos_shop_module);
        //收款布局
        posButton = rootView.findViewById(R.id.pos_btn);
        //分割线
        divider = rootView.findViewById(R.id.divide);
        //store button
        shopButton = rootView.findViewById(R.id.shop_btn);

        //菜单列表
        menuRecyclerView = rootView.findViewById(R.id.recycler_view);
        // init RecyclerView
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        menuRecyclerView.setFocusableInTouchMode(false);

        return 0;
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registering here and unregistering in onDestroyView means messages arrive only while the
        // view fields are bound.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * ThreadMode.MAIN delivers on the main thread, which every branch needs because each touches
     * views. A null message is ignored, and an event type not listed below does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveEventMessage(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }

        // EVENT_SHOW_OR_HIDE_BALANCE is the value onEyeClick posts. It only redraws from the
        // amounts already held, with no request.
        if (messageEvent.getEventType() == MessageEvent.EVENT_SHOW_OR_HIDE_BALANCE) {
            walletModule.updateEyeIcon();
            walletModule.updateBalance();
        } else if (messageEvent.getEventType() == MessageEvent.EVENT_QUERY_SHOP_SUCCESS || messageEvent.getEventType() == MessageEvent.EVENT_SELECTED_SHOP_CHANGED) {
            // Both a shop query success and a change of selected shop run the full wallet refresh,
            // which ends with a new account info request.
            walletModule.refresh(walletModule);
        } else if (messageEvent.getEventType() == MessageEvent.EVENT_PERMISSION_UPDATE) {
            // ShopModule.refresh reads permission 20002, so a permission change only needs that
            // module redrawn.
            shopModule.refresh(shopModule);
        } else if (messageEvent.getEventType() == MessageEvent.EVENT_USER_LEVEL_UPDATE) {
            // Rereads name, level text, upgrade label and avatar for the new level.
            headerModule.refresh(headerModule);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen refreshes all three modules; the wallet refresh also sends an
        // account info request unless the account is restricted.
        headerModule.refresh(headerModule);
        walletModule.refresh(walletModule);
        shopModule.refresh(shopModule);

        // 按配置和权限重建可见菜单
        menuAdapter.visibleItems.clear();
        // visibleItems keeps the order of menuTypes and is cleared first, so an item hidden since
        // the last resume drops out. Example: with featureInvitation false, 20013 visible and an
        // unrestricted account, the list becomes 0, 1, 2, 4, 5, 6.
        for (int item : menuAdapter.menuTypes) {
            if (menuAdapter.MENU_INVITATION == item && !AppConfigStore.getInstance().getConfig().featureInvitation) {
                continue;
            }
            if (menuAdapter.MENU_COUPON_VERIFICATION == item && !MenuPermissionChecker.Holder.INSTANCE.isVisible("20013")) {
                continue;
            }
            if (menuAdapter.MENU_ACCOUNT_APPLY == item && StringBuilderUtils.isAccountRestricted()) {
                continue;
            }
            menuAdapter.visibleItems.add(item);
        }
        // A full notify fits here because the whole list was rebuilt.
        menuAdapter.notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_profile_layout;
    }

    /**
     * Controls the pos/shop row: which of its entries show and where their clicks lead. Its
     * constructor is private, so it is created only by this fragment.
     */
    public class ShopModule {
        public final MeFragment fragment = MeFragment.this;

        private ShopModule() {
        }

        /**
         收银按钮点击事件
         */
        public final void onPosClick(View view) {
            // Nothing happens when permission 20015 fails. At an agent level other than 3 a dialog
            // offers the upgrade and its OK button opens PartnerAccountLevelsActivity. At level 3
            // a pos apply state request starts under a loading indicator and PosApplyStateCallback
            // handles the reply.
            if (MenuPermissionChecker.Holder.INSTANCE.checkPermission("20015")) {
                if (MainApplication.getInstance().getCurrentUser().getAgentLevel() != 3) {
                    OnboardingDialog.OnboardingDialogBuilder builder = new OnboardingDialog.OnboardingDialogBuilder(getFragment().getActivity());
                    builder.setTitle(R.string.core_title_attention);
                    builder.message = getFragment().getString(R.string.main_upgrade_tips);
                    builder.setOkButton(R.string.main_upgrade_now, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Reports the tap to auto tracking before navigating.
                            AutoTrackEvents.trackViewOnClick(v);
                            PartnerAccountLevelsActivity.launch(getContext());
                        }
                    });
                    builder.setCancelText(R.string.core_cancel);
                    builder.show();
                } else {
                    showLoading2(true);
                    ApiClient.Holder.INSTANCE.apiService
                            .checkPosApplyState()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new PosApplyStateCallback(this));
                }
            }
        }

        /**
         店铺点击事件
         */
        public final void onShopClick(View view) {
            if (MenuPermissionChecker.Holder.INSTANCE.checkPermission("20002")) {
                // Reached only when permission 20002 passes the check.
                StringBuilderUtils.navigate("/shop/home_page");
            }
        }

        /**
         是否是游客
         */
        public final boolean isGuest() {
            // Returns the inverse of isAccountRestricted, so this is true exactly when the account
            // is not restricted.
            return !StringBuilderUtils.isAccountRestricted();
        }

        /**
         * Picks one of three states: not restricted shows the whole row with pos, divider and
         * shop; restricted with 20002 visible keeps the row and shop but hides pos and divider;
         * restricted without it hides the row. The three branches cover every case.
         */
        public void refresh(ShopModule shopModule) {
            if (shopModule.isGuest()) {
                shopModule.getFragment().posShopLayout.setVisibility(View.VISIBLE);
                shopModule.getFragment().posButton.setVisibility(View.VISIBLE);
                shopModule.getFragment().divider.setVisibility(View.VISIBLE);
                shopModule.getFragment().shopButton.setVisibility(View.VISIBLE);
            } else if (!shopModule.isGuest() && MenuPermissionChecker.Holder.INSTANCE.isVisible("20002")) {
                shopModule.getFragment().posShopLayout.setVisibility(View.VISIBLE);
                shopModule.getFragment().posButton.setVisibility(View.GONE);
                shopModule.getFragment().divider.setVisibility(View.GONE);
                shopModule.getFragment().shopButton.setVisibility(View.VISIBLE);
            } else if (!shopModule.isGuest() && !MenuPermissionChecker.Holder.INSTANCE.isVisible("20002")) {
                shopModule.getFragment().posShopLayout.setVisibility(View.GONE);
            }

            //点击收银item
            shopModule.getFragment().posButton.setOnClickListener((View v) -> {
                shopModule.onPosClick(v);
            });

            //点击商城item，跳转到商城页面
            shopModule.getFragment().shopButton.setOnClickListener((View v) -> {
                shopModule.onShopClick(v);
            });
        }

        private MeFragment getFragment() {
            return MeFragment.this;
        }
    }

    /**
     钱包模块
     */
    public class WalletModule {
        public final MeFragment fragment = MeFragment.this;
        /**
         * elapsedRealtime of the last eye toggle that caused a reload. It starts at 0 and lets
         * onEyeClick reload at most once per 2000 ms.
         */
        public long lastToggleTime = 0;
        /**
         * Balances read by updateBalance; the available one is also passed to the withdraw page.
         */
        public long availableBalance = 0;
        public long unavailableBalance = 0;
        /**
         * While accountNo is empty, the fund and withdraw clicks have no effect. While accountId
         * is empty, the copy button is hidden and a fund click opens a balance account instead of
         * the bank instruction page.
         */
        public String accountNo = "";
        public String accountId = "";

        private WalletModule() {
        }

        /**
         刷新
         */
        public void refresh(WalletModule walletModule) {
            // throw null raises a NullPointerException, so a missing module fails here before any
            // view is touched.
            if (walletModule == null) {
                throw null;
            }

            // A restricted account sees no wallet at all: no listener is bound and no account info
            // is requested.
            if (StringBuilderUtils.isAccountRestricted()) {
                walletModule.getFragment().walletLayout.setVisibility(View.GONE);
            } else {
                walletModule.getFragment().walletLayout.setVisibility(View.VISIBLE);
                // 更新睁眼图标
                walletModule.updateEyeIcon();
                // 更新金额
                walletModule.updateBalance();
                // 更新账户id
                walletModule.updateAccountId();

                walletModule.getFragment().eyeImage.setOnClickListener((View v) -> {
                    walletModule.onEyeClick(v);
                });

                //点击账户报表
                walletModule.getFragment().statementButton.setOnClickListener((View v) -> {
                    walletModule.onStatementClick(v);
                });

                // 点击不可用金额或者箭头按钮，都能查看不可用金额具体是什么
                walletModule.getFragment().unavailableBalanceText.setOnClickListener(new BalanceClickListener(walletModule));
                walletModule.getFragment().goSeeUnavailableBalanceButton.setOnClickListener(new BalanceClickListener(walletModule));

                //点击复制账户id
                walletModule.getFragment().copyButton.setOnClickListener((View v) -> {
                    walletModule.onCopyClick(v);
                });
                //点击充值
                walletModule.getFragment().fundButton.setOnClickListener((View v) -> {
                    walletModule.onFundClick(v);
                });
                //点击提现
                walletModule.getFragment().withdrawButton.setOnClickListener((View v) -> {
                    walletModule.onWithdrawClick(v);
                });

                walletModule.loadAccountInfo();
            }
        }

        /**
         更新完整的账号id字符串
         */
        public final void updateAccountId() {
            // With an empty id only the copy button hides; accountIdText keeps whatever it showed
            // before.
            if (TextUtils.isEmpty(accountId)) {
                getFragment().copyButton.setVisibility(View.GONE);
            } else {
                getFragment().copyButton.setVisibility(View.VISIBLE);

                int len = accountId.length();
                // Splits the id at len / 2 with a space: "12345678" becomes "1234 5678", and the
                // odd-length "1234567" becomes "123 4567" because integer division rounds down.
                String fullAccountId = accountId.substring(0, len / 2) + " " + accountId.substring(len / 2);
                getFragment().accountIdText.setText(getFragment().getString(R.string.main_str_account_id, fullAccountId));
            }
        }

        /**
         更新账号金额信息
         */
        public final void updateBalance() {
            // The hidden flag lives in UserPrefs, so the choice outlasts this screen. While it is
            // set, both amounts show nine asterisks in place of digits.
            if (UserPrefs.getInstance().isAmountPointHidden()) {
                getFragment().availableBalanceText.setText("*********");
                getFragment().unavailableBalanceText.setText("*********");
            } else {
                getFragment().availableBalanceText.setText(CommonUtils.getCurrencyAmount(availableBalance));
                // The unavailable amount is shown without its sign, so -500 and 500 format the
                // same.
                getFragment().unavailableBalanceText.setText(CommonUtils.getCurrencyAmount(unavailableBalance < 0 ? -unavailableBalance : unavailableBalance));
            }
        }

        /**
         更新睁眼图标
         */
        public final void updateEyeIcon() {
            // Closed eye while amounts are hidden, open eye while they show.
            getFragment().eyeImage.setImageResource(UserPrefs.getInstance().isAmountPointHidden() ? R.drawable.main_eye_close2 : R.drawable.main_eye_open2);
        }

        public final void openInterBankInstruction() {
            // Passes accountId as extra_data; onFundClick calls this only once that id is
            // non-empty.
            ARouter.getInstance().build("/cash_in_out/InterBankCashInInstruction")
                    .withString("extra_data", accountId)
                    .navigation();
        }

        /**
         账户报表按钮点击事件
         */
        public final void onStatementClick(View view) {
            // Opens the statement route with extra_data set to 1.
            ARouter.getInstance().build("/main/wallet_statement")
                    .withInt("extra_data", 1)
                    .navigation();
        }

        /**
         提现按钮点击事件
         */
        public final void onWithdrawClick(View view) {
            //提现
            if (TextUtils.isEmpty(accountNo)) {
                //获取账户数据失败

            } else {
                // Withdraw needs a non-empty accountNo and permission 200010002. The available
                // balance goes along as BalanceAccountAmount, and FLAG_ACTIVITY_SINGLE_TOP reuses
                // the page if it is already on top. The click is logged only when navigation
                // happens.
                if (MenuPermissionChecker.Holder.INSTANCE.checkPermission("200010002")) {
                    ARouter.getInstance().build("/cashout/deposit")
                            .withLong("BalanceAccountAmount", availableBalance)
                            .withFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                            .navigation(getActivity());
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Wallet_Click_Withdraw");
                }
            }
        }

        /**
         眼睛点击事件
         */
        public final void onEyeClick(View view) {
            // The stored flag is flipped first so that updateEyeIcon and updateBalance read the
            // new value.
            UserPrefs.getInstance().setAmountPointHidden(!UserPrefs.getInstance().isAmountPointHidden());
            updateEyeIcon();
            updateBalance();

            // Toggling always redraws, but reloads at most once per 2000 ms. Example: a reload at
            // 10000, then a click at 11500 gives 1500, so no reload; a click at 12100 gives 2100,
            // so it reloads and stores 12100.
            if (SystemClock.elapsedRealtime() - lastToggleTime > 2000) {
                lastToggleTime = SystemClock.elapsedRealtime();
                loadAccountInfo();
            }

            // EVENT_SHOW_OR_HIDE_BALANCE is the event this fragment handles by redrawing the eye
            // and the amounts, so other subscribers follow the new setting. This instance receives
            // it as well and repeats the same redraw.
            StringBuilderUtils.postEvent(MessageEvent.EVENT_SHOW_OR_HIDE_BALANCE, EventBus.getDefault());
        }

        /**
         充值按钮点击事件
         */
        public final void onFundClick(View view) {
            //充值
            if (TextUtils.isEmpty(accountNo)) {
                //获取账户数据失败

            } else {
                //充值
                if (MenuPermissionChecker.Holder.INSTANCE.checkPermission("200010001")) {
                    // Permission 200010001 is required. An empty accountId means no balance
                    // account yet: a request opens one for accountNo under a loading indicator and
                    // OpenBalanceAccCallback handles the reply. Otherwise the bank instruction
                    // page opens. The click is logged in both cases.
                    if (TextUtils.isEmpty(accountId)) {
                        showLoading2(true);
                        ApiClient.Holder.INSTANCE.apiService
                                .openBalanceAccount(accountNo)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new OpenBalanceAccCallback(this));
                    } else {
                        //已经开通钱包，跳转到银行充值页面
                        openInterBankInstruction();
                    }
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Wallet_Click_Fund");
                }
            }
        }

        /**
         复制账户id点击事件 通过系统剪贴板
         */
        public final void onCopyClick(View view) {
            //复制账号
            ClipboardUtils.copyText(accountId);
            // Copies the raw id, without the display space updateAccountId adds, then confirms
            // with a long toast.
            ToastUtils.showLong(getFragment().getString(R.string.main_account_copy_toast));
        }

        /**
         加载账户信息
         */
        public final void loadAccountInfo() {
            //先加载缓存账户信息
            String allAccountKey = UserPrefs.getInstance().getMemberId() + "allAccountInfo";
            // Key is the member id followed by "allAccountInfo", passed through
            // DiskCache.buildKey, so the cache entry is tied to the member.
            String allOrderKey = DiskCache.buildKey(allAccountKey);

            //网络得到的最新数据
            Observable netObservable = ApiClient.Holder.INSTANCE.apiService
                    .queryPromoterAccountInfo()
                    .compose(new CacheWriter(allOrderKey));

            // concat subscribes to the cache read first and to the network request only after the
            // cache read completes. AccountInfoCallback can therefore receive cached data and then
            // the reply, which passes through CacheWriter with the same key. Work runs on the io
            // scheduler and results arrive on the main thread.
            Observable.concat(CommonUtils.readCacheAsync(allOrderKey, AllAccountInfoResp.class), netObservable)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AccountInfoCallback(this));
        }

        private MeFragment getFragment() {
            return MeFragment.this;
        }
    }

    /**
     * Fills the header with the current user's name, level, avatar and upgrade entry, and binds
     * the header's clicks.
     */
    public class ProfileHeaderModule {
        public final MeFragment fragment = MeFragment.this;

        private ProfileHeaderModule() {
        }

        /**
         刷新
         */
        public void refresh(ProfileHeaderModule profileModule) {
            profileModule.getFragment().nameText.setText(MainApplication.getInstance().getCurrentUser().getNickName());
            // The agent level number is formatted into the main_str_level string.
            profileModule.getFragment().levelText.setText(profileModule.getFragment().getString(R.string.main_str_level, MainApplication.getInstance().getCurrentUser().getAgentLevel()));

            profileModule.getFragment().upgradeButton.setOnClickListener(new PartnerLevelsClickListener(profileModule));
            profileModule.getFragment().avatarImage.setOnClickListener((View v) -> {
                profileModule.onAvatarClick(v);
            });
            Uri uri = null;
            User user = MainApplication.getInstance().getCurrentUser();
            // Without a user or avatar string, the default drawable loads with a circle crop. With
            // one, the parsed uri loads circle-cropped, and the same default drawable serves as
            // placeholder and error image.
            if (user != null && user.getAvatar() != null) {
                uri = Uri.parse(user.getAvatar());
            }
            if (uri == null) {
                Glide.with(profileModule.getFragment())
                        .load(R.drawable.avatar_example)
                        .apply(new RequestOptions().transform(new CircleCrop()))
                        .into(profileModule.getFragment().avatarImage);
            } else {
                Glide.with(profileModule.getFragment())
                        .load(uri)
                        .apply(((RequestOptions) StringBuilderUtils.circleCrop(new RequestOptions()))
                                .placeholder(R.drawable.avatar_example)
                                .error(R.drawable.avatar_example))
                        .into(profileModule.getFragment().avatarImage);
            }

            // Level text and upgrade button are both hidden for restricted accounts.
            profileModule.getFragment().levelText.setVisibility(!StringBuilderUtils.isAccountRestricted() ? View.VISIBLE : View.GONE);

            // The button reads main_str_my_level at agent level 3 and main_upgrade at any other
            // level; PartnerLevelsClickListener handles its click.
            profileModule.getFragment().upgradeButton.setText(MainApplication.getInstance().getCurrentUser().getAgentLevel() == 3 ? R.string.main_str_my_level : R.string.main_upgrade);

            profileModule.getFragment().upgradeButton.setVisibility(!StringBuilderUtils.isAccountRestricted() ? View.VISIBLE : View.GONE);
        }

        public final void onAvatarClick(View view) {
            startActivity(new Intent(getContext(), PersonalActivity.class));
        }

        private MeFragment getFragment() {
            return MeFragment.this;
        }
    }

    /**
     * Each MENU_ constant is also the index of its title in menuTitles and its icon in menuIcons,
     * so the three arrays must stay in the same order and length.
     */
    public class MenuAdapter extends RecyclerView.Adapter {
        private final int MENU_CUSTOMER_SERVICE = 0;//客服
        private final int MENU_USER_GUIDE = 1;//用户手册
        private final int MENU_FAQ = 2;//常见问题
        private final int MENU_INVITATION = 3;//邀请
        private final int MENU_ACCOUNT_APPLY = 4;
        private final int MENU_COUPON_VERIFICATION = 5;//卡券核销
        private final int MENU_SETTING = 6;//设置

        public final int[] menuTypes = {
                MENU_CUSTOMER_SERVICE,
                MENU_USER_GUIDE,
                MENU_FAQ,
                MENU_INVITATION,
                MENU_ACCOUNT_APPLY,
                MENU_COUPON_VERIFICATION,
                MENU_SETTING
        };
        public final int[] menuTitles = {
                R.string.main_customer_service,
                R.string.main_user_guide,
                R.string.main_faq,
                R.string.main_palmpay_referral,
                R.string.main_account_apply,
                R.string.main_coupon_verification,
                R.string.main_settings
        };
        public final int[] menuIcons = {
                R.drawable.main_menu_item_customer_service_icon,
                R.drawable.main_menu_item_user_guide_icon,
                R.drawable.main_menu_item_faqs_icon,
                R.drawable.main_menu_item_palmpay_referral_icon,
                R.drawable.main_menu_item_account_apply_icon,
                R.drawable.main_menu_item_coupon_verification_icon,
                R.drawable.main_menu_item_settings_icon,

        };

        /**
         * Menu types to show, in display order; a position in the list maps to a type here.
         */
        public List<Integer> visibleItems = new ArrayList<>();

        public MenuAdapter() {
            menuRecyclerView.setAdapter(this);
        }

        @Override
        public int getItemCount() {
            return visibleItems.size();
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            MenuViewHolder menuViewHolder = (MenuViewHolder) holder;
            // position indexes visibleItems, and the type found there indexes the resource arrays.
            // Example: with visibleItems 0, 1, 2, 4, 5, 6, position 3 gives type 4, the account
            // apply title and icon.
            menuViewHolder.iconImage.setImageResource(menuIcons[visibleItems.get(position)]);
            menuViewHolder.titleText.setText(menuTitles[visibleItems.get(position)]);

            holder.itemView.setOnClickListener(view -> {
                // Reads the type at the position captured when the row was bound.
                switch (visibleItems.get(position)) {
                    case MENU_CUSTOMER_SERVICE:
                        //客服
                        if (MainApplication.isTanzania()) {
                            ToastUtils.showLong(R.string.main_msg_service_unavailable);
                        } else {
                            StringBuilderUtils.navigate("/main/echat");
                            AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Customer_service");
                        }
                        break;
                    case MENU_USER_GUIDE:
                        StringBuilderUtils.navigateWithString("/main/common_web_view", "linkUrl", "https://h5.wallet.example/#/userGuide");
                        break;
                    case MENU_FAQ: {
                        Postcard postcard = ARouter.getInstance().build("/app/faq_page");
                        postcard.withString("url", AppConstants.getFaqUrl())
                                .navigation();
                        AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_FAQs");
                        break;
                    }
                    case MENU_INVITATION:
                        InviteActivity.start(getActivity(), "https://h5.wallet.example/#/activity/invite");
                        AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Invitaion");
                        break;
                    case MENU_ACCOUNT_APPLY:
                        StringBuilderUtils.navigate("/account_apply/detail");
                        break;
                    case MENU_COUPON_VERIFICATION:
                        // The entry shows only when 20013 is visible, and the click checks the
                        // permission again; a failed check leaves without navigating.
                        if (!MenuPermissionChecker.Holder.INSTANCE.checkPermission("20013")) {
                            break;
                        }
                        StringBuilderUtils.navigate("/main/coupon_verification");
                        break;
                    case MENU_SETTING:
                        StringBuilderUtils.navigate("/main/settings");
                        AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Settings");
                        break;
                    default:
                        break;
                }
            });
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Every row uses this one layout, as the adapter has a single view type.
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.main_menu_item_me_fragment_layout, parent, false);
            return new MenuViewHolder(view);
        }

        public class MenuViewHolder extends RecyclerView.ViewHolder {
            public ImageView iconImage;
            public TextView titleText;

            private MenuViewHolder(View view) {
                super(view);
                iconImage = view.findViewById(butterknife.R.id.icon);
                titleText = view.findViewById(R.id.txt);
            }
        }
    }
}
