/*
 * Shows the "me" page: a header with the current user's name and avatar, and a vertical menu whose
 * rows are filtered by country, feature config, permission keys and user role. setupView builds
 * the menu once and installs a click handler that routes each menu id to a screen, in most cases
 * logging an analytics event. onResume refreshes the header each time the page comes back.
 * processLogic starts a POS apply-state check and a user refresh, and rebuilds the menu when the
 * refresh succeeds. The three static arrays are parallel and are read with the same index.
 */
package com.galviza.palmpay.ui.activity;

import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.HomeMenuBean;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.ToastUtils;

import app.adapter2.HomeSlideMenuAdapter;
import app.analytics.AnalyticsTracker;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.base2.BaseObserver;
import app.config.AppConstants;
import app.merchant.MeApplyStateCallback;
import app.merchant.api.ApiClient;
import app.pos.support.MenuPermissionChecker;
import app.prefs.AppConfigStore;
import app.util.StringBuilderUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/main/me")
public class MeActivity extends BaseActivity{
    public RecyclerView menuRecyclerView;
    public HomeSlideMenuAdapter menuAdapter;
    /**
     * Row ids that buildMenuItems filters and the click handler dispatches on. Entry i pairs with
     * menuTitleResIds[i] and menuIconResIds[i], so all three arrays must keep the same length and
     * order.
     */
    public static final int[] menuIds = new int[]{
            1,  // profile
            10, // shop
            11, // account apply
            3,  // customer service
            12, // coupon verification
            13, // agent upgrade
            14, // bind POS
            2,  // FAQ
            15, // user guide
            5   // settings
    };
    public static final int[] menuTitleResIds = new int[]{
            R.string.main_profile,
            R.string.main_my_shop,
            R.string.main_account_apply,
            R.string.main_customer_service,
            R.string.main_coupon_verification,
            R.string.main_agent_upgrade,
            R.string.core_bind_pos,
            R.string.main_faq,
            R.string.main_user_guide,
            R.string.main_settings
    };
    public static final int[] menuIconResIds = new int[]{
            R.drawable.home_menu_personal,
            R.drawable.home_menu_shop,
            R.drawable.home_menu_account_apply,
            R.drawable.home_menu_help,
            R.drawable.home_menu_coupon_verification,
            R.drawable.home_menu_agen_upgrade,
            R.drawable.home_menu_bind_pos,
            R.drawable.home_menu_faq,
            R.drawable.home_menu_user_guide,
            R.drawable.home_menu_setting
    };
    public boolean menuReady;

    /**
     * Walks the parallel arrays by index and keeps a row only if it passes every filter, so array
     * order is preserved. Example: for an agent-staff user who is not a level-1 agent and lacks
     * key "20002", ids 10, 13, 14 and 11 drop out. That leaves profile, customer service, coupon
     * verification (only if key "20013" is visible), FAQ, user guide and settings.
     */
    public final List<HomeMenuBean> buildMenuItems(){
        List<HomeMenuBean> items = new ArrayList<>();
        // The loop bound comes from the titles array, but menuIds and menuIconResIds are read with
        // the same i, so either of them being shorter would throw.
        for(int i=0;i<menuTitleResIds.length;i++){
            HomeMenuBean menuItem = new HomeMenuBean();
            menuItem.menuId = menuIds[i];
            menuItem.munuName = getString(menuTitleResIds[i]);
            menuItem.menuDrawableRsc = menuIconResIds[i];
            // Works out to skipping a row only when the country is not Nigeria and the id is 6;
            // every other id passes this check.
            if (!(MainApplication.isNigeria()|| menuItem.menuId!= 6)){ /* Banks and cards */
                continue;
            }
            // At most one branch of this chain applies to an id. Ids with no branch, such as 1, 2,
            // 3, 5, 11 and 15, go straight on to the agent-staff check.
            if (7 == menuItem.menuId) { /* Invitation */
                if (!AppConfigStore.getInstance().getConfig().featureInvitation) {
                    continue;
                }
            } else if (12 == menuItem.menuId) { /* Coupon verification*/
                if (!MenuPermissionChecker.Holder.INSTANCE.isVisible("20013")) {
                    continue;
                }
            } else if (10 == menuItem.menuId) { /* Shop*/
                if (!MenuPermissionChecker.Holder.INSTANCE.isVisible("20002")) {
                    continue;
                }
            } else if (13 == menuItem.menuId) { /* Agent upgrade */
                if (!MainApplication.getInstance().getCurrentUser().isLevel1Agent()) {
                    continue;
                }
            } else if (14 == menuItem.menuId) {/*BIND POS */
                // Id 14 is skipped unconditionally, so no bind POS row is built whatever the user.
                continue;
            }
            // Agent staff, with a flag value of 1, also lose ids 6 and 11 after passing the
            // earlier filters.
            if (MainApplication.getInstance().getCurrentUser().getIsAgentStaff() == 1 && (6 == menuItem.menuId || 11 == menuItem.menuId)) {
                continue;
            }

            items.add(menuItem);
        }
        return items;
    }

    public ImageView avatarView;
    public TextView nameView;

    @Override
    public int getLayoutId() {
        return R.layout.main_fragment_home_me_page;
    }

