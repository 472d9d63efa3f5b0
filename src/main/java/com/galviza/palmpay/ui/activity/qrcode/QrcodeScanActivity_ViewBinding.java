/*
 * Binds a QrcodeScanActivity to its layout: the constructor finds the status-bar filler, scanner
 * view, flash button and white mask under a root view, casting where a field has a narrower type,
 * and sends clicks on the flash and back buttons to onClickView. unbind clears those fields and
 * detaches both click listeners, and a second unbind throws.
 */
package com.galviza.palmpay.ui.activity.qrcode;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.qrcode.QRCodeView;

public class QrcodeScanActivity_ViewBinding implements Unbinder {
  public QrcodeScanActivity target;

  /**
   * The clicked views are kept so that unbind can remove their listeners.
   */
  public View view7f0903a7;

  public View view7f09019a;

  public QrcodeScanActivity_ViewBinding(QrcodeScanActivity target) {
    // Searches from the window's decor view, so every bound id must be present in this screen's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public QrcodeScanActivity_ViewBinding(final QrcodeScanActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes the lookup fail with a message naming the quoted field.
    target.mStatusBar = Utils.findRequiredView(source, R.id.fillStatusBarView, "field 'mStatusBar'");
    target.mQRCodeView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mQRCodeView'", QRCodeView.class);
    view = Utils.findRequiredView(source, R.id.flash_light, "field 'mFlashLight' and method 'onClickView'");
    target.mFlashLight = Utils.castView(view, R.id.flash_light, "field 'mFlashLight'", ImageView.class);
    view7f0903a7 = view;
    // A debouncing listener lets only the first of several rapid taps run onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.mWhiteMask = Utils.findRequiredView(source, R.id.mqsf_white_mask, "field 'mWhiteMask'");
    view = Utils.findRequiredView(source, R.id.back_bt, "method 'onClickView'");
    view7f09019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QrcodeScanActivity target = this.target;
    // The target is nulled first, so any later unbind call fails here instead of touching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mStatusBar = null;
    target.mQRCodeView = null;
    target.mFlashLight = null;
    target.mWhiteMask = null;

    view7f0903a7.setOnClickListener(null);
    view7f0903a7 = null;
    view7f09019a.setOnClickListener(null);
    view7f09019a = null;
  }
}
