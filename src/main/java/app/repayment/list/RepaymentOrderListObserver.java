/*
 * Loads pages of repayment orders into the list screen. A successful response updates the
 * activity's page counters, marks the end of the list on the last page, replaces the list on page
 * 1 or appends to it otherwise, and then refreshes the adapter. An unsuccessful response toasts
 * its message. Each result path hides the loading dialog, and the success, error and failure paths
 * also call complete() on the recycler view.
 */
package app.repayment.list;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.EasyBuyOrderListRsp;
import com.galviza.palmpay.ui.activity.easybuy.EasyBuyRepaymentOrderList;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

public class RepaymentOrderListObserver extends BaseObserver<EasyBuyOrderListRsp> {

    public final EasyBuyRepaymentOrderList activity;

    public RepaymentOrderListObserver(EasyBuyRepaymentOrderList activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(EasyBuyOrderListRsp easyBuyOrderListRsp) {
        if(easyBuyOrderListRsp.isSuccess()){
            activity.showLoadingDialog(false);
            // complete() is called before the data checks, so it runs even when data or its list
            // is null; an unsuccessful response does not call it.
            activity.recyclerView.complete();
            if(easyBuyOrderListRsp.getData() != null && easyBuyOrderListRsp.getData().list != null){
                activity.maxPage = easyBuyOrderListRsp.getData().totalPage;
                activity.pageNum = easyBuyOrderListRsp.getData().curPage;
                // Last page reached: show the end-of-list text
                if(activity.maxPage == activity.pageNum){
                    activity.recyclerView.onNoMore(activity.getResources().getString(R.string.main_list_end));
                }

                // First page replaces the current list
                if(easyBuyOrderListRsp.getData().curPage == 1){
                    // With curPage 1 the old entries are cleared before adding, so a refresh does
                    // not duplicate rows; any other page appends.
                    activity.orderList.clear();
                }
                activity.orderList.addAll(easyBuyOrderListRsp.getData().list);
                activity.adapter.notifyDataSetChanged();
            }
        }else{
            ToastUtils.showShort(easyBuyOrderListRsp.getRespMsg());
            activity.showLoadingDialog(false);
        }
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        activity.showLoadingDialog(false);
        // Checked for null here, unlike in onSuccess, before complete() is called.
        if(activity.recyclerView != null){
            activity.recyclerView.complete();
        }
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        activity.addSubscription(disposable);
    }

    @Override
    public void onFailure(String error) {
        ToastUtils.showShort(error);
        activity.showLoadingDialog(false);
        if(activity.recyclerView != null){
            activity.recyclerView.complete();
        }
    }
}
