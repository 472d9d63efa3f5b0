package com.galviza.palmpay.teller.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManagerImpl;

import b.l.a.a_2;
import b.l.a.n;

import butterknife.Unbinder;

import c.c.b_2;
import c.c.c_2;

import app.analytics.AnalyticsTracker;
import app.base2.MainApplication;
import app.res5.ViewIds;
import app.teller.ui.fragment.FavoriteBillerFragment;
import app.router.core.util.StringBuilderUtils;

/**
 * Fills the activity's view fields and attaches four click handlers. unbind undoes both.
 */
public class TvHomeActivity_ViewBinding implements Unbinder {
  public TvHomeActivity target;

  public View recentClickView;

  public View favoriteClickView;

  public View businessClickView;

  public View historyClickView;

  public TvHomeActivity_ViewBinding(TvHomeActivity target) {
    // Looks up views from the decor view, so the whole window is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TvHomeActivity_ViewBinding(final TvHomeActivity target, View source) {
    this.target = target;

    target.mImageViewRecent = c_2.b(source, ViewIds.imageViewRecent, "field 'mImageViewRecent'", ImageView.class);
    target.mTextViewRecent = c_2.b(source, ViewIds.textViewRecent, "field 'mTextViewRecent'", TextView.class);
    target.mImageViewFavorite = c_2.b(source, ViewIds.imageViewFavorite, "field 'mImageViewFavorite'", ImageView.class);
    target.mTextViewFavorite = c_2.b(source, ViewIds.textViewFavorite, "field 'mTextViewFavorite'", TextView.class);
    View view = c_2.a(source, ViewIds.viewRecent, "field 'mViewRecent' and method 'onViewRecentClicked'");
    target.mViewRecent = view;
    recentClickView = view;
    // Recent click highlights Recent, clears Favorite, then shows the recent list.
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.setRecentEnabled(true);
        target.setFavoriteEnabled(false);
        target.showHomeFragment();
      }
    });
    view = c_2.a(source, ViewIds.viewFavorite, "field 'mViewFavorite' and method 'onViewFavoriteClicked'");
    target.mViewFavorite = view;
    favoriteClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        target.setRecentEnabled(false);
        target.setFavoriteEnabled(true);
        // Built once with categoryId "2" and kept on the activity for later clicks.
        if (target.favoriteFragment == null) {
          FavoriteBillerFragment fragment = new FavoriteBillerFragment();
          Bundle bundle = new Bundle();
          bundle.putString("categoryId", "2");
          fragment.setArguments(bundle);
          target.favoriteFragment = fragment;
        }
        FragmentManagerImpl fragmentManager = (FragmentManagerImpl) target.getSupportFragmentManager();
        n transaction = new a_2(fragmentManager);
        transaction.a(ViewIds.fragmentContainer, target.favoriteFragment, null);
        transaction.b();
      }
    });
    view = c_2.a(source, ViewIds.textViewTv, "field 'mBusinessTv' and method 'onTextViewTvClicked'");
    // The field and the click target share the textViewTv id.
    target.mBusinessTv = c_2.a(view, ViewIds.textViewTv, "field 'mBusinessTv'", TextView.class);
    businessClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        AnalyticsTracker.Holder.INSTANCE.logClickEvent("TV_Click_Pay_TV");
        // Ghana goes straight to order creation, and other markets pick a biller first. Both pass
        // category "2".
        if (MainApplication.isGhana()) {
          StringBuilderUtils.navigate("/quick_teller/create_payment_order", "categoryId", "2");
        } else {
          StringBuilderUtils.navigate("/quick_teller/pick_biller", "categoryId", "2");
        }
      }
    });
    target.mViewContainer = c_2.b(source, ViewIds.viewContainer, "field 'mViewContainer'", RelativeLayout.class);
    // No field is kept for history; the view is stored only so unbind can remove its listener.
    view = c_2.a(source, ViewIds.textViewHistory, "method 'onTextViewHistoryClicked'");
    historyClickView = view;
    view.setOnClickListener(new b_2() {
      @Override
      public void a(View view) {
        StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "02");
      }
    });
  }

  @Override
  public void unbind() {
    TvHomeActivity target = this.target;
    // A second unbind throws, because target is null after the first.
    if (target == null) {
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

    // Clears listeners so the anonymous handlers, which hold target, stop being reachable from the
    // views.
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
