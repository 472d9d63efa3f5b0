/*
 * Builds a titled dropdown on top of BaseModel. init reads the title and required flag from the
 * same styleable set TitleEditView uses, stores the context and calls createView. createView
 * inflates a label and a Spinner backed by a new BankCardAdapter. setSpinnerData replaces the
 * adapter's item list and tells it to redraw.
 */
package com.galviza.palmpay.custom_view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.interfac.SpinnerData;
import com.galviza.palmpay.custom_view.model.BaseModel;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.drawable.LayoutRes;
import app.drawable.StyleableRes;
import app.drawable.ViewIds;
import spinner.adapter.BankCardAdapter;

import java.util.List;

public class TitleSpinnerView<T extends SpinnerData> extends BaseModel {
    public TextView titleView;
    public Spinner spinner;
    public CharSequence title;
    public BankCardAdapter<T> adapter;
    public boolean required;

    public TitleSpinnerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_title_spinner, this);
        titleView = findViewById(ViewIds.ts_title_tv);
        spinner = findViewById(ViewIds.ts_spinner);
        // The adapter is kept in a field so setSpinnerData can reach it later.
        spinner.setAdapter(adapter = new BankCardAdapter<>());
        // The dropdown opens 50 dp below the spinner's top.
        spinner.setDropDownVerticalOffset(SizeUtils.dp2px(50));
        spinner.setPrompt("xxxxxxxx");
        if (!TextUtils.isEmpty(title)) titleView.setText(title);
        // The title gets a red "*" with no following space, and the text keeps the label's default
        // color.
        if (required && titleView != null) {
            String text = titleView.getText().toString();
            int color = titleView.getTextColors().getDefaultColor();
            titleView.setText(new SpanUtils()
                    .append("*").setForegroundColor(Color.RED)
                    .append(text).setForegroundColor(color)
                    .create());
        }
        return this;
    }

    public void setSpinnerData(List<T> data) {
        // The given list itself becomes the adapter's items; a null list is passed through
        // unchecked.
        adapter.items = data;
        adapter.notifyDataSetChanged();
    }

    public T getCurrentSelectedData() {
        return null;
    }

    public TitleSpinnerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, StyleableRes.CvTitleEditView, defStyleAttr, 0);
        title = typedArray.getText(StyleableRes.CvTitleEditView_cv_te_title);
        // Here required defaults to true, while TitleEditView's default is false.
        required = typedArray.getBoolean(StyleableRes.CvTitleEditView_cv_te_required, true);
        typedArray.recycle();
        // The context is stored before createView runs.
        this.context = context;
        createView(context);
    }
}
