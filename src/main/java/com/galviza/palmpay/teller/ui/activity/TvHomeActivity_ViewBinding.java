/*
 * Connects TvHomeActivity's views to its fields and attaches debounced click handlers. The recent
 * and favorite tabs switch the highlight and the fragment in fragmentContainer. The business text
 * logs an analytics event and routes by region, and the history text opens the record list.
 * Lookups use ButterKnife's required-view helpers, so a layout missing one of these ids fails when
 * binding. unbind reverses this once, nulling the activity's fields and detaching the listeners.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;


import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.analytics.AnalyticsTracker;
import app.base2.MainApplication;
import app.res5.ViewIds;
import app.teller.ui.fragment.FavoriteBillerFragment;
import app.util.StringBuilderUtils;

public class TvHomeActivity_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null, and a null value marks the bindings as already released.
   */
  public TvHomeActivity target;

  /**
   * The four click views are kept so unbind can remove their listeners.
   */
  public View recentClickView;

  public View favoriteClickView;

  public View businessClickView;

  public View historyClickView;

  public TvHomeActivity_ViewBinding(TvHomeActivity target) {
    // With no root given, views are searched from the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TvHomeActivity_ViewBinding(final TvHomeActivity target, View source) {
    this.target = target;

    target.mImageViewRecent = Utils.findRequiredViewAsType(source, ViewIds.imageViewRecent, "field 'mImageViewRecent'", ImageView.class);
    target.mTextViewRecent = Utils.findRequiredViewAsType(source, ViewIds.textViewRecent, "field 'mTextViewRecent'", TextView.class);
    target.mImageViewFavorite = Utils.findRequiredViewAsType(source, ViewIds.imageViewFavorite, "field 'mImageViewFavorite'", ImageView.class);
    target.mTextViewFavorite = Utils.findRequiredViewAsType(source, ViewIds.textViewFavorite, "field 'mTextViewFavorite'", TextView.class);
    View view = Utils.findRequiredView(source, ViewIds.viewRecent, "field 'mViewRecent' and method 'onViewRecentClicked'");
    target.mViewRecent = view;
    recentClickView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap does not start two
    // fragment transactions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Highlights recent, clears favorite and re-adds the stored recent fragment through
        // showHomeFragment.
        target.setRecentEnabled(true);
        target.setFavoriteEnabled(false);
        target.showHomeFragment();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.viewFavorite, "field 'mViewFavorite' and method 'onViewFavoriteClicked'");
    target.mViewFavorite = view;
    favoriteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.setRecentEnabled(false);
        target.setFavoriteEnabled(true);
        // Built once with categoryId "2" and stored on the activity, so later clicks replace the
        // container with the same instance.
        if (target.favoriteFragment == null) {
          FavoriteBillerFragment fragment = new FavoriteBillerFragment();
          Bundle bundle = new Bundle();
          bundle.putString("categoryId", "2");
          fragment.setArguments(bundle);
          target.favoriteFragment = fragment;
        }
                FragmentTransaction transaction = target.getSupportFragmentManager().beginTransaction();
        transaction.replace(ViewIds.fragmentContainer, target.favoriteFragment, null);
        transaction.commit();
      }
    });
    view = Utils.findRequiredView(source, ViewIds.textViewTv, "field 'mBusinessTv' and method 'onTextViewTvClicked'");
    // castView is used because one lookup serves as both the TextView field and the click target.
    target.mBusinessTv = Utils.castView(view, ViewIds.textViewTv, "field 'mBusinessTv'", TextView.class);
    businessClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("TV_Click_Pay_TV");
        // Ghana goes straight to creating a payment order, and other regions first pick a biller;
        // both pass categoryId "2".
        if (MainApplication.isGhana()) {
          StringBuilderUtils.navigate("/quick_teller/create_payment_order", "categoryId", "2");
        } else {
          StringBuilderUtils.navigate("/quick_teller/pick_biller", "categoryId", "2");
        }
      }
    });
    target.mViewContainer = Utils.findRequiredViewAsType(source, ViewIds.viewContainer, "field 'mViewContainer'", RelativeLayout.class);
    // The history text gets a listener but no field in the activity.
    view = Utils.findRequiredView(source, ViewIds.textViewHistory, "method 'onTextViewHistoryClicked'");
    historyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "02");
      }
    });
  }

  @Override
  public void unbind() {
    TvHomeActivity target = this.target;
    if (target == null) {
      // A second unbind fails here instead of touching views that were already released.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mImageViewRecent = null;
    target.mTextViewRecent = null;
    target.mImageViewFavorite = null;
    target.mTextViewFavorite = null;
    target.mViewRecent = null;
    target.mViewFavorite = null;
    target.mBusinessTv = null;
    target.mViewContainer = null;

    // Removing the listeners drops the anonymous handlers, which reach the activity through
    // target.
    recentClickView.setOnClickListener(null);
    recentClickView = null;
    favoriteClickView.setOnClickListener(null);
    favoriteClickView = null;
    businessClickView.setOnClickListener(null);
    businessClickView = null;
    historyClickView.setOnClickListener(null);
    historyClickView = null;
  }
}
