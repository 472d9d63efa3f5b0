/*
 * Binds one banner page: the ad's image URL is loaded into the page's image view with Glide,
 * fading in over 200 ms, with corners rounded to the holder's radius in pixels when that radius is
 * positive.
 */
package com.galviza.adsdk.widgets.banner;

import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.adsdk.R;
import com.galviza.adsdk.data.local.entity.AdEntity;
import com.galviza.adsdk.utils.AppUtils;

import app.ui.holder2.BaseViewHolder;

public class BannerAdViewHolder extends BaseViewHolder<AdEntity> {

    public int mRounderCorner;

    public BannerAdViewHolder(View itemView, int rounderCorner) {
        super(itemView);
        mRounderCorner = rounderCorner;
    }

    @Override
    public void bindData(AdEntity data, int position, int pageSize) {
        ImageView imageView = (ImageView) findView(R.id.banner_image);
        RequestOptions requestOptions = new RequestOptions();
        // A radius of 0 or less applies no transformation, so the image keeps square corners.
        if(mRounderCorner > 0) {
            requestOptions = requestOptions.transform(new RoundedCorners(mRounderCorner));
        }
        // Skips the load when the view's context is not a live activity, because Glide rejects
        // requests tied to a destroyed activity.
        if (AppUtils.isActivityAlive(imageView.getContext())) {
            Glide.with(imageView)
                    .load(data.imageUrl)
                    .apply(requestOptions)
                    .transition(DrawableTransitionOptions.withCrossFade(200))
                    .into(imageView);
        }

    }

}