    @Override
    public void initData() {

    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(true);
        setTitle(R.string.main_me);
        initStatusBar(true);
        avatarView = findViewById(R.id.imageViewAvatar);
        // The header views are filled in onResume, not here, so they reflect changes made on other
        // screens.
        nameView = findViewById(R.id.textViewName);

        menuRecyclerView = findViewById(R.id.menuList);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        menuAdapter = new HomeSlideMenuAdapter(this);
        menuRecyclerView.setAdapter(menuAdapter);

        // Builds the first menu from the user data available now; processLogic rebuilds it once
        // the user refresh returns.
        menuAdapter.dataList = buildMenuItems();
        // Dispatches on the row's menuId rather than its position, so rows removed by the filters
        // don't shift which screen a tap opens.
        menuAdapter.itemViewOnClickListener = (BaseRecyclerViewAdapter.ItemViewOnClickListener<HomeMenuBean>) (view, menuItem, position) -> {
            switch (menuItem.menuId){
                case 1:
                    StringBuilderUtils.navigate("/main/personal_info");
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_profile");
                    break;
                case 0:
                    StringBuilderUtils.navigate("/main/trans_history");
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Transaction_history");
                    break;
                case 3:
                    // In Tanzania, customer service only shows a toast and logs no event.
                    if (MainApplication.isTanzania()){
                        ToastUtils.showLong(R.string.main_msg_service_unavailable);
                    }else {
                        StringBuilderUtils.navigate("/main/echat");
                        AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Customer_service");
                    }
                    break;
                case 2:
                    // The FAQ page opens through ARouter, with the URL from AppConstants.getFaqUrl
                    // passed as the "url" extra.
                    Postcard postcard = ARouter.getInstance().build("/app/faq_page");
                    postcard.withString("url", AppConstants.getFaqUrl())
                            .navigation();
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_FAQs");
                    break;
                case 15:
                    StringBuilderUtils.navigateWithParam("/main/common_web_view", "linkUrl", "https://h5.wallet.example/#/userGuide");
                    break;

                case 7:
                    InviteActivity.start(this,"https://h5.wallet.example/#/activity/invite");
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Invitaion");
                    break;
                case 8:
                    FAQActivity.start(this,"https://h5.wallet.example/#/billboard");
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Earn_Rewards");
                    break;
                case 6:
                    StringBuilderUtils.navigate("/main/bankCardAndAccount");
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Banks_and_cards");
                    break;
                case 5:
                    StringBuilderUtils.navigate("/main/settings");
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_Settings");
                    break;
                case 9:
                    StringBuilderUtils.navigate("/contact/palmpay_list");
                    break;
                case 10:
                    // Re-checks the same key that made the row visible; if the check fails, the
                    // handler returns before navigating or logging.
                    if (!MenuPermissionChecker.Holder.INSTANCE.checkPermission("20002")) {
                        return;
                    }
                    StringBuilderUtils.navigate("/shop/home_page");
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("ME_Click_My_shop");
                    break;
                case 12:
                    // Same gate for coupon verification, which logs no analytics event.
                    if (!MenuPermissionChecker.Holder.INSTANCE.checkPermission("20013")) {
                        return;
                    }
                    StringBuilderUtils.navigate("/main/coupon_verification");
                    break;
                case 13:
                    // Opens the partner apply route and passes AppConstants.getOnboardingUrl(true)
                    // as "linkUrl".
                    ARouter.getInstance()
                            .build("/p2p/partner_apply")
                            .withString("linkUrl", AppConstants.getOnboardingUrl(true))
                            .navigation();
                    break;
                case 14:
                    // extra_type is passed as the string "2", not as an int.
                    StringBuilderUtils.navigateWithParam("/p2p/apply_pos_instruction_page","extra_type","2");
                    break;
                case 11:
                    StringBuilderUtils.navigate("/account_apply/detail");
                    break;
            }
        };
    }

    @Override
    public void onResume() {
        super.onResume();
        // Any exception while reading the nickname is logged, and the avatar step below still
        // runs.
        try {
            nameView.setText(MainApplication.getInstance().getCurrentUser().getNickName());
        } catch (Exception e) {
            Log.e(TAG, e.getMessage());
        }
        Uri avatarUri = null;
        User user = MainApplication.getInstance().getCurrentUser();
        if (user!=null && user.getAvatar() != null) {
            avatarUri = Uri.parse(user.getAvatar());
        }
        // With no user or no avatar string, a bundled image is loaded with a circle crop.
        // Otherwise the parsed URI loads with options from StringBuilderUtils.withOptions, using
        // the same bundled image as both placeholder and error fallback.
        if (avatarUri == null) {
            Glide.with(this).load(R.drawable.avatar_example).apply(new RequestOptions().transform(new CircleCrop())).into(avatarView);
        } else {
            Glide.with(this).load(avatarUri).apply(((RequestOptions) StringBuilderUtils.withOptions(new RequestOptions())).placeholder(R.drawable.avatar_example).error(R.drawable.avatar_example)).into(avatarView);
        }
    }

    /**
     * Starts two independent requests, each run on the io scheduler with its result delivered on
     * the main thread. The POS apply-state result goes to a MeApplyStateCallback built with this
     * activity; the user refresh is handled by the observer below.
     */
    @Override
    public void processLogic() {
        //检测POS申请状态。
        ApiClient.Holder.INSTANCE.apiService
                .checkPosApplyState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new MeApplyStateCallback(this));
        //会有menu 权限的变化，因此用户信息更新完毕后，再次设定menu。
        MainApplication.getInstance().getRepository()
                .refreshUser()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<User>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passes the disposable to addSubscription, which ties this request to the
                        // screen's subscription handling.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(User user) {
                        // Rebuilding the list and calling notifyDataSetChanged applies any
                        // permission or role change that came with the refreshed user.
                        menuAdapter.dataList = buildMenuItems();
                        menuAdapter.notifyDataSetChanged();
                    }

                    // A failed refresh keeps the menu that setupView built.
                    @Override
                    public void onFailure(String msg) {

                    }
                });
    }
}
