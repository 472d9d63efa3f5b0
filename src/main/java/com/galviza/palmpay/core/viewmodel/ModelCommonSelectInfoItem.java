/*
 * Provides a generic selection row for any CommonSelectItemInfo subtype, reading only its id, name
 * and image URL. createView caches the child views. setBankCardInfo, called after createView,
 * shows either a loading skeleton or the real item with its image and a check mark.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.core.bean.CommonSelectItemInfo;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.res2.DrawableIds;
import app.res2.ViewIds;
import app.res2.LayoutRes;

public class ModelCommonSelectInfoItem <T extends CommonSelectItemInfo> extends BaseModel {
    public ImageView leftIv;
    public TextView nameTv;
    public ImageView rightIv;
    public View rootView;
    public TextView hintTv;

    public ModelCommonSelectInfoItem(Context context) {
        super(context);
    }

    public ModelCommonSelectInfoItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelCommonSelectInfoItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        inflate(context, LayoutRes.model_common_item, this);
        rootView = findViewById(ViewIds.model_common_root);
        leftIv = (ImageView) findViewById(ViewIds.left_img);
        nameTv = (TextView) findViewById(ViewIds.name_tv);
        rightIv = (ImageView) findViewById(ViewIds.right_img);
        View bottomLine = findViewById(ViewIds.bottom_line);
        hintTv = (TextView) findViewById(ViewIds.hint_text_tv);
        return this;
    }

    /**
     * Visibility is reset first, so a reused row always starts with the icon and name shown and
     * the hint hidden. info must be non-null because its id is read without a check.
     */
    public void setBankCardInfo(T info) {
        leftIv.setVisibility(View.VISIBLE);
        nameTv.setVisibility(View.VISIBLE);
        hintTv.setVisibility(View.GONE);
        // An empty id marks the item as still loading: the name gets the placeholder background,
        // the left icon gets the loading image, and the right icon is hidden.
        if (TextUtils.isEmpty(info.getId())) {
            nameTv.setBackgroundResource(DrawableIds.bank_loading_name_bg);
            leftIv.setImageResource(DrawableIds.bank_loading_icon);
            rightIv.setVisibility(View.GONE);
        } else {
            // Removes the placeholder background that a row which was loading before may still
            // carry.
            nameTv.setBackground(null);
            nameTv.setText(info.getName());
            // With no image URL the left icon is hidden rather than showing the default logo.
            // Otherwise Glide shows default_bank_logo until the image arrives, without cropping
            // it.
            if (TextUtils.isEmpty(info.getImgUrl())) {
                leftIv.setVisibility(View.GONE);
            } else {
                Glide.with(context).load(info.getImgUrl()).apply(new RequestOptions()
                        .placeholder(DrawableIds.default_bank_logo)).into(leftIv);
            }
            rightIv.setImageResource(DrawableIds.check);
        }
    }

}
