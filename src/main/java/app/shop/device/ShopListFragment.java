/*
 * Lists the shops in a pull-to-refresh view and routes each row action to another screen or
 * request. getTitleResId builds the list, adapter, empty view and click handlers, and registers
 * with EventBus. initViews, pull-to-refresh, a successful edit, an owner-change event and a
 * successful close all call loadShopList, which refills the shared shops list in place. Closing a
 * shop takes two steps: the close tap stores selectedShop and starts authentication with request
 * code 57, and onActivityResult then sends closeShop for that shop through a CloseShopObserver.
 * Registration with EventBus lasts from getTitleResId until onDestroy.
 */
package app.shop.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseSwipeRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelCustomEmptyView1;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.ShopBean;
import com.galviza.palmpromoter.shop.bean.ShopListBean;
import com.galviza.palmpromoter.shop.bean.StaffBean;
import com.galviza.palmpromoter.shop.ui.DeviceSettingsActivity;
import com.galviza.palmpromoter.shop.ui.EditShopInfoAvtivity;
import com.galviza.palmpromoter.shop.ui.PerformenceActivity;
import com.galviza.palmpromoter.shop.ui.SendSmsActivity;
import com.galviza.palmpromoter.shop.ui.ShopHomePage;

import app.analytics.AnalyticsTracker;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseFragment;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.pos.support.MenuPermissionChecker;
import app.resource.drawable.DrawableResources;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;
import app.dialog2.ConfirmAlertDialog;
import com.alibaba.android.arouter.launcher.ARouter;
import app.shop.adapter.SwipeShopAdapter;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShopListFragment extends BaseFragment {
    /**
     * The adapter is given this same list object, so loadShopList clears and refills it rather
     * than replacing it; a new list assigned here would not reach the adapter.
     */
    public List<ShopBean> shops;
    public SwipeShopAdapter adapter;
    public SwipeRecyclerView swipeRecyclerView;
    public ModelCustomEmptyView1 emptyView;
    /**
     * Set by the close tap and read when the authentication result arrives; it keeps the last shop
     * chosen for closing.
     */
    public ShopBean selectedShop;

    public View.OnClickListener addShopClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            // Only the empty view's message text uses this listener, so only that id is handled.
            if (v.getId() == ResourceIds.textViewMessage) {
                // Users who are neither agent nor merchant get an onboarding alert instead of the
                // add-shop flow.
                if (!MainApplication.getInstance().getCurrentUser().isAgentOrMerchant()) {
                    ((ShopHomePage) getActivity()).showAlertDialog(getString(StringResources.core_on_boarding_hint));
                    return;
                }
                ((ShopHomePage) getActivity()).openShopAuth();
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("My_shop_Click_add_new_branch");
            }
        }
    };

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.shop_fragment_shop_list;
    }

    @Override
    public int getTitleResId() {
        // Paired with the unregister in onDestroy. EventBus throws if the same object registers
        // twice, so this setup must run only once per fragment instance. rootView must already be
        // inflated for the lookups below.
        EventBus.getDefault().register(this);
        shops = new ArrayList<>();
        swipeRecyclerView =  (SwipeRecyclerView) rootView.findViewById(ResourceIds.fsl_recyclerivew);
        adapter = new SwipeShopAdapter(getContext());
        adapter.items = shops;
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        swipeRecyclerView.setAdapter(adapter);
        emptyView = new ModelCustomEmptyView1(getContext());
        // When this menu permission is visible, the empty view invites the user to add a shop;
        // otherwise its message is hidden and the add-shop listener cannot be reached.
        if(MenuPermissionChecker.Holder.INSTANCE.isVisible("200020001")){
            emptyView.icon.setImageResource(DrawableResources.cv_shop_empty_bg);
            emptyView.message.setText(StringResources.core_add_new_shop);
            emptyView.message.setOnClickListener(addShopClickListener);
        }else {
            emptyView.message.setVisibility(View.GONE);
        }
        swipeRecyclerView.setEmptyView(emptyView);
        swipeRecyclerView.setRefreshEnable(true);
        // The whole list comes back in one request, so paging is off and onLoadMore does nothing.
        swipeRecyclerView.setLoadMoreEnable(false);
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                loadShopList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.itemViewOnClickListener = new BaseSwipeRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
                ShopBean shopBean = (ShopBean) obj;
                int viewId = view.getId();
                if (viewId == ResourceIds.as_menu_close) {
                    SwipeShopAdapter.SwipeShopViewHolder swipeShopViewHolder = (SwipeShopAdapter.SwipeShopViewHolder) viewHolder;
                    // The default shop cannot be closed: the row's swipe menu is folded back and
                    // no authentication starts.
                    if(shopBean.isDefaultShop()){
                        ToastUtils.showLong(StringResources.shop_msg_not_close_default_shop);
                        swipeShopViewHolder.swipeLayout.close();
                        return;
                    }
                    // 57 must match the request code tested in onActivityResult, which sends the
                    // close request for selectedShop.
                    startAuthentication(ShopListFragment.this, 57);
                    selectedShop = shopBean;
                    swipeShopViewHolder.swipeLayout.close();
                } else if (viewId == ResourceIds.as_line3_item) {
                    Intent performanceIntent = new Intent(getContext(), PerformenceActivity.class);
                    performanceIntent.putExtra("KEY_SHOP_ID", shopBean.getShopId());
                    startActivity(performanceIntent);
                    AnalyticsTracker.InstanceHolder.instance.logClickEvent("My_shop_BRANCH_Click_Performence");
                } else if (viewId == ResourceIds.as_line4_item) {
                    DeviceSettingsActivity.start(getContext(),shopBean.getShopId());
                }
                // This is a separate if chain rather than an else-if, so these ids are tested
                // after the chain above; its else branch pairs with the owner item only.
                if(viewId == ResourceIds.as_line6_item){
                    // Without this permission, a tap on the owner item does nothing.
                    if(MenuPermissionChecker.Holder.INSTANCE.checkPermission("200020003")){
                        // With a null or empty staff list there is no one to pick, so the dialog
                        // offers SendSmsActivity to add staff instead.
                        if(shopBean.staffList == null || shopBean.staffList.size()==0){
                            ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(getContext());
                            builder.setTitle(StringResources.core_title_attention);
                            builder.setMessage(StringResources.shop_create_staff_tip);
                            builder.setCancelText(StringResources.core_cancel);
                            builder.setOkButton(StringResources.shop_create_staff_bt_txt, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    AutoTrackEvents.trackViewOnClick(v);
                                    Intent intent = new Intent(getContext(),SendSmsActivity.class);
                                    startActivity(intent);
                                }
                            });
                            builder.show();
                        }else{
                            // The loop stops at the first staff member whose getManager() is 1.
                            // For example, staff with manager values 0, 1, 0 set selected to true
                            // at the second entry.
                            boolean selected = false;
                            for(StaffBean staffBean:shopBean.staffList){
                                if(staffBean.getManager()==1){
                                    //Has shopowner
                                    selected = true;
                                    break;
                                }
                            }
                            // Both routes get the whole staff list as JSON; the list page also
                            // receives the shop name and from_page 0.
                            if(selected){
                                ARouter.getInstance().build("/shop/owner_page")
                                        .withString("shop_staffs",new Gson().toJson(shopBean.staffList))
                                        .navigation();
                            }else {
                                ARouter.getInstance().build("/shop/owner_list_page")
                                        .withInt("from_page",0)
                                        .withString("shop_name",shopBean.getShopName())
                                        .withString("shop_staffs",new Gson().toJson(shopBean.staffList))
                                        .navigation();
                            }
                        }
                    }
                }else if(viewId == ResourceIds.is_item_content_area){
                    Intent editIntent = new Intent(getContext(), EditShopInfoAvtivity.class);
                    editIntent.putExtra("KEY_SHOP_ID", shopBean.getShopId());
                    // Request code 81 comes back to onActivityResult, which reloads the list only
                    // on RESULT_OK.
                    startActivityForResult(editIntent, 81);
                    AnalyticsTracker.InstanceHolder.instance.logClickEvent("My_shop_Click_BRANCH");

                }

            }

        };
        return 0;
    }

    /**
     * Fetches all shops on an IO thread and handles the result on the main thread. It uses shops,
     * adapter and swipeRecyclerView, so getTitleResId must have run first. Every outcome (success,
     * rejected response, error or failure) turns off both the loading indicator and the
     * pull-to-refresh spinner.
     */
    public void loadShopList() {
        showLoading2(true);
        ShopApi.Holder.instance.shopService.getShopList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        ShopListBean shopListBean = (ShopListBean) o;
                        // A rejected response keeps the current rows and only shows its message; a
                        // null data field empties the list.
                        if (shopListBean.isSuccess()) {
                            shops.clear();
                            if (shopListBean.data != null) {
                                shops.addAll(shopListBean.data);
                            }
                            adapter.notifyDataSetChanged();
                        } else {
                            ToastUtils.showShort(shopListBean.getRespMsg());
                        }
                        showLoading2(false);
                        swipeRecyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The base handling runs first, then both indicators are cleared as in the
                        // other outcomes.
                        super.onError(e);
                        showLoading2(false);
                        swipeRecyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The subscription goes to the fragment's addDisposable, as in the close
                        // observer.
                        addDisposable(disposable);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastUtils.showShort(msg);

                        showLoading2(false);
                        swipeRecyclerView.setRefreshing(false);
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Relies on selectedShop having been set by the close tap before authentication started.
        if (requestCode == 57) {
            if (resultCode == Activity.RESULT_OK) {
                String shopId = selectedShop.getShopId();
                showLoading2(true);
                ShopApi.Holder.instance.shopService.closeShop(shopId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CloseShopObserver(this));
            } else {
                // Any result other than RESULT_OK, including a cancel, counts as failed
                // authentication and sends no request.
                ToastUtils.showShort("Auth fail");
            }
        } else if (requestCode == 81 && resultCode == Activity.RESULT_OK) {
            loadShopList();
        }
        // The base class still sees every result after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initViews() {
        loadShopList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the registration made in getTitleResId, so events stop reaching this fragment once
        // it is destroyed.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent event) {
        int eventType = event.getEventType();
        // Only EVENT_CHANG_SHOP_OWNER_FINISH triggers a reload. The EVENT_DELETE_SHOP_SUCCESS
        // posted after closing a shop does not. MAIN mode is needed because the reload touches
        // views.
        if (eventType == MessageEvent.EVENT_CHANG_SHOP_OWNER_FINISH) {
            loadShopList();
        }
    }

    // Asks for authentication; the result comes back in onActivityResult with the given request code.
    public static void startAuthentication(ShopListFragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent("com.galviza.palmpartner.action.AUTHENTICATION"), requestCode);
    }
}
