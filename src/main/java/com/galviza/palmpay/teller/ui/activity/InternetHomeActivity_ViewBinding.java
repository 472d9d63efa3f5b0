/*
 * Connects InternetHomeActivity to its layout by looking up each bound view in the source view,
 * storing it on the activity, and attaching click listeners that call the activity's handler
 * methods. It keeps its own references to the four clickable views so that unbind can detach their
 * listeners and null every field it set. After unbind, this binding cannot be used again.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mobile.app.teller.R;

public class InternetHomeActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null, so a second unbind finds null and throws.
     */
    public InternetHomeActivity target;
    public View historyView;
    public View favoriteView;
    public View recentView;
    public View businessView;

    /**
     * Uses the window's decor view as the lookup root, so the activity's content view must already
     * be set.
     */
    public InternetHomeActivity_ViewBinding(InternetHomeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InternetHomeActivity_ViewBinding(final InternetHomeActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description if the id is missing or the
        // view has a different type.
        target.mImageViewRecent = Utils.findRequiredViewAsType(source, R.id.imageViewRecent, "field 'mImageViewRecent'", ImageView.class);

        target.mTextViewRecent = Utils.findRequiredViewAsType(source, R.id.textViewRecent, "field 'mTextViewRecent'", TextView.class);

        target.mImageViewFavorite = Utils.findRequiredViewAsType(source, R.id.imageViewFavorite, "field 'mImageViewFavorite'", ImageView.class);

        target.mTextViewFavorite = Utils.findRequiredViewAsType(source, R.id.textViewFavorite, "field 'mTextViewFavorite'", TextView.class);

        View view;
        view = Utils.findRequiredView(source, R.id.viewRecent, "field 'mViewRecent' and method 'onViewRecentClicked'");
        target.mViewRecent = view;
        recentView = view;
        // DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // pending, so a rapid double tap calls the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewRecentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.viewFavorite, "field 'mViewFavorite' and method 'onViewFavoriteClicked'");
        target.mViewFavorite = view;
        favoriteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewFavoriteClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.textViewTv, "field 'mBusinessTv' and method 'onTextViewTvClicked'");
        // The view is found as a plain View first so the same reference can carry the click
        // listener, then cast to TextView for the field.
        target.mBusinessTv = Utils.castView(view, R.id.textViewTv, "field 'mBusinessTv'", TextView.class);
        businessView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextViewTvClicked();
            }
        });
        // The history text has no field on the activity; it is kept only here so unbind can remove
        // its listener.
        view = Utils.findRequiredView(source, R.id.textViewHistory, "method 'onTextViewHistoryClicked'");
        historyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTextViewHistoryClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InternetHomeActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields and listeners breaks the references between the views and the
        // activity once the activity is finished.
        target.mImageViewRecent = null;
        target.mTextViewRecent = null;
        target.mImageViewFavorite = null;
        target.mTextViewFavorite = null;
        target.mViewRecent = null;
        target.mViewFavorite = null;
        target.mBusinessTv = null;

        recentView.setOnClickListener(null);
        recentView = null;
        favoriteView.setOnClickListener(null);
        favoriteView = null;
        businessView.setOnClickListener(null);
        businessView = null;
        historyView.setOnClickListener(null);
        historyView = null;
    }
}
