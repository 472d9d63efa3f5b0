/*
 * Binds CommonResultFragment's result icon, heading, message and two buttons, and gives each
 * button a debounced click handler. Both handlers try buttonActionListener first, then
 * nextActionListener with the fragment's result, and fall back to a default action only when
 * neither is set. unbind clears the fields and detaches both listeners.
 */
package com.galviza.palmpay.core.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.blankj.utilcode.util.ActivityUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import app.res2.ViewIds;

public class CommonResultFragment_ViewBinding implements Unbinder {
  public CommonResultFragment target;

  public View button2View;

  public View button1View;

  public CommonResultFragment_ViewBinding(final CommonResultFragment target, View source) {
    this.target = target;

    target.mImageViewResult = Utils.findRequiredViewAsType(source, ViewIds.imageViewResult, "field 'mImageViewResult'", ImageView.class);
    target.mTextViewResult = Utils.findRequiredViewAsType(source, ViewIds.textViewResult, "field 'mTextViewResult'", TextView.class);
    target.mTextViewMessage = Utils.findRequiredViewAsType(source, ViewIds.textViewMessage, "field 'mTextViewMessage'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, ViewIds.textViewButton2, "field 'mTextViewButton2' and method 'onTextViewButton2Clicked'");
    target.mTextViewButton2 = Utils.castView(view, ViewIds.textViewButton2, "field 'mTextViewButton2'", TextView.class);
    button2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // button2 reports action 2; with no listener at all it just finishes the hosting activity.
        if (target.buttonActionListener == null) {
          if (target.nextActionListener != null) {
            // target.result is read at click time, so it is whatever onCreate read from the
            // arguments.
            target.nextActionListener.onNext(target.result);
          } else {
            target.getActivity().finish();
          }
        } else {
          target.buttonActionListener.onButtonAction(2);
        }
      }
    });
    view = Utils.findRequiredView(source, ViewIds.textViewButton1, "field 'mTextViewButton1' and method 'onTextViewButton1Clicked'");
    target.mTextViewButton1 = Utils.castView(view, ViewIds.textViewButton1, "field 'mTextViewButton1'", TextView.class);
    button1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // button1 reports action 1; its fallback opens the "/main/home" route through ARouter and
        // then finishes every activity that ActivityUtils tracks.
        if (target.buttonActionListener == null) {
          if (target.nextActionListener != null) {
            target.nextActionListener.onNext(target.result);
          } else {
            ARouter.getInstance().build("/main/home").navigation();
            ActivityUtils.finishAllActivities();
          }
        } else {
          target.buttonActionListener.onButtonAction(1);
        }
      }
    });
  }

  @Override
  public void unbind() {
    CommonResultFragment target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewResult = null;
    target.mTextViewResult = null;
    target.mTextViewMessage = null;
    target.mTextViewButton2 = null;
    target.mTextViewButton1 = null;

    button2View.setOnClickListener(null);
    button2View = null;
    button1View.setOnClickListener(null);
    button1View = null;
  }
}
