/*
 * Applies the same page handling as OrderListCallback to RecordListActivity. Page 1 replaces the
 * collected orders and later pages append, after which the adapter is refreshed. The no-more
 * footer appears once pageIndex reaches pageCount. On failure it always shows the ci_load_fail
 * string through recordList.onNoMore, with no listener check.
 */
package app.cashin.callback;

import com.galviza.palmpay.cash_in.bean.OrderList;
import com.galviza.palmpay.cash_in.ui.activity.RecordListActivity;

import app.wallet.modules.cashin.ui.adapter.RecordListAdapter;

import net.ralmero.callback.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class OrderListRetryCallback extends ResponseCallback<OrderList> {
	public final RecordListActivity activity;

	public OrderListRetryCallback(RecordListActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Call<OrderList> call, Response<OrderList> response) {
		OrderList orderListRsp = response.body();
		if (orderListRsp != null && orderListRsp.data != null && orderListRsp.data.list != null) {
			RecordListActivity.showEmptyView(activity);
			activity.pageCount = orderListRsp.data.totalPage;
			activity.loadCount = orderListRsp.data.total;
			// pageCount ends up as the ceiling of total over pageSize, e.g. 30 items at 10 per
			// page give 3, replacing the totalPage value read above.
			activity.pageCount = (activity.loadCount + activity.pageSize - 1) / activity.pageSize;

			if (activity.pageIndex == 1) {
				activity.orderDataList.clear();
			}

			activity.orderDataList.addAll(orderListRsp.data.list);
			RecordListAdapter adapter = activity.adapter;
			adapter.dataList = activity.orderDataList;
			adapter.notifyDataSetChanged();
			activity.recordList.stopLoadingMore();

			// show the no-more footer on the last page
			if (activity.pageIndex >= activity.pageCount) {
				activity.recordList.onNoMore(activity.getString(app.res.drawable.StringResources.no_more));
			}
		}
	}

	@Override
	public void onFailure(Call<OrderList> call, Throwable t) {
		activity.recordList.onNoMore(activity.getString(app.res.drawable.StringResources.ci_load_fail));
	}
}
