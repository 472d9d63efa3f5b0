/*
 * Supplies the pages of the banner carousel: every view type inflates the same slide layout, each
 * holder is built with the corner radius given to the constructor, and binding passes the ad, its
 * position and the page count straight to that holder.
 */
package com.galviza.adsdk.widgets.banner;

import android.view.View;

import com.galviza.adsdk.R;
import com.galviza.adsdk.data.local.entity.AdEntity;

import app.ui.holder2.BaseAdapter;

public class BannerAdAdapter extends BaseAdapter<AdEntity, BannerAdViewHolder> {

    public int mRounderCorner;

    public BannerAdAdapter(int rounderCorner) {
        mRounderCorner = rounderCorner;
    }

    @Override
    public int getLayoutId(int viewType) {
        return R.layout.item_slide_mode;
    }

    @Override
    public BannerAdViewHolder createViewHolder(View view, int viewType) {
        return new BannerAdViewHolder(view, mRounderCorner);
    }

    @Override
    public void onBind(BannerAdViewHolder holder, AdEntity data, int position, int pageSize) {
        holder.bindData(data, position, pageSize);
    }
}
