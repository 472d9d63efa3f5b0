/*
 * Observer for a place search that fills SearchPlaceActivity's result list. On a successful result
 * it attaches the empty view, hides the empty text and the search spinner, and hands the results
 * to the adapter. A transport failure shows a long toast, and a non-success result leaves the
 * screen as it was.
 */
package app.p2p.order.callbacks;

import android.view.View;

import com.galviza.palmpay.raldarel.bean.gms.SearchPlaceResult;
import com.galviza.palmpay.raldarel.ui.activity.SearchPlaceActivity;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchPlaceSubscriber extends BaseObserver {

    public final SearchPlaceActivity activity;

    public SearchPlaceSubscriber(SearchPlaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object o) {
        SearchPlaceResult result = (SearchPlaceResult) o;
        if (result.isSuccess()) {
            activity.placeList.setEmptyView(activity.textViewEmpty);
            activity.textViewEmpty.setVisibility(View.GONE);
            activity.progressBarSearch.setVisibility(View.GONE);

            // The raw result list from the bean goes to the adapter unchanged, and the adapter is
            // then told to redraw.
            List results = result.results;
            activity.placeListAdapter.setItems(results);
            activity.placeListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        activity.addSubscription(d);
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showLong(msg);
    }
}
