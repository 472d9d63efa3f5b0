package app.base2;

import android.os.Bundle;

import com.galviza.palmpay.core.base.IBasePresenter;

/**
 * BaseActivity with a presenter. The presenter is created and given this screen as its view
 * before BaseActivity.onCreate runs setupView, initData and processLogic.
 */
public abstract class BasePresenterDialogFragment<P extends IBasePresenter> extends BaseActivity {

    public P presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = (P) createPresenter();
        presenter.attachView(this);
        super.onCreate(savedInstanceState);
    }

    public abstract IBasePresenter createPresenter();

    @Override
    public void processLogic() {
    }
}
