/*
 * Shows a purple page header with a back icon, a top-right title and a content line, configured
 * from cv_title_area XML attributes. init reads the back icon resource and the two strings, stores
 * the context and then calls createView. createView inflates the layout and applies only the
 * values that were set. Tapping the back icon finishes the hosting Activity when the stored
 * context is one.
 */
package com.galviza.palmpay.custom_view.model;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;
import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;

// 紫色标题的自定都view， 包含返回标题区域
public class ModelPagePurpleTitle extends BaseModel {

    public TextView contentText;
    public TextView rightTopText;
    public ImageView backIcon;

    /**
     * Zero means the attribute was absent, and the layout's own image is kept.
     */
    public int backIconRes;

    /**
     * The cta_title attribute is shown in the top-right text view.
     */
    public String titleString;
    public String contentString;

    public ModelPagePurpleTitle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {

        LinearLayout.inflate(context, LayoutRes.cv_model_page_purple_title, this);


        RelativeLayout root = findViewById(ViewIds.cmpta_root);
        backIcon = findViewById(ViewIds.cmpta_back_iv);
        rightTopText = findViewById(ViewIds.cmpta_right_top_text);
        contentText = findViewById(ViewIds.cmpta_content_text);

        if (backIconRes != 0) {
            backIcon.setImageResource(backIconRes);
        }

        // Empty or missing strings leave the layout's default text untouched.
        if (!TextUtils.isEmpty(titleString)) {
            rightTopText.setText(titleString);
        }

        if (!TextUtils.isEmpty(contentString)) {
            contentText.setText(contentString);
        }

        OnClickListener ocl = new OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                int id = v.getId();
                if (id == ViewIds.cmpta_back_iv) {
                    // Only an Activity context can be finished; with any other context the tap is
                    // tracked and nothing else happens.
                    Context hostContext = ModelPagePurpleTitle.this.context;
                    if (hostContext instanceof Activity) {
                        ((Activity) hostContext).finish();
                    }
                } else if (id == ViewIds.cmpta_root) {
                    // 根布局点击不做处理
                }
            }
        };

        backIcon.setOnClickListener(ocl);
        return this;
    }

    public ModelPagePurpleTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {


        // Attributes must be read before createView, which applies them; the TypedArray is
        // recycled once the three values have been copied out.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.cv_title_area, defStyleAttr, 0);

        backIconRes = typedArray.getResourceId(StyleableRes.cv_title_area_cta_back_iv, 0);
        titleString = typedArray.getString(StyleableRes.cv_title_area_cta_title);
        contentString = typedArray.getString(StyleableRes.cv_title_area_cta_content_text);
        typedArray.recycle();


        this.context = context;
        createView(this.context);
    }
}
