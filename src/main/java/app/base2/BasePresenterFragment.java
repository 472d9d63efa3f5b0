package app.base2;

import com.galviza.palmpay.core.base.IBasePresenter;

/**
 * BaseFragment with a presenter. initViews creates the presenter and attaches this fragment as
 * its view, so subclasses call super.initViews() before they use it.
 */
public class BasePresenterFragment<P extends IBasePresenter> extends BaseFragment {

    public P presenter;

    @Override
    protected void initViews() {
        presenter = (P) createPresenter();
        if (presenter != null) {
            presenter.attachView(this);
        }
    }

    protected IBasePresenter createPresenter() {
        return null;
    }
}
