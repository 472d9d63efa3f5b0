package app.base2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

/**
 * Base dialog fragment. getStyleResId gives the dialog theme (0 for the default). onCreateView
 * inflates getLayoutId into rootView, then calls initViews and initListeners.
 */
public abstract class BaseDialogFragment extends DialogFragment {

    /**
     * Simple name of the runtime subclass, for log tags.
     */
    public final String tag = getClass().getSimpleName();

    public View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, getStyleResId());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(getLayoutId(), container, false);
        initViews();
        initListeners();
        return rootView;
    }

    public abstract int getLayoutId();

    public abstract int getStyleResId();

    public abstract int initViews();

    public abstract void initListeners();

    public void show(FragmentActivity activity, String tag) {
        show(activity.getSupportFragmentManager(), tag);
    }

    public void dismissDialog() {
        dismissAllowingStateLoss();
    }
}
