/*
 * Binds the fragment's four view fields from its layout and routes clicks on the static QR code,
 * collection records and back views to the fragment's onClick. Each click goes through a
 * DebouncingOnClickListener, and the clicked views are kept in fields so unbind can detach them.
 * unbind may run only once, because it nulls the target and throws IllegalStateException when
 * called again.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class QrCodeReceiveMoneyFragment_ViewBinding implements Unbinder {
  /**
   * Kept until unbind clears it, and a null value there marks the bindings as already cleared.
   */
  public QrCodeReceiveMoneyFragment target;

  public View view7f0908a9;

  public View view7f090299;

  public View view7f09019a;

  public QrCodeReceiveMoneyFragment_ViewBinding(final QrCodeReceiveMoneyFragment target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout, rather than leaving a null.
    target.mStatusBar = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'mStatusBar'");
    target.mQrcodeIv = Utils.findRequiredViewAsType(source, R.id.receive_money_qrcode, "field 'mQrcodeIv'", ImageView.class);
    target.mReceiveMoneyNumTv = Utils.findRequiredViewAsType(source, R.id.receive_money_num, "field 'mReceiveMoneyNumTv'", TextView.class);
    target.mRefreshHintTv = Utils.findRequiredViewAsType(source, R.id.mqrma_refresh_hint_tv, "field 'mRefreshHintTv'", TextView.class);

    view = Utils.findRequiredView(source, R.id.static_qrcode, "field 'mStaticQrCode' and method 'onClick'");
    TextView staticQrCodeTv = Utils.castView(view, R.id.static_qrcode, "field 'mStaticQrCode'", TextView.class);
    // The view is kept so unbind can remove its listener later.
    view7f0908a9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.collection_records, "field 'mCollectionRecords' and method 'onClick'");
    TextView collectionRecordsTv = Utils.castView(view, R.id.collection_records, "field 'mCollectionRecords'", TextView.class);
    view7f090299 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    TextView titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitleTv'", TextView.class);
    LinearLayout rootView = Utils.findRequiredViewAsType(source, R.id.mqma_root, "field 'mRootView'", LinearLayout.class);

    // The back view is bound only for its click and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onClick'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrCodeReceiveMoneyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled first, then each kept view drops its listener so it no
    // longer refers to the fragment.
    target.mStatusBar = null;
    target.mQrcodeIv = null;
    target.mReceiveMoneyNumTv = null;
    target.mRefreshHintTv = null;

    view7f0908a9.setOnClickListener(null);
    view7f0908a9 = null;
    view7f090299.setOnClickListener(null);
    view7f090299 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
