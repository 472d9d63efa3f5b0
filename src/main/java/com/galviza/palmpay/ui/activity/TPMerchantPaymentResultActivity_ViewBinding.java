/*
 * Binds the result activity's views and click handlers against its layout, and clears them again.
 * The constructor finds each required view by id, stores the typed views in the activity's fields,
 * and wires four clickable views to onViewClick through debouncing listeners. It keeps those four
 * views so that unbind can detach them. unbind may run only once: it nulls the activity's fields
 * and listeners, and a second call throws.
 */
package com.galviza.palmpay.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;

public class TPMerchantPaymentResultActivity_ViewBinding implements Unbinder {
  /**
   * Nulled in unbind; a null target marks the bindings as cleared.
   */
  public TPMerchantPaymentResultActivity target;

  /**
   * This view and the three below are kept only so that unbind can remove their listeners.
   */
  public View doneTvView;

  public View payWithUssdView;

  public View completeBtView;

  public View ussdGuideTvView;

  public TPMerchantPaymentResultActivity_ViewBinding(TPMerchantPaymentResultActivity target) {
    // Binds against the window's decor view, which contains the content layout.
    this(target, target.getWindow().getDecorView());
  }

  public TPMerchantPaymentResultActivity_ViewBinding(
      final TPMerchantPaymentResultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so the layout must hold every id bound here.
    view = Utils.findRequiredView(source, R.id.done_tv, "field 'mDoneTv' and method 'onViewClick'");
    target.mDoneTv = Utils.castView(view, R.id.done_tv, "field 'mDoneTv'", TextView.class);
    doneTvView = view;
    // Debouncing drops a tap that arrives before the previous click has been released on the main
    // thread, so a rapid double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.mResultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'mResultImg'", ImageView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
    target.mResultDescTv = Utils.findRequiredViewAsType(source, R.id.result_desc_tv, "field 'mResultDescTv'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.result_content, "field 'mResultContent'", LinearLayout.class);
    Utils.findRequiredViewAsType(source, R.id.amount, "field 'mResultAmount'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.payment_method, "field 'mResultPaymentMethod'", TextView.class);
    Utils.findRequiredViewAsType(source, R.id.reference_num, "field 'mResultReferenceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pay_with_ussd, "field 'mPayWithUSSDBt' and method 'onViewClick'");
    target.mPayWithUSSDBt = Utils.castView(view, R.id.pay_with_ussd, "field 'mPayWithUSSDBt'", Button.class);
    payWithUssdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_bt, "field 'mCompleteTv' and method 'onViewClick'");
    target.mCompleteTv = Utils.castView(view, R.id.complete_bt, "field 'mCompleteTv'", Button.class);
    completeBtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ussd_guide_tv, "field 'mUSSDGuideTv' and method 'onViewClick'");
    target.mUSSDGuideTv = Utils.castView(view, R.id.ussd_guide_tv, "field 'mUSSDGuideTv'", TextView.class);
    ussdGuideTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TPMerchantPaymentResultActivity target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDoneTv = null;
    target.mResultImg = null;
    target.mResultTv = null;
    target.mResultDescTv = null;
    target.mPayWithUSSDBt = null;
    target.mCompleteTv = null;
    target.mUSSDGuideTv = null;

    // Listeners are removed so the views no longer hold a reference to the activity.
    doneTvView.setOnClickListener(null);
    doneTvView = null;
    payWithUssdView.setOnClickListener(null);
    payWithUssdView = null;
    completeBtView.setOnClickListener(null);
    completeBtView = null;
    ussdGuideTvView.setOnClickListener(null);
    ussdGuideTvView = null;
  }
}
