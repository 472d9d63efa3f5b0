/*
 * Lists the auto-deduction transactions of one merchant, whose number arrives as the "extra_data"
 * router extra, in a paged list with sticky headers. loadPage requests ten items per page and, on
 * the main thread, either replaces the adapter's items (page 1) or appends to them, recording the
 * server's page count. The load-more listener compares currentPage with totalPages to ask for the
 * next page or show the end marker, and onResume reloads from page 1. Tapping an item opens its
 * order detail, and request errors show a dialog with a retry button.
 */
package com.galviza.palmpay.ui.activity.autodeduct;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductTransactionHistoryReq;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductTransactionHistoryRsp;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.merchant.api.ApiClient;
import app.glide.GlideRequestManager;
import d.h.d.q.b.autodeduct.AutoDeductHistoryClickListener;
import app.adapter2.AutoDeductTransactionHistoryAdapter;
import app.dialog2.ConfirmAlertDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Auto Deduction History List
 */
@Route(path = "/main/auto_deduct_history")
public class AutoDeductHistoryActivity extends BaseActivity implements BaseRecyclerViewAdapter.ItemViewOnClickListener, RecyclerView.RecyclerListener {
    /**
     * Page count reported by the last successful response; it stays 0 until then, so a load-more
     * before any reply shows the end marker.
     */
    public int totalPages = 0;
    /**
     * Page most recently requested; loadPage sets it when sending, not when the reply arrives.
     */
    public int currentPage = 1;
    public SwipeRecyclerView listView;
    public AutoDeductTransactionHistoryAdapter adapter;

    @Autowired(name = "extra_data")
    public String merchantNo;

    @Override
    public int getLayoutId() {
        return R.layout.main_activity_auto_deduct_history;
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);

        showCustomHomeAsUp(false);
        setTitle(R.string.main_auto_deduct_history);

