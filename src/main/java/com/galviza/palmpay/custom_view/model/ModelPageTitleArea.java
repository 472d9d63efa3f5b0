/*
 * Shows a page header with a back icon, a title, a content line and left and right top text views,
 * configured from cv_title_area XML attributes. init reads the title, content and back icon,
 * stores the context and calls createView. createView inflates the layout and applies whichever
 * values were set. Tapping the back icon finishes the hosting Activity when the stored context is
 * one.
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

public class ModelPageTitleArea extends BaseModel {

    /**
     * Read with getText rather than getString, so styled text from resources keeps its spans.
     */
    public CharSequence titleChars;
    public CharSequence contentChars;

    public TextView titleText;
    public TextView contentText;
    public TextView rightTopText;
    public TextView leftTopText;
    public ImageView backIcon;

    /**
     * Zero when the attribute is absent, in which case the layout's own image stays.
     */
    public int backIconRes;


    public ModelPageTitleArea(Context context) {
        super(context);
    }

    public ModelPageTitleArea(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelPageTitleArea(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // 解析自定义属性
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                StyleableRes.cv_title_area, defStyleAttr, 0);

        // These values must be read before createView runs, because it applies them to the
        // inflated views.
        titleChars = typedArray.getText(StyleableRes.cv_title_area_cta_title);
        contentChars = typedArray.getText(StyleableRes.cv_title_area_cta_content_text);
        backIconRes = typedArray.getResourceId(StyleableRes.cv_title_area_cta_back_iv, 0);
        typedArray.recycle();

        this.context = context;
        createView(this.context);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_page_title_area, this);

        titleText = findViewById(ViewIds.cmpta_title);
        RelativeLayout root = findViewById(ViewIds.cmpta_root);
        backIcon = findViewById(ViewIds.cmpta_back_iv);

        contentText = findViewById(ViewIds.cmpta_content);
        // The top text views get no value here; callers set them through these public fields.
        rightTopText = findViewById(ViewIds.cmpta_right_top_text);
        leftTopText = findViewById(ViewIds.cmpta_left_top_text);

        // Empty or missing values keep the layout's defaults.
        if (!TextUtils.isEmpty(titleChars)) {
            titleText.setText(titleChars);
        }

        if (!TextUtils.isEmpty(contentChars)) {
            contentText.setText(contentChars);
        }

        if (backIconRes != 0) {
            backIcon.setImageResource(backIconRes);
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
                    Context hostContext = ModelPageTitleArea.this.context;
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
}
