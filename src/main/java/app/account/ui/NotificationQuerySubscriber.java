/*
 * Runs a query of the local notification table for the current user's member id, on whichever
 * thread subscribes, and emits the resulting list as a single item followed by completion. The
 * database is opened through the presenter's context, and the emitted type matches what
 * NotificationObserver2 consumes.
 */
package app.account.ui;

import com.galviza.palmpay.core.db.NotificationDatabase;
import com.galviza.palmpay.core.db.entity.NotificationBean;

import app.base2.MainApplication;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class NotificationQuerySubscriber implements ObservableOnSubscribe<List<NotificationBean>> {
    public final BaseHomePresenter presenter;

    public NotificationQuerySubscriber(BaseHomePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void subscribe(ObservableEmitter<List<NotificationBean>> emitter) {
        List<NotificationBean> notificationBeans = NotificationDatabase
            .getInstance(presenter.getContext())
            .getNotificationDao()
            .queryLocalNotifications(MainApplication.getInstance().getCurrentUser().getMemberId());
        emitter.onNext(notificationBeans);
        emitter.onComplete();
    }
}
