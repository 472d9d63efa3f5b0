/*
 * Receives the local notification list and stores in the presenter's readIndex the position of the
 * first entry marked as read. Subscriptions are handed to the presenter so it can dispose of them,
 * and errors appear as a short toast of the exception message.
 */
package app.account.ui;

import com.galviza.palmpay.core.db.entity.NotificationBean;
import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class NotificationObserver2 implements Observer<List<NotificationBean>> {
    public final BaseHomePresenter presenter;

    public NotificationObserver2(BaseHomePresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable d) {
        presenter.addDisposable(d);
    }

    @Override
    public void onNext(List<NotificationBean> notificationBeans) {
        // remember the position of the first notification already read
        for (int i = 0; i < notificationBeans.size(); i++) {
            NotificationBean notificationBean = notificationBeans.get(i);
            if (notificationBean.isHasBeenRead()) {
                // readIndex keeps its previous value when the list is empty or has no read entry.
                // For example, read flags false, false, true, true set it to 2.
                presenter.readIndex = i;
                break;
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.showShort(e.getMessage());
    }

    @Override
    public void onComplete() {

    }
}
