/*
 * A page title area that inflates its layout into itself and fills the title, content text and
 * back icon from XML attributes. A tap on the back icon finishes the hosting Activity. init reads
 * the three values into the title, contentText and backIconRes fields, stores the context, and
 * only then calls createView, which copies those fields into the child views it has just found. If
 * createView ran before those fields were set, the layout's own text and image would stay in
 * place.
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

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;
import app.autotrack.AutoTrackEvents;

public class ModelPageTitleArea1 extends BaseModel {

    public TextView titleTv;
    public ImageView backIv;
    public TextView contentTv;
    public CharSequence title;
    public CharSequence contentText;
    /**
     * Drawable resource id for the back icon. A value of 0 means no attribute was given, and
     * createView then keeps the layout's default image.
     */
    public int backIconRes;

    public ModelPageTitleArea1(Context context) {
        super(context);
    }

    @Override
    public View createView(Context context) {
        // Inflates with this view as the parent, so the children are attached here and the
        // findViewById calls below can find them.
        LinearLayout.inflate(context, LayoutRes.cv_model_page_title_area1, this);
        titleTv = findViewById(ViewIds.cmpta_title);
        RelativeLayout root = findViewById(ViewIds.cmpta_root);
        backIv = findViewById(ViewIds.cmpta_back_iv);
        contentTv = findViewById(ViewIds.cmpta_content);
        TextView rightTopTextView = findViewById(ViewIds.cmpta_right_top_text);
        // A null or empty title leaves whatever text the layout defines. The content text below
        // follows the same rule.
        if (!TextUtils.isEmpty(title)) {
            titleTv.setText(title);
        }
        if (!TextUtils.isEmpty(contentText)) {
            contentTv.setText(contentText);
        }
        if (backIconRes != 0) {
            backIv.setImageResource(backIconRes);
        }
        View.OnClickListener clickListener = new View.OnClickListener() {
            @AutoDataInstrumented
            @Override
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                int id = v.getId();
                if (id == ViewIds.cmpta_back_iv) {
                    // finish is only called when the stored context is an Activity. With any other
                    // context, a back tap only reaches the tracking call.
                    if (ModelPageTitleArea1.this.context instanceof Activity) {
                        ((Activity) ModelPageTitleArea1.this.context).finish();
                    }
                } else if (id == ViewIds.cmpta_root) {

                }
            }
        };
        // Only the back icon is registered with the listener, and the id check inside the listener
        // decides what the tap does.
        backIv.setOnClickListener(clickListener);
        return this;
    }

    public ModelPageTitleArea1(Context context, AttributeSet attrs) {
        super(context,attrs);
    }

    public ModelPageTitleArea1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context,attrs,defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyle) {
        // Attributes come from the cv_title_area styleable, with defStyle as the default style
        // attribute and no default style resource.
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.cv_title_area, defStyle, 0);
        title = typedArray.getText(StyleableRes.cv_title_area_cta_title);
        contentText = typedArray.getText(StyleableRes.cv_title_area_cta_content_text);
        backIconRes = typedArray.getResourceId(StyleableRes.cv_title_area_cta_back_iv, 0);
        // The TypedArray is recycled once the three values are copied out, so it must not be read
        // after this point.
        typedArray.recycle();
        this.context = context;
        createView(context);
    }
}
