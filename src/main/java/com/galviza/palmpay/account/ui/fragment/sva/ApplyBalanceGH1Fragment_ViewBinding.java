/*
 * Wires ApplyBalanceGH1Fragment's layout: the constructor looks up each view by id, stores it in
 * the fragment's fields and attaches two click handlers, and unbind undoes all of it. The next
 * button runs the submit check, updateNextButtonState(false), and if it passes, puts a new request
 * on the activity before moving on. The identity title opens a single-choice list of identity
 * types or, when none are loaded, requests them.
 */
package com.galviza.palmpay.account.ui.fragment.sva;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.account.R;
import com.galviza.palmpay.account.bean.ApplyBalanceReq;
import com.galviza.palmpay.account.ui.activity.ApplyBalanceActivity;
import account.mvp.presenter.SignUpStep2Presenter;
import app.base2.MainApplication;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;
import app.dialog2.SingleChoiceDialog;

public class ApplyBalanceGH1Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; unbind sets it to null, which makes a second unbind
   * throw.
   */
  public ApplyBalanceGH1Fragment target;

  /**
   * Kept so unbind can detach the listener.
   */
  public View nextClickView;

  public View identityTitleClickView;

  public ApplyBalanceGH1Fragment_ViewBinding(final ApplyBalanceGH1Fragment target, View source) {
    this.target = target;

    // The findRequired lookups throw when an id is missing from source, so every listed id must
    // exist in the layout.
    target.mInputFirstName = Utils.findRequiredViewAsType(source, R.id.inputFirstName, "field \'mInputFirstName\'", TitleEditView.class);
    target.mInputLastName = Utils.findRequiredViewAsType(source, R.id.inputLastName, "field \'mInputLastName\'", TitleEditView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textViewNext, "field \'mTextViewNext\' and method \'onViewClicked\'");
    target.mTextViewNext = Utils.castView(view, R.id.textViewNext, "field \'mTextViewNext\'", StateListTextView.class);
    nextClickView = view;
    // DebouncingOnClickListener ignores rapid repeated clicks, so a double tap does not run the
    // step twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        if (target.updateNextButtonState(false)) {
          try {
            ApplyBalanceActivity activity = target.getApplyBalanceActivity();
            if (activity != null) {
              // A fresh request replaces the activity's, so only the names and identity fields
              // from this screen are carried forward.
              ApplyBalanceReq req = new ApplyBalanceReq();
              req.firstName = target.getFirstNameText();
              req.lastName = target.getLastNameText();
              if (MainApplication.isGhana() || MainApplication.isTanzania()) {
                req.certificatesId = target.getIdentityText();
                if (target.identityTypeList != null && target.selectedIdentityIndex >= 0) {
                  req.certificatesType = target.identityTypeList.get(target.selectedIdentityIndex).certificatesType;
                }
              }
              activity.applyBalanceReq = req;
              activity.showBalanceGH2Fragment();
            }
          } catch (Exception e) {
            // Any failure while building the request or switching steps is logged under the
            // fragment's tag, and the user stays on this screen.
            Log.e(target.tag, "goNext: ", e);
          }
        }
      }
    });
    view = Utils.findRequiredView(source, R.id.textViewIdentityTitle, "field \'mTextViewIdentityTitle\' and method \'onTextViewIdentityTitleClicked\'");
    target.mTextViewIdentityTitle = Utils.castView(view, R.id.textViewIdentityTitle, "field \'mTextViewIdentityTitle\'", TextView.class);
    identityTitleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        String[] identityTypeNames = target.identityTypeNames;
        if (identityTypeNames != null && identityTypeNames.length > 0) {
          SingleChoiceDialog dialog = new SingleChoiceDialog(target.getContext());
          dialog.setTitle(R.string.ac_select_identity_type);
          int selectedIndex = target.selectedIdentityIndex;
          // Preselects the current choice, or the first entry when none is chosen (index -1);
          // picking an entry stores the index, updates the field via updateIdentityHint and closes
          // the dialog.
          dialog.setSingleChoiceItems(target.identityTypeNames, selectedIndex < 0 ? 0 : selectedIndex, (dialogInterface, which) -> {
            target.selectedIdentityIndex = which;
            target.updateIdentityHint(which);
            dialogInterface.dismiss();
          }).show();
        } else {
          // No identity types loaded yet, request them again
          ((SignUpStep2Presenter) target.presenter).getIdIdentityList();
        }
      }
    });
    target.mEditTextIdentity = Utils.findRequiredViewAsType(source, R.id.editTextIdentity, "field \'mEditTextIdentity\'", EditText.class);
    view = Utils.findRequiredView(source, R.id.viewIdentity, "field \'mViewIdentity\'");
    target.mViewIdentityError = Utils.findRequiredView(source, R.id.viewIdentityError, "field \'mViewIdentityError\'");
    target.mTextViewIdentityErrorText = Utils.findRequiredViewAsType(source, R.id.textViewIdentityErrorText, "field \'mTextViewIdentityErrorText\'", TextView.class);
  }

  @Override
  public void unbind() {
    ApplyBalanceGH1Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputFirstName = null;
    target.mInputLastName = null;
    target.mTextViewNext = null;
    target.mTextViewIdentityTitle = null;
    target.mEditTextIdentity = null;
    target.mViewIdentityError = null;
    target.mTextViewIdentityErrorText = null;

    // Listeners are removed so the views no longer reference this binding or the fragment.
    nextClickView.setOnClickListener(null);
    nextClickView = null;
    identityTitleClickView.setOnClickListener(null);
    identityTitleClickView = null;
  }
}
