/*
 * Loads one page of lucky-money orders into a paged list page. The observer reads the server's
 * current and total page numbers back into the page, replaces or extends the shared order list,
 * and refreshes the adapter. It also ends the list's loading state and tells the footer when there
 * is nothing more to load. Failures toast a message and reset the loading UI.
 */
package app.merchant;

import com.galviza.palmpay.core.bean.rsp.LuckyMoneyOrderListRsp;
import com.galviza.palmpay.ui.activity.LuckyMoneyOrderListPage;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class LuckyMoneyOrderListObserver extends BaseObserver {
    public final LuckyMoneyOrderListPage page;

    public LuckyMoneyOrderListObserver(LuckyMoneyOrderListPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(Object t) {
        LuckyMoneyOrderListRsp response = (LuckyMoneyOrderListRsp) t;
        if (response.isSuccess()) {
            this.page.showLoadingDialog(false);
            // complete() ends the list's refresh or load-more state so the next load can start.
            this.page.recyclerView.complete();
            // When the data or its list is missing, the method returns after resetting the loading
            // UI and leaves the existing orders and page counters untouched.
            if (!(response.getData() == null || response.getData().getList() == null)) {
                this.page.totalPages = response.getData().getTotalPage();
                this.page.pageNum = response.getData().getCurPage();
                // With, for example, totalPage 3 and curPage 3, the footer is told "No more". On
                // page 2 of 3 the footer is left as it is.
                if (this.page.totalPages == this.page.pageNum && this.page.recyclerView.footerViewListener != null) {
                    this.page.recyclerView.footerViewListener.onNoMore("No more");
                }
                // Page 1 means a fresh load, so the old orders are cleared before adding. Later
                // pages are appended after the existing ones.
                if (response.getData().getCurPage() == 1) {
                    this.page.orderList.clear();
                }
                this.page.orderList.addAll(response.getData().getList());
                this.page.orderAdapter.notifyDataSetChanged();
                return;
            }
            return;
        }
        ToastUtils.showShort(response.getRespMsg());
        this.page.showLoadingDialog(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        this.page.addSubscription(d);
    }

    @Override
    public void onError(Throwable e) {
        // The base class handles the error first. Then the dialog is closed and the list's loading
        // state ended, with a null check because the list view may not exist.
        super.onError(e);
        this.page.showLoadingDialog(false);
        if (this.page.recyclerView != null) {
            this.page.recyclerView.complete();
        }
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showShort(msg);
        this.page.showLoadingDialog(false);
        if (this.page.recyclerView != null) {
            this.page.recyclerView.complete();
        }
    }
}
