/*
 * Handles one page of RecordListActivity's order list returned through Retrofit. It recomputes the
 * page count from the reported total, then clears the list on page 1 or appends on later pages. It
 * then refreshes the adapter and ends the load-more state. A failure shows a fixed "Load fail"
 * footer only when a footer listener is set.
 */
package app.cashin.callback;

import com.galviza.palmpay.cash_in.bean.OrderList;
import com.galviza.palmpay.cash_in.ui.activity.RecordListActivity;

import app.wallet.modules.cashin.ui.adapter.RecordListAdapter;

import net.ralmero.callback.ResponseCallback;

import retrofit2.Call;
import retrofit2.Response;

public class OrderListCallback extends ResponseCallback<OrderList> {
	public final RecordListActivity activity;

	public OrderListCallback(RecordListActivity activity) {
		this.activity = activity;
	}


	@Override
	public void onSuccess(Call<OrderList> call, Response<OrderList> response) {
		OrderList orderListRsp = response.body();
		if (orderListRsp != null && orderListRsp.data != null && orderListRsp.data.list != null) {
			RecordListActivity.showEmptyView(activity);
			activity.loadCount = orderListRsp.data.total;
			// Ceiling division: a total of 23 with pageSize 10 gives (23 + 9) / 10 = 3 pages, and
			// a total of 0 gives 0.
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
		if (activity.recordList.footerViewListener != null)
			activity.recordList.footerViewListener.onNoMore("Load fail");
	}
}
