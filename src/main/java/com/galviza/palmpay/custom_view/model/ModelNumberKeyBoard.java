/*
 * Builds a digit keypad from a layout of eleven text views and reports each tap to a Callback as a
 * key string. createView builds one shared click listener and attaches it to every key. On each
 * tap the listener records the click through AutoTrackEvents, maps the tapped view's id to "0" to
 * "9" or "DEL", and then calls the callback set through setCallback, if any.
 */
package com.galviza.palmpay.custom_view.model;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;
import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class ModelNumberKeyBoard extends BaseModel {

    /**
     * Shared by all eleven keys; it is built before the keys are looked up and then attached to
     * each of them.
     */
    public OnClickListener clickListener;
    /**
     * Optional; while it is null, taps are still tracked but not reported.
     */
    public Callback callback;

    public TextView key1;
    public TextView key2;
    public TextView key3;
    public TextView key4;
    public TextView key5;
    public TextView key6;
    public TextView key7;
    public TextView key8;
    public TextView key9;
    public TextView key0;
    public TextView keyDelete;

    public ModelNumberKeyBoard(Context context) {
        super(context);
    }

    public ModelNumberKeyBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelNumberKeyBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_layout_number_keyboard, this);

        clickListener = new OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // An id not covered below leaves the key as an empty string, and that string is
                // still passed to the callback.
                String key = "";
                int id = v.getId();
                if (id == ViewIds.textView1) {
                    key = "1";
                } else if (id == ViewIds.textView2) {
                    key = "2";
                } else if (id == ViewIds.textView3) {
                    key = "3";
                } else if (id == ViewIds.textView4) {
                    key = "4";
                } else if (id == ViewIds.textView5) {
                    key = "5";
                } else if (id == ViewIds.textView6) {
                    key = "6";
                } else if (id == ViewIds.textView7) {
                    key = "7";
                } else if (id == ViewIds.textView8) {
                    key = "8";
                } else if (id == ViewIds.textView9) {
                    key = "9";
                } else if (id == ViewIds.textView0) {
                    key = "0";
                } else if (id == ViewIds.textViewDel) {
                    // The delete key reports the literal "DEL" rather than a digit, so receivers
                    // must check for it before treating the key as a number.
                    key = "DEL";
                }
                if (callback != null) {
                    callback.onBtnClick(key);
                }
            }
        };

        key1 = findViewById(ViewIds.textView1);
        key2 = findViewById(ViewIds.textView2);
        key3 = findViewById(ViewIds.textView3);
        key4 = findViewById(ViewIds.textView4);
        key5 = findViewById(ViewIds.textView5);
        key6 = findViewById(ViewIds.textView6);
        key7 = findViewById(ViewIds.textView7);
        key8 = findViewById(ViewIds.textView8);
        key9 = findViewById(ViewIds.textView9);
        key0 = findViewById(ViewIds.textView0);
        keyDelete = findViewById(ViewIds.textViewDel);

        key1.setOnClickListener(clickListener);
        key2.setOnClickListener(clickListener);
        key3.setOnClickListener(clickListener);
        key4.setOnClickListener(clickListener);
        key5.setOnClickListener(clickListener);
        key6.setOnClickListener(clickListener);
        key7.setOnClickListener(clickListener);
        key8.setOnClickListener(clickListener);
        key9.setOnClickListener(clickListener);
        key0.setOnClickListener(clickListener);
        keyDelete.setOnClickListener(clickListener);

        return this;
    }



    /**
     * Can be replaced or cleared at any time, because the listener reads the field on every tap.
     */
    public void setCallback(Callback callback) {
        this.callback = callback;
    }


    /**
     * Called once per tap with "0" to "9" or "DEL".
     */
    public interface Callback {
        void onBtnClick(String key);
    }
}
