package app.account.ui;

import android.content.Context;

import com.galviza.palmpay.core.base.IBaseView;

import app.base2.BasePresenter;
import app.base2.MainApplication;

/**
 * Presenter base for the home screens that read the notifications kept on the device
 * (NotificationQuerySubscriber, NotificationObserver2).
 */
public class BaseHomePresenter<T extends IBaseView> extends BasePresenter<T> {

    /** Position of the first notification already read in the last list loaded. */
    public int readIndex;

    public Context getContext() {
        return MainApplication.getAppContext();
    }
}
