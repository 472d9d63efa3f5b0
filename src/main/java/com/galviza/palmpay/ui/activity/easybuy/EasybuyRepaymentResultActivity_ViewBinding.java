/*
 * Finds each view that EasybuyRepaymentResultActivity uses by its id under a root view and stores
 * it in the matching activity field. unbind later clears those fields. The one-argument
 * constructor uses the window's decor view as the root, so it must run after the content view is
 * set. Every lookup is required: if an id is missing or has the wrong view type, binding fails
 * with the quoted field name in the message.
 */
package com.galviza.palmpay.ui.activity.easybuy;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelPreviewItem;

public class EasybuyRepaymentResultActivity_ViewBinding implements Unbinder {
  public EasybuyRepaymentResultActivity target;

  /**
   * Convenience form for binding against the activity's whole window.
   */
  public EasybuyRepaymentResultActivity_ViewBinding(EasybuyRepaymentResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EasybuyRepaymentResultActivity_ViewBinding(EasybuyRepaymentResultActivity target,
      View source) {
    // The target is kept so unbind can clear the same activity's fields later.
    this.target = target;

    target.mResultImg = Utils.findRequiredViewAsType(source, R.id.result_img, "field 'mResultImg'", ImageView.class);
    target.mResultTv = Utils.findRequiredViewAsType(source, R.id.result_tv, "field 'mResultTv'", TextView.class);
    target.mResultDescTv = Utils.findRequiredViewAsType(source, R.id.result_desc_tv, "field 'mResultDescTv'", TextView.class);
    target.mResultContent = Utils.findRequiredViewAsType(source, R.id.result_content, "field 'mResultContent'", LinearLayout.class);
    target.mView1 = Utils.findRequiredViewAsType(source, R.id.view1, "field 'mView1'", ModelPreviewItem.class);
    target.mView2 = Utils.findRequiredViewAsType(source, R.id.view2, "field 'mView2'", ModelPreviewItem.class);
    target.mView3 = Utils.findRequiredViewAsType(source, R.id.view3, "field 'mView3'", ModelPreviewItem.class);
    Utils.findRequiredViewAsType(source, R.id.view4, "field 'mView4'", ModelPreviewItem.class);
    target.mCompleteTv = Utils.findRequiredViewAsType(source, R.id.complete_bt, "field 'mCompleteTv'", Button.class);
  }

  @Override
  public void unbind() {
    EasybuyRepaymentResultActivity target = this.target;
    // unbind works only once. A second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping references to views after it is
    // destroyed.
    target.mResultImg = null;
    target.mResultTv = null;
    target.mResultDescTv = null;
    target.mResultContent = null;
    target.mView1 = null;
    target.mView2 = null;
    target.mView3 = null;
    target.mCompleteTv = null;
  }
}
