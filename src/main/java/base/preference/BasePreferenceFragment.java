/*
 * Base for preference screens that tracks Rx subscriptions and a loading dialog. addSubscription
 * collects disposables in a composite created on demand; onDestroyView disposes them and closes
 * the dialog, so work tied to the view ends with it. onCreateView removes the side padding and
 * dividers of the preference list. showLoading creates a new dialog each time it shows one and
 * clears the reference when hiding.
 */
package base.preference;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.preference.PreferenceFragmentCompat;

import app.dialog2.MessageDialog;

import app.drawable.LayoutRes;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BasePreferenceFragment extends PreferenceFragmentCompat {
    public CompositeDisposable disposables;
    public MessageDialog loadingDialog;

    public void addSubscription(Disposable d) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(d);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        if (view != null) {
            View listview = view.findViewById(android.R.id.list);
            if (listview != null) {
                listview.setPadding(0, listview.getPaddingTop(), 0, listview.getPaddingBottom());
            }
            if (listview instanceof ListView) {
                ((ListView) listview).setDivider(null);
            }

            // Also clears the divider PreferenceFragmentCompat draws between preferences, separate
            // from the ListView divider above.
            setDivider((Drawable) null);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (disposables != null) {
            // The composite is disposed and dropped, so the next subscription creates a new one.
            disposables.dispose();
            disposables = null;
        }
        // The dialog is closed before the view goes, so it does not outlive the screen.
        showLoading(false);
        super.onDestroyView();
    }

    public void showLoading(boolean show) {
        if (show) {
            // A loading dialog that is still showing is dismissed first, so an earlier one is not
            // left on screen behind the new one.
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                    loadingDialog = null;
                }
            }

            Activity activity = getActivity();
            // With no activity, or one that is finishing or destroyed, no dialog is created and
            // nothing is shown.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            if (activity.isDestroyed()) {
                return;
            }

            loadingDialog = new MessageDialog(getActivity(), LayoutRes.cv_layout_loading_dialog);
            loadingDialog.message = null;
            loadingDialog.setOnCancelListener(null);
            loadingDialog.show();
            // Touches outside the dialog do not close it, but cancelling with back stays enabled
            // through setCancelable(true).
            loadingDialog.setCanceledOnTouchOutside(false);
            loadingDialog.setCancelable(true);

        } else {
            if (loadingDialog != null) {
                if (loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
            }
            loadingDialog = null;
        }
    }
}
