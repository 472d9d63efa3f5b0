/*
 * Connects AgreeAgreementActivity to its layout: it looks up the web view into mWebView and routes
 * taps on the disagree and agree views to onViewClick. unbind reverses this once, clearing the
 * field and both listeners.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.viewmodel.ActivityWebView;

import app.res3.ViewIds;

public class AgreeAgreementActivity_ViewBinding implements Unbinder {
  public AgreeAgreementActivity target;

  public View disagreeTvView;

  public View agreeTvView;

  public AgreeAgreementActivity_ViewBinding(AgreeAgreementActivity target) {
    // Without an explicit source view, lookups search the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public AgreeAgreementActivity_ViewBinding(final AgreeAgreementActivity target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, ViewIds.agreement_webview, "field 'mWebView'", ActivityWebView.class);
    View view;
    view = Utils.findRequiredView(source, ViewIds.disagree_tv, "method 'onViewClick'");
    disagreeTvView = view;
    // The debouncing listener drops rapid repeat taps before they reach onViewClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, ViewIds.agree_tv, "method 'onViewClick'");
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AgreeAgreementActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;

    // Listeners are removed so the views stop holding a reference back to the activity.
    disagreeTvView.setOnClickListener(null);
    disagreeTvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
  }
}