        listView = (SwipeRecyclerView) findViewById(R.id.historyList);
        View emptyView = findViewById(R.id.emptyView);
        TextView textView = (TextView) emptyView.findViewById(R.id.textViewMessage);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.imageViewIcon);

        if (textView != null) {
            textView.setText("");
        }
        if (imageView != null) {
            imageView.setImageResource(R.drawable.cv_empty_bill_list);
        }

        getSupportActionBar().setElevation(0f);
        listView.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        listView.setEmptyView(emptyView);
        adapter = new AutoDeductTransactionHistoryAdapter(this);
        listView.setAdapter(adapter);
        // The decoration reads header data from the adapter, so it is built from the same adapter
        // that is set on the list.
        StickyRecyclerHeadersDecoration headerDecor = new StickyRecyclerHeadersDecoration(adapter);
        listView.getRecyclerView().addItemDecoration(headerDecor);
        // Lets onViewRecycled cancel image loads on rows that go out of use.
        listView.getRecyclerView().setRecyclerListener(this);
        adapter.itemViewOnClickListener = this;
        // Pull-to-refresh is off, so onRefresh stays empty; reloading happens in onResume instead.
        listView.setRefreshEnable(false);
        listView.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() { }

            @Override
            public void onLoadMore() {
                // Example: with totalPages 3 and currentPage 3 the list stops and shows the end
                // text; with currentPage 2 it increments to 3 and requests that page.
                if (currentPage >= totalPages) {
                    listView.stopLoadingMore();
                    listView.onNoMore(getString(R.string.main_list_end));
                }
                else {
                    currentPage++;
                    loadPage(currentPage);
                }
            }
        });
    }

    @Override
    public void initData() { }

    @Override
    public void processLogic() { }

    @Override
    public void OnItemViewOnClick(View view, Object item, RecyclerView.ViewHolder holder) {
        // The cast assumes the adapter only passes transaction items; a null item is ignored.
        AutoDeductTransactionHistoryRsp.DataBean.ListBean listBean = (AutoDeductTransactionHistoryRsp.DataBean.ListBean) item;
        if (listBean != null) {
            ARouter.getInstance()
                    .build("/main/auto_deduct_order_detail")
                    .withString("orderId", listBean.orderNo)
                    .navigation();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the screen reloads from the first page, replacing whatever pages were
        // loaded before.
        loadPage(1);
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        // Only transaction rows have an icon; clearing its Glide request stops an earlier load
        // from landing on the reused view.
        if (viewHolder instanceof AutoDeductTransactionHistoryAdapter.TransactionViewHolder){
            AutoDeductTransactionHistoryAdapter.TransactionViewHolder itemViewHolder = (AutoDeductTransactionHistoryAdapter.TransactionViewHolder) viewHolder;
            ((GlideRequestManager) Glide.with(this)).clear(itemViewHolder.icon);
        }
    }

    public final void loadPage(int pageNum) {
        AutoDeductTransactionHistoryReq request = new AutoDeductTransactionHistoryReq();
        request.merchantNo = merchantNo;
        request.pageNum = pageNum;
        // currentPage moves before the reply, so a failed load-more leaves it pointing at the page
        // that failed.
        currentPage = pageNum;
        request.pageSize = 10;

        // Only the first page shows a blocking loading dialog; later pages rely on the list's own
        // load-more indicator.
        if (pageNum == 1) {
            showLoadingDialog(true);
        }

        ApiClient.getInstance().apiService
                .queryAutoDeductTransactionHistory(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<AutoDeductTransactionHistoryRsp>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The subscription is handed to the base activity's addSubscription.
                        addSubscription(d);
                    }

                    @Override
                    public void onSuccess(AutoDeductTransactionHistoryRsp response) {
                        // request.pageNum, captured from this call, decides the dialog and the
                        // merge, so a later loadPage changing currentPage does not alter how this
                        // reply is handled.
                        if (request.pageNum == 1) {
                            showLoadingDialog(false);
                        }
                        listView.stopLoadingMore();
                        if (response.isSuccess()) {
                            AutoDeductTransactionHistoryRsp.DataBean dataBean = response.data;
                            if (dataBean != null) {
                                List<AutoDeductTransactionHistoryRsp.DataBean.ListBean> list = dataBean.list;
                                // A missing data block or list leaves the items and totalPages
                                // unchanged.
                                if (list != null) {
                                    totalPages = dataBean.totalPage;
                                    // Page 1 replaces the adapter items; later pages are
                                    // appended to them.
                                    if (request.pageNum > 1 && adapter.dataList != null) {
                                        adapter.dataList.addAll(list);
                                    } else {
                                        // A later page also lands here when dataList is still
                                        // null, becoming the whole list.
                                        adapter.dataList = list;
                                    }
                                    adapter.notifyDataSetChanged();

                                    // Example: with totalPage 2 in the reply and page 2 just
                                    // loaded, the end marker is shown at once.
                                    if (currentPage >= totalPages) {
                                        listView.onNoMore(getString(R.string.main_list_end));
                                    }
                                }
                            }
                        }
                        else {
                            // A reply that is not successful shows its own message in the retry
                            // dialog.
                            showErrorDialog(AutoDeductHistoryActivity.this, response.getRespMsg());
                        }
                    }

                    @Override
                    public void onFailure(String message) {
                        if (request.pageNum == 1) {
                            showLoadingDialog(false);
                        }
                        showErrorDialog(AutoDeductHistoryActivity.this, message);
                        listView.stopLoadingMore();
                    }
                });
    }

    public static void showErrorDialog(AutoDeductHistoryActivity activity, String message) {
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(activity);
        builder.setTitle(R.string.core_title_error_info);
        builder.message = message;
        // Try again hands the activity to AutoDeductHistoryClickListener; cancel only closes the
        // dialog.
        builder.setOkButton(R.string.core_try_again, new AutoDeductHistoryClickListener(activity));
        builder.setCancelText(R.string.core_cancel);
        builder.show();
    }

    /**
     * Static entry for loading a given page from outside the activity; it has the same effect as
     * calling loadPage directly.
     */
    public static void requestPage(AutoDeductHistoryActivity activity, int page) {
        activity.loadPage(page);
    }
}
