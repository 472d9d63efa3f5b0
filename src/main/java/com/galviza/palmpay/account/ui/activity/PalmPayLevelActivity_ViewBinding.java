/*
 * Connects PalmPayLevelActivity's annotated fields and click handlers to views in its layout, and
 * undoes that on unbind. The constructor looks up each id under the given root and assigns the
 * activity's fields. It attaches debouncing listeners that call onViewClicked, onViewApplyClicked
 * and onInfoViewClicked. unbind clears the fields and removes the listeners it set.
 */
package com.galviza.palmpay.account.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import app.client.wallet.account.R;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PalmPayLevelActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity. It is null after unbind, which is how a second unbind is detected.
     */
    public PalmPayLevelActivity target;

    /**
     * The clickable views are kept so that unbind can remove their listeners.
     */
    public View upgradeView;
    public View infoView;
    public View applyBalanceView;

    @UiThread
    public PalmPayLevelActivity_ViewBinding(PalmPayLevelActivity target) {
        // Uses the window's decor view as the search root, so any id in the activity's content can
        // be found.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PalmPayLevelActivity_ViewBinding(final PalmPayLevelActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing from the inflated layout, and the
        // message names the field and method. castView then checks that the view is a TextView.
        view = Utils.findRequiredView(source, R.id.textViewUpgrade, "field 'mTextViewUpgrade' and method 'onViewClicked'");
        target.mTextViewUpgrade = Utils.castView(view, R.id.textViewUpgrade, "field 'mTextViewUpgrade'", TextView.class);
        upgradeView = view;
        // DebouncingOnClickListener ignores further taps until the first one has been handled, so
        // a double tap does not navigate twice.
        upgradeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View sender) {
                target.onViewClicked();
            }
        });
        target.mTextView11 = Utils.findRequiredViewAsType(source, R.id.textView11, "field 'mTextView11'", TextView.class);
        target.mTextView12 = Utils.findRequiredViewAsType(source, R.id.textView12, "field 'mTextView12'", TextView.class);
        target.mTextView13 = Utils.findRequiredViewAsType(source, R.id.textView13, "field 'mTextView13'", TextView.class);
        target.mTextView21 = Utils.findRequiredViewAsType(source, R.id.textView21, "field 'mTextView21'", TextView.class);
        target.mTextView22 = Utils.findRequiredViewAsType(source, R.id.textView22, "field 'mTextView22'", TextView.class);
        target.mTextView23 = Utils.findRequiredViewAsType(source, R.id.textView23, "field 'mTextView23'", TextView.class);
        target.mTextViewMessage = Utils.findRequiredViewAsType(source, R.id.textViewMessage, "field 'mTextViewMessage'", TextView.class);

        // Kept as a plain View, since only its visibility is changed.
        target.mViewApplyBalanceMessage = Utils.findRequiredView(source, R.id.viewApplyBalanceMessage, "field 'mViewApplyBalanceMessage'");

        view = Utils.findRequiredView(source, R.id.textViewApplyBalance, "field 'mTextViewApplyBalance' and method 'onViewApplyClicked'");
        target.mTextViewApplyBalance = Utils.castView(view, R.id.textViewApplyBalance, "field 'mTextViewApplyBalance'", TextView.class);
        applyBalanceView = view;
        applyBalanceView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View sender) {
                target.onViewApplyClicked();
            }
        });
        // The info icon has no field; only its click listener is wired.
        view = Utils.findRequiredView(source, R.id.imageViewInfo, "method 'onInfoViewClicked'");
        infoView = view;
        infoView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View sender) {
                target.onInfoViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PalmPayLevelActivity target = this.target;
        // A second call to unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTextViewUpgrade = null;
        target.mTextView11 = null;
        target.mTextView12 = null;
        target.mTextView13 = null;
        target.mTextView21 = null;
        target.mTextView22 = null;
        target.mTextView23 = null;
        target.mTextViewMessage = null;
        target.mViewApplyBalanceMessage = null;
        target.mTextViewApplyBalance = null;

        // Listeners are removed so the views no longer hold the activity through the anonymous
        // handlers.
        upgradeView.setOnClickListener(null);
        upgradeView = null;

        applyBalanceView.setOnClickListener(null);
        applyBalanceView = null;

        infoView.setOnClickListener(null);
        infoView = null;
    }
}
