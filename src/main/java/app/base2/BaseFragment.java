package app.base2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Base fragment. onCreateView inflates getLayoutId into rootView, then calls getTitleResId,
 * getStyleResId and initViews in that order. Subclasses use these hooks to bind and set up their
 * views; the values returned are not used.
 */
public class BaseFragment extends Fragment {

    /**
     * Simple name of the runtime subclass, for log tags.
     */
    public final String tag = getClass().getSimpleName();

    public View rootView;

    /**
     * The host activity, set in onAttach.
     */
    public Activity activity;

    public CompositeDisposable compositeDisposable;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A layout id of 0 inflates nothing, and the fragment then has no view.
        if (getLayoutId() != 0) {
            rootView = inflater.inflate(getLayoutId(), container, false);
        }
        getTitleResId();
        getStyleResId();
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposes every subscription added through addDisposable.
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            compositeDisposable = null;
        }
    }

    protected int getLayoutId() {
        return 0;
    }

    protected int getTitleResId() {
        return 0;
    }

    protected int getStyleResId() {
        return 0;
    }

    protected void initViews() {
    }

    public void addDisposable(Disposable disposable) {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Shows or hides the loading dialog of the host screen. Does nothing when the host is not a
     * BaseActivity.
     */
    public void showLoading2(boolean show) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoadingDialog(show);
        }
    }
}
