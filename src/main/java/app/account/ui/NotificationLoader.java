/*
 * Reads the current user's locally stored notifications through the fragment's repository and
 * emits them as one list, then completes.
 */
package app.account.ui;

import com.galviza.palmpay.core.db.entity.NotificationBean;

import app.base2.MainApplication;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class NotificationLoader implements ObservableOnSubscribe<List<NotificationBean>> {
    public final NotificationsFragment fragment;

    public NotificationLoader(NotificationsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void subscribe(ObservableEmitter<List<NotificationBean>> emitter) {
        // The member id comes from the application's current user, so a user must be set before
        // subscribing.
        List<NotificationBean> notifications = fragment.repository.notificationDao.queryLocalNotifications(MainApplication.getInstance().getCurrentUser().getMemberId());
        notifications.toString();
        emitter.onNext(notifications);
        emitter.onComplete();
    }
}
