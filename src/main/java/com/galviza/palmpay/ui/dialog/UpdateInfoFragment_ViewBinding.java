/*
 * Binds UpdateInfoFragment by hand. It writes the required views into the fragment's fields and
 * attaches debounced handlers to the close, cancel and OK buttons. Each handler calls the host's
 * OnActionListener when one is attached and then dismisses with state loss allowed. Cancel also
 * tells UpdateStore not to show the update dialog. unbind clears the fields and the listeners, and
 * it may run only once.
 */
package com.galviza.palmpay.ui.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

import app.prefs.UpdateStore;

public class UpdateInfoFragment_ViewBinding implements Unbinder {
    public UpdateInfoFragment target;

    /**
     * All three clickable views are kept so that unbind can remove their listeners.
     */
    public View imageViewCloseView;
    public View textViewCancelView;
    public View textViewOkView;

    public UpdateInfoFragment_ViewBinding(final UpdateInfoFragment target, View source) {
        this.target = target;

        target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field "
                + "'mTextViewMessage'", TextView.class);
        target.mTextViewNote = Utils.findRequiredViewAsType(source, R.id.textViewNote, "field "
                + "'mTextViewNote'", TextView.class);

        View view;
        // A single lookup both fills the field and receives the click handler; castView throws if
        // the view has another type.
        view = Utils.findRequiredView(source, R.id.imageViewClose, "field 'mImageViewClose' and method "
                + "'onImageViewCloseClicked'");
        target.mImageViewClose = Utils.castView(view, R.id.imageViewClose, "field 'mImageViewClose'",
                ImageView.class);
        imageViewCloseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The listener is read at click time because onDetach sets it to null.
                UpdateInfoFragment.OnActionListener listener = target.actionListener;
                if (listener != null) {
                    listener.onCloseClicked();
                }
                // The resulting dismissal also reaches the host through the fragment's onDismiss.
                target.dismissAllowingStateLoss();
            }
        });

        view = Utils.findRequiredView(source, R.id.textViewCancel, "field 'mTextViewCancel' and method "
                + "'onTextViewCancelClicked'");
        target.mTextViewCancel = Utils.castView(view, R.id.textViewCancel, "field "
                + "'mTextViewCancel'", TextView.class);
        textViewCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // The show flag is cleared before any callback runs.
                UpdateStore.setShowUpdateDialog(false);
                UpdateInfoFragment.OnActionListener listener = target.actionListener;
                if (listener != null) {
                    listener.onActionCancel();
                }
                target.dismissAllowingStateLoss();
            }
        });

        view = Utils.findRequiredView(source, R.id.textViewOk, "field 'mTextViewOk' and method "
                + "'onTextViewOkClicked'");
        // The OK view is only held locally; the fragment has no field for it, and onCreateView
        // never hides it.
        TextView textViewOk = Utils.castView(view, R.id.textViewOk, "field 'mTextViewOk'",
                TextView.class);
        textViewOkView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                UpdateInfoFragment.OnActionListener listener = target.actionListener;
                if (listener != null) {
                    listener.onActionConfirm();
                }
                target.dismissAllowingStateLoss();
            }
        });

        // The gap view gets no click handler; it is only hidden for forced updates.
        target.mViewGap = Utils.findRequiredView(source, R.id.viewGap, "field 'mViewGap'");
    }

    @Override
    public void unbind() {
        UpdateInfoFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewMessage = null;
        target.mTextViewNote = null;
        target.mImageViewClose = null;
        target.mTextViewCancel = null;
        target.mViewGap = null;

        imageViewCloseView.setOnClickListener(null);
        imageViewCloseView = null;

        textViewCancelView.setOnClickListener(null);
        textViewCancelView = null;

        textViewOkView.setOnClickListener(null);
        textViewOkView = null;
    }
}
