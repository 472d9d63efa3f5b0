/*
 * A progress-list row view that inflates one layout into itself, keeps references to its status
 * text, time text, two connector lines and a mark icon, and switches them between a highlighted
 * and a muted look. createView must run before any setter or setStateLight, because every view
 * field stays null until it binds them.
 */
package com.galviza.palmpay.cash_in.ui.viewmodel;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.model.BaseModel;

import app.res.drawable.CashInColors;
import app.drawable.DrawableIds;
import app.res.drawable.ViewIds;
import app.res.drawable.ResLayouts;

public class ModelProgressItem extends BaseModel {
    public TextView statusText;
    public TextView timeText;
    public View topLine;
    public View bottomLine;
    public ImageView markIcon;

    public void setIvResources(int res) {
        markIcon.setImageResource(res);
    }

    public void setTopLineColor(int color) {
        topLine.setBackgroundColor(color);
    }

    public void setBottomLineColor(int color) {
        bottomLine.setBackgroundColor(color);
    }

    public ModelProgressItem(Context context) {
        super(context);
    }

    public ModelProgressItem(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public ModelProgressItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        // Inflates item_progress with this row as the parent, so the five lookups below find the
        // new children; the method then returns null rather than the inflated root.
        LinearLayout.inflate(context, ResLayouts.item_progress, this);
        topLine = findViewById(ViewIds.ip_line_top);
        bottomLine = findViewById(ViewIds.ip_line_bottom);
        statusText = findViewById(ViewIds.ip_tv2);
        timeText = findViewById(ViewIds.ip_time_tv);
        markIcon = findViewById(ViewIds.ip_mark_iv);

        return null;
    }


    /**
     * For true, the status text turns green from a color resource, both lines get the green hex
     * literal and the success icon is shown. For false, the waiting icon is shown, both lines get
     * the gray hex literal and the text turns gray. Text colors come from resources but line
     * colors are parsed from literals on each call, so a color change must be made in both places.
     */
    public void setStateLight(boolean isLight) {
        if (isLight) {
            statusText.setTextColor(context.getResources().getColor(CashInColors.app_color_green_23D184));
            topLine.setBackgroundColor(Color.parseColor("#23D184"));
            bottomLine.setBackgroundColor(Color.parseColor("#23D184"));
            setIvResources(DrawableIds.success_small);
        } else {
            setIvResources(DrawableIds.waiting);
            topLine.setBackgroundColor(Color.parseColor("#C1CCD5"));
            bottomLine.setBackgroundColor(Color.parseColor("#C1CCD5"));
            statusText.setTextColor(context.getResources().getColor(CashInColors.text_color_gray3));
        }
    }
}
