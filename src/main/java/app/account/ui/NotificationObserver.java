/*
 * Shows the notifications a loader emits in the fragment's list, switching to the empty view when
 * there are none. For a non-empty list it deletes stored rows past the first 300, copies the list
 * into the fragment and the adapter, refreshes the adapter and marks every item read in storage.
 */
package app.account.ui;

import android.view.View;

import com.galviza.palmpay.core.db.entity.NotificationBean;
import com.blankj.utilcode.util.ToastUtils;

import app.adapter2.NotificationAdapter;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NotificationObserver implements Observer<List<NotificationBean>> {
    public final NotificationsFragment fragment;

    public NotificationObserver(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(List<NotificationBean> notifications) {
        // An empty list only toggles the views; the adapter keeps whatever data it had.
        if (notifications.isEmpty()) {
            fragment.emptyView.setVisibility(View.VISIBLE);
            fragment.recyclerView.setVisibility(View.GONE);
        } else {
            fragment.emptyView.setVisibility(View.GONE);
            fragment.recyclerView.setVisibility(View.VISIBLE);
            // Trim stored notifications beyond the limit
            if (notifications.size() > 300) {
                // Deletes from storage only, so the list shown below still holds every item. With
                // 305 items, indices 300 to 304 (five rows) are deleted.
                for (int i = 300; i < notifications.size(); i++) {
                    fragment.repository.notificationDao.delete(notifications.get(i));
                }
            }
            fragment.notifications.clear();
            fragment.notifications.addAll(notifications);
            NotificationAdapter adapter = fragment.adapter;
            // The adapter gets the emitted list itself, not the fragment's copy.
            adapter.dataList = notifications;
            adapter.notifyDataSetChanged();
            // Each item is marked read and written back one at a time, after the list is already
            // shown.
            for (NotificationBean nb : notifications) {
                nb.setHasBeenRead(true);
                fragment.repository.notificationDao.update(nb);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // An error shows the throwable's message as a short toast and leaves the views as they
        // were.
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
