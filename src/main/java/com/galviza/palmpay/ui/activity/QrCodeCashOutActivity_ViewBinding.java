/*
 * Wires a QrCodeCashOutActivity to the views of its layout: each id is looked up under a root view
 * and stored on the activity's fields, and three of the views get click listeners that all forward
 * to target.onClick. A lookup fails with an exception if its id is missing or has the wrong type,
 * so the layout must contain every listed view. unbind undoes the work and may be called only once
 * per binding.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class QrCodeCashOutActivity_ViewBinding implements Unbinder {
  public QrCodeCashOutActivity target;

  public View view7f09081e;

  public View view7f090635;

  public View view7f09019a;

  public QrCodeCashOutActivity_ViewBinding(QrCodeCashOutActivity target) {
    // Uses the window's decor view as the search root, so ids anywhere in the activity's content
    // are found.
    this(target, target.getWindow().getDecorView());
  }

  public QrCodeCashOutActivity_ViewBinding(final QrCodeCashOutActivity target, View source) {
    this.target = target;

    target.mStatusBar = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'mStatusBar'");
    View view;
    view = Utils.findRequiredView(source, R.id.set_money, "field 'mSetMoneyBtn' and method 'onClick'");
    // castView checks the type after the raw lookup, because the same View object is also kept so
    // its listener can be removed later.
    target.mSetMoneyBtn = Utils.castView(view, R.id.set_money,"field 'mSetMoneyBtn'", TextView.class);
    view7f09081e = view;
    // The debouncing listener drops a click that arrives before the previous one has been handled,
    // so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mQrcodeIv = Utils.findRequiredViewAsType(source, R.id.receive_money_qrcode, "field 'mQrcodeIv'", ImageView.class);
    target.mReceiveMoneyNumTv = Utils.findRequiredViewAsType(source, R.id.receive_money_num, "field 'mReceiveMoneyNumTv'", TextView.class);
    target.mRefreshHintTv = Utils.findRequiredViewAsType(source, R.id.mqrma_refresh_hint_tv, "field 'mRefreshHintTv'", TextView.class);
    // These views are looked up (and required to exist) but not kept on the target
    TextView titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    ViewGroup receiveMoneyContainer = Utils.findRequiredViewAsType(source, R.id.receive_money_container, "field 'mMoneyReceiveMoneyContainer'", ViewGroup.class);
    LinearLayout rootView = Utils.findRequiredViewAsType(source, R.id.mqma_root, "field 'mRootView'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.mqrma_scan_text_container, "field 'mScanTextContainer' and method 'onClick'");
    LinearLayout scanTextContainer = Utils.castView(view, R.id.mqrma_scan_text_container,"field 'mScanTextContainer'", LinearLayout.class);
    view7f090635 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onClick'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeCashOutActivity target = this.target;
    // Clearing target first makes a second unbind call throw here instead of touching views that
    // were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mSetMoneyBtn = null;
    target.mQrcodeIv = null;
    target.mReceiveMoneyNumTv = null;
    target.mRefreshHintTv = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity and would keep it reachable through its view.
    view7f09081e.setOnClickListener(null);
    view7f09081e = null;
    view7f090635.setOnClickListener(null);
    view7f090635 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
