/*
 * Keeps the attached view and a lazily created CompositeDisposable for a presenter's RxJava
 * subscriptions. attachView sets the view, addDisposable or getDisposables collect work while
 * attached, and detachView disposes all collected work and clears the view.
 */
package app.base2;

import com.galviza.palmpay.core.base.IBasePresenter;
import com.galviza.palmpay.core.base.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter<T extends IBaseView> implements IBasePresenter<T> {

    public T view;
    public CompositeDisposable disposables;

    @Override
    public void attachView(T view) {
        this.view = view;
    }

    @Override
    public void detachView() {
        if (disposables!=null){
            // Dropping the disposed container matters: a disposed CompositeDisposable disposes
            // anything added later at once, so the next addDisposable must start from a fresh one.
            disposables.dispose();
            disposables = null;
        }
        view = null;
    }

    public void addDisposable(Disposable disposable) {
        if (null == disposables) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public CompositeDisposable getDisposables() {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        return disposables;
    }
}
