/*
 * Lists the staff in a pull-to-refresh view and routes each row action to another screen or
 * request. getTitleResId builds the list, adapter, empty view and click handlers. The first load
 * starts from getStyleResId, while pull-to-refresh, a successful edit and CloseShopObserver's
 * success also call loadStaffList. Every row tap first passes a permission check that differs for
 * the current user's own row. Closing a staff member takes two steps: the tap stores selectedStaff
 * and starts authentication, and onActivityResult then sends closeStaff for it through a
 * DeleteStaffObserver.
 */
package app.shop.device;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseSwipeRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelCustomEmptyView1;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.StaffBean;
import com.galviza.palmpromoter.shop.bean.StaffListBean;
import com.galviza.palmpromoter.shop.ui.AuthorizationActivity;
import com.galviza.palmpromoter.shop.ui.EditStaffInfoActivity;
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
import app.shop.adapter.SwipeStaffAdapter;
import app.shop.network.ShopApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StaffListFragment extends BaseFragment {
    /**
     * The adapter is given this same list object, so loadStaffList refills it in place.
     */
    public List<StaffBean> staffs;
    public SwipeStaffAdapter adapter;
    public SwipeRecyclerView swipeRecyclerView;
    public ModelCustomEmptyView1 emptyView;
    public StaffBean selectedStaff;

    /**
     * Both request codes are matched in onActivityResult; they must stay distinct for the two
     * results to be told apart.
     */
    public int closeStaffRequestCode = 64;
    public int editStaffRequestCode = 82;

    /**
     * Only the empty view's message uses this listener. It hands off to the host's goToSendSms, so
     * the host must be a ShopHomePage.
     */
    public View.OnClickListener addStaffClickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ResourceIds.textViewMessage) {
                ((ShopHomePage) getActivity()).goToSendSms();
                AnalyticsTracker.InstanceHolder.instance.logClickEvent("My_shop_STAFF_Click_add_new_staff");
            }
        }
    };

    @Override
    public int getStyleResId() {
        // The first load starts here, and initViews is left empty. The callbacks use staffs,
        // adapter and swipeRecyclerView from getTitleResId, so that setup must be done by the time
        // a response arrives.
        loadStaffList();
        return 0;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.shop_fragment_staff_list;
    }

    @Override
    public int getTitleResId() {
        swipeRecyclerView =  (SwipeRecyclerView) rootView.findViewById(ResourceIds.fsl_recyclerivew);
        staffs = new ArrayList<>();
        swipeRecyclerView =  (SwipeRecyclerView) rootView.findViewById(ResourceIds.fsl_recyclerivew);
        adapter = new SwipeStaffAdapter(getContext());
        adapter.items = staffs;
        swipeRecyclerView.getRecyclerView().setLayoutManager(new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false));
        swipeRecyclerView.setAdapter(adapter);
        emptyView = new ModelCustomEmptyView1(getContext());
        emptyView.icon.setImageResource(DrawableResources.cv_shop_empty_bg);
        emptyView.message.setText(StringResources.core_add_new_staff);
        // The empty view always offers to add staff, with no menu permission check, unlike the
        // shop list.
        emptyView.message.setOnClickListener(addStaffClickListener);
        swipeRecyclerView.setEmptyView(emptyView);
        swipeRecyclerView.setRefreshEnable(true);
        // The full list comes back in one request, so paging is off.
        swipeRecyclerView.setLoadMoreEnable(false);
        swipeRecyclerView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
                loadStaffList();
            }

            @Override
            public void onLoadMore() {

            }
        });
        adapter.itemViewOnClickListener = new BaseSwipeRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object obj, RecyclerView.ViewHolder viewHolder) {
                StaffBean staffBean = (StaffBean) obj;
                int viewId = view.getId();

                boolean hasPermission = false;

                // The current user's own row is checked against one permission and every other row
                // against another. Without the permission, the tap is ignored for every action,
                // including close.
                if (MainApplication.getInstance().getCurrentUser().getMemberId().equals(staffBean.getMemberId())) {
                    //Current user
                    hasPermission = MenuPermissionChecker.Holder.INSTANCE.checkPermission("200020004");
                } else {
                    hasPermission = MenuPermissionChecker.Holder.INSTANCE.checkPermission("200020005");
                }
                if (!hasPermission) {
                    return;
                }

                // Unlike the shop list, there is no default-entry check, so any permitted row can
                // start a close.
                if (viewId == ResourceIds.as_menu_close) {

                    // The result returns under closeStaffRequestCode; selectedStaff is set right
                    // after so that onActivityResult knows which staff member to close.
                    startActivityForResult(new Intent("com.galviza.palmpartner.action.AUTHENTICATION"), closeStaffRequestCode);

                    selectedStaff = staffBean;

                    SwipeStaffAdapter.SwipeStaffViewHolder staffViewHolder = (SwipeStaffAdapter.SwipeStaffViewHolder) viewHolder;
                    // The swipe menu folds back at once while the authentication screen is open.
                    staffViewHolder.swipeLayout.close();
                }else if (viewId == ResourceIds.as_line3_item) {
                    // Opened without waiting for a result, so the list is not reloaded when this
                    // screen returns.
                    Intent authIntent = new Intent(getContext(), AuthorizationActivity.class);
                    authIntent.putExtra("MEMBER_ID", staffBean.getMemberId());
                    authIntent.putExtra("STAFF_ID", staffBean.getStaffId());
                    authIntent.putExtra("ACCOUNT_CONTRAL", staffBean.getAccountControl());
                    startActivity(authIntent);
                    AnalyticsTracker.InstanceHolder.instance.logClickEvent("My_shop_STAFF_Account_Click_Account_&_product_authorization");
                }else if (viewId == ResourceIds.is_item_content_area){
                    Intent editIntent = new Intent(getContext(), EditStaffInfoActivity.class);
                    editIntent.putExtra("STAFF_ID", staffBean.getStaffId());
                    editIntent.putExtra("ACCOUNT_CONTRAL", staffBean.getAccountControl());
                    // Returns under editStaffRequestCode, and the list reloads only on RESULT_OK.
                    startActivityForResult(editIntent,editStaffRequestCode);
                    AnalyticsTracker.InstanceHolder.instance.logClickEvent("My_shop_Click_STAFF");
                }
            }

        };
        return 0;
    }

    /**
     * Fetches all staff on an IO thread and handles the result on the main thread. Every outcome
     * clears the loading indicator and the refresh spinner; a rejected response keeps the current
     * rows, and null data empties them.
     */
    public void loadStaffList() {
        showLoading2(true);
        ShopApi.Holder.instance.shopService.getStaffList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver() {
                    @Override
                    public void onSuccess(Object o) {
                        StaffListBean staffListBean = (StaffListBean) o;
                        if (staffListBean.isSuccess()) {
                            staffs.clear();
                            if (staffListBean.data != null) {
                                staffs.addAll(staffListBean.data);
                            }
                            adapter.notifyDataSetChanged();

                        } else {
                            ToastUtils.showShort(staffListBean.getRespMsg());
                        }
                        showLoading2(false);
                        swipeRecyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        showLoading2(false);
                        swipeRecyclerView.setRefreshing(false);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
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
        if (requestCode == closeStaffRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                // Relies on selectedStaff having been set by the close tap before authentication
                // started.
                String staffId = selectedStaff.getStaffId();
                showLoading2(true);
                ShopApi.Holder.instance.shopService.closeStaff(staffId)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DeleteStaffObserver(this));
            } else {
                // Any result other than RESULT_OK, including a cancel, sends no request.
                ToastUtils.showShort("auth fail");
            }
        } else if (requestCode == editStaffRequestCode && resultCode == Activity.RESULT_OK) {
            loadStaffList();
        }
        // The base class still sees every result after this fragment's own handling.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void initViews() {
    }
}
