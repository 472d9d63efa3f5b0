/*
 * Binds the detail activity's views and click handlers, finding each view under the given root and
 * wiring five clickable views: disable, note, back, agreement and history. Each handler is a
 * DebouncingOnClickListener, so rapid repeat taps are dropped. The clickable views are kept in
 * fields so unbind can detach their listeners. unbind also nulls the activity's view fields and
 * may run only once.
 */
package com.galviza.palmpay.ui.activity.autodeduct;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import d.h.d.q.b.autodeduct.UnsignAutoDeductClickListener;
import app.drawable.StyleRes;
import app.dialog2.ConfirmAlertDialog;
import app.dialog2.ConfirmMessageDialog;

public class AutoDeductDetailActivity_ViewBinding implements Unbinder {
  public AutoDeductDetailActivity target;

  public View viewDisable;

  public View viewNote;

  public View viewBack;

  public View viewAgreement;

  public View viewHistory;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * when this is called.
   */
  public AutoDeductDetailActivity_ViewBinding(AutoDeductDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutoDeductDetailActivity_ViewBinding(final AutoDeductDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.mImageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'mImageViewIcon'", ImageView.class);
    target.mTextViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'mTextViewName'", TextView.class);
    target.mItemStatus = Utils.findRequiredViewAsType(source, R.id.itemStatus, "field 'mItemStatus'", ModelTitleContentImg.class);
    target.mItemTime = Utils.findRequiredViewAsType(source, R.id.itemTime, "field 'mItemTime'", ModelTitleContentImg.class);
    target.mItemMobileNo = Utils.findRequiredViewAsType(source, R.id.itemMobileNo, "field 'mItemMobileNo'", ModelTitleContentImg.class);
    target.mTextViewDetails = Utils.findRequiredViewAsType(source, R.id.textViewDetails, "field 'mTextViewDetails'", TextView.class);
    // This view is both stored in a field and given a click handler, so it is found first and then
    // cast separately.
    view = Utils.findRequiredView(source, R.id.textViewDisable, "field 'mTextViewDisable' and method 'onViewDisableClicked'");
    target.mTextViewDisable = Utils.castView(view, R.id.textViewDisable, "field 'mTextViewDisable'", TextView.class);
    viewDisable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Ask for confirmation before disabling the auto deduction
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder = new ConfirmAlertDialog.ConfirmAlertDialogBuilder(target);
        builder.setTitle(R.string.core_title_attention);
        builder.setMessage(R.string.main_msg_disable_auto_deduct);
        // The confirm button hands the activity to UnsignAutoDeductClickListener; cancel only
        // closes the dialog.
        builder.setOkButton(R.string.core_confirm, new UnsignAutoDeductClickListener(target));
        builder.setCancelText(R.string.core_cancel);
        builder.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewNote, "method 'onImageViewNoteClicked'");
    viewNote = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        Context context = target;
        String message = context.getString(R.string.main_msg_auto_deduct_payment_note);
        String buttonText = context.getString(R.string.core_confirm);
        // Shows the payment note in a message dialog with a single confirm button, using strings
        // read from the activity.
        ConfirmMessageDialog dialog = new ConfirmMessageDialog(context, StyleRes.cv_point_rate_dialog);
        dialog.message = message;
        dialog.confirmText = buttonText;
        dialog.show();
      }
    });
    view = Utils.findRequiredView(source, R.id.imageViewBack, "method 'onImageViewBackClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // A tap on the back image behaves like the system back key.
        target.onBackPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewAgreement, "method 'onTextViewAgreementClicked'");
    viewAgreement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Clicking the agreement does nothing
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewHistory, "method 'onTextViewHistoryClicked'");
    viewHistory = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        // Opens the history screen for this merchant, passing merchantNo under "extra_data", the
        // key AutoDeductHistoryActivity injects into its merchantNo; nothing happens when no list
        // item was passed in.
        if (target.listBean != null) {
          ARouter.getInstance().build("/main/auto_deduct_history").withString("extra_data", target.listBean.merchantNo)
                  .navigation();
        }
      }
    });
  }

  @Override
  public void unbind() {
    AutoDeductDetailActivity target = this.target;
    // A second unbind fails here, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageViewIcon = null;
    target.mTextViewName = null;
    target.mItemStatus = null;
    target.mItemTime = null;
    target.mItemMobileNo = null;
    target.mTextViewDetails = null;
    target.mTextViewDisable = null;

    // Listeners are removed so the views no longer hold the handlers, which reference the
    // activity.
    viewDisable.setOnClickListener(null);
    viewDisable = null;
    viewNote.setOnClickListener(null);
    viewNote = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewAgreement.setOnClickListener(null);
    viewAgreement = null;
    viewHistory.setOnClickListener(null);
    viewHistory = null;
  }
}
