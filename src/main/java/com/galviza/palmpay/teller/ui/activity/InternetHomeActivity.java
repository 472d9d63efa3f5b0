/*
 * Shows a two-tab bill page where a Recent tab and a Favorite tab swap a biller fragment into one
 * container, both scoped to category id "5". processLogic disables the business entry and asks the
 * API for the business status of type "5" on an IO thread. InternetHomeBusinessCallback handles
 * the reply on the main thread, and the page then opens on the Recent tab. Each tab click sets the
 * enabled state and highlight of both tab headers, then replaces the container with a fragment
 * that is created on first use, kept in a field and reused. The business entry opens the biller
 * picker, while the history text and the history menu item both open the record list with order
 * type "03".
 */
package com.galviza.palmpay.teller.ui.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import app.util.StringBuilderUtils;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;
import com.mobile.app.teller.R;
import teller.bill.callback.InternetHomeBusinessCallback;
import app.teller.ui.fragment.FavoriteBillerFragment;
import app.teller.ui.fragment.RecentBillerFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Internet bill home page
 */
@Route(path = "/quick_teller/internet_home")
public class InternetHomeActivity extends BaseActivity {
    /**
     * The view fields below are filled by ButterKnife.bind in setupView through
     * InternetHomeActivity_ViewBinding; they are null before that call and again after unbind.
     */
    @BindView(R.id.imageViewRecent)
    public ImageView mImageViewRecent;
    @BindView(R.id.textViewRecent)
    public TextView mTextViewRecent;
    @BindView(R.id.imageViewFavorite)
    public ImageView mImageViewFavorite;
    @BindView(R.id.textViewFavorite)
    public TextView mTextViewFavorite;
    @BindView(R.id.viewRecent)
    public View mViewRecent;
    @BindView(R.id.viewFavorite)
    public View mViewFavorite;
    @BindView(R.id.textViewTv)
    public TextView mBusinessTv;
    /**
     * Each fragment is created on first use and kept here, so switching back to a tab reuses the
     * same instance instead of building a new one.
     */
    public RecentBillerFragment recentFragment;
    public FavoriteBillerFragment favoriteFragment;

    @Override
    public void initData() {
    }

    @Override
    public void setupView() {
        // Binding has to come first because every later view access, including those in
        // processLogic, goes through the bound fields.
        ButterKnife.bind(this);
        showCustomHomeAsUp(true);
        requestLayoutFullScreen();
        setTitle(R.string.qt_internet_title);
        initStatusBar(true);
        // Zero elevation and no background remove the action bar's shadow and fill, so the
        // full-screen layout requested above shows behind it.
        getSupportActionBar().setElevation(0.0F);
        getSupportActionBar().setBackgroundDrawable(null);
    }

    @Override
    public void processLogic() {
        // The business entry stays disabled until InternetHomeBusinessCallback, which is given
        // this activity, handles the status reply.
        mBusinessTv.setEnabled(false);
        ApiClient.Holder.INSTANCE.apiService.queryBusinessStatusByType("5")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new InternetHomeBusinessCallback(this));
        // Starts on the Recent tab, the same state that onViewRecentClicked produces.
        setRecentEnabled(true);
        setFavoriteEnabled(false);
        showRecentFragment();
    }

    @OnClick(R.id.viewRecent)
    protected void onViewRecentClicked() {
        setRecentEnabled(true);
        setFavoriteEnabled(false);
        showRecentFragment();
    }

    /**
     * Gives the Recent header the purple rounded background when enabled and clears it otherwise;
     * every caller pairs this with the opposite setFavoriteEnabled value, so exactly one header
     * looks selected.
     */
    public final void setRecentEnabled(boolean enabled) {
        mTextViewRecent.setEnabled(enabled);
        mImageViewRecent.setEnabled(enabled);
        if (enabled) {
            mViewRecent.setBackgroundResource(R.drawable.qt_button_bg_purple_corner);
        } else {
            mViewRecent.setBackground(null);
        }
    }

    public final void showRecentFragment() {
        if (recentFragment == null) {
            recentFragment = RecentBillerFragment.newInstance("5");
        }
        // replace removes whatever fragment the container holds, so only one tab's list is shown
        // at a time.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, recentFragment).commit();
    }

    @OnClick(R.id.viewFavorite)
    protected void onViewFavoriteClicked() {
        setRecentEnabled(false);
        setFavoriteEnabled(true);
        // Unlike the Recent fragment, the Favorite fragment is built directly and gets its
        // category through a "categoryId" argument instead of a factory method.
        if (favoriteFragment == null) {
            FavoriteBillerFragment fragment = new FavoriteBillerFragment();
            Bundle bundle = new Bundle();
            bundle.putString("categoryId", "5");
            fragment.setArguments(bundle);
            favoriteFragment = fragment;
        }
        getSupportFragmentManager().beginTransaction().replace(R.id.fragmentContainer, favoriteFragment).commit();
    }

    @OnClick(R.id.textViewTv)
    protected void onTextViewTvClicked() {
        // The route and the "categoryId" key match what PickBillerActivity declares, so the
        // picker's category becomes "5".
        StringBuilderUtils.navigate("/quick_teller/pick_biller", "categoryId", "5");
    }

    @OnClick(R.id.textViewHistory)
    protected void onTextViewHistoryClicked() {
        StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "03");
    }

    public final void setFavoriteEnabled(boolean enabled) {
        mTextViewFavorite.setEnabled(enabled);
        mImageViewFavorite.setEnabled(enabled);
        if (enabled) {
            mViewFavorite.setBackgroundResource(R.drawable.qt_button_bg_purple_corner);
        } else {
            mViewFavorite.setBackground(null);
        }
    }

    @Override
    public int getLayoutId() {
        // Android requires window features to be requested before the content view is set, so this
        // request must stay ahead of the layout being applied.
        supportRequestWindowFeature(9);
        return R.layout.qt_internet_home_activity;
    }

    /**
     * Create menu
     *
     * @param menu menu
     * @return boolean
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.qt_menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * TopBar Menu Click Event
     *
     * @param item menu
     * @return boolean
     */
    @AutoDataInstrumented
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The tap is tracked before it is handled; the history item opens the same record list as
        // the history text, and every item is still passed to the superclass.
        AutoTrackEvents.trackMenuItemClick(this, item);
        if (item.getItemId() == R.id.menu_history) {
            StringBuilderUtils.navigate("/quick_teller/record_list", "orderType", "03");
        }
        return super.onOptionsItemSelected(item);
    }
}
