/*
 * Shows a static pay-loading layout with no title, style or view wiring. Each override either
 * returns a fixed value or defers to the base class.
 */
package pay.verification.fragment;

import app.base2.BaseFragment;
import app.res2.LayoutRes;

public class LoadingFragment extends BaseFragment {

    @Override
    public int getTitleResId() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes.core_pay_loading_fragment;
    }

    @Override
    public void initViews() {
    }

    @Override
    public int getStyleResId() {
        return 0;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }
}
