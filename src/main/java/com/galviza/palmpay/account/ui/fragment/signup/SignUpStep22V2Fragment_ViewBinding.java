/*
 * Connects SignUpStep22V2Fragment's fields to views found in the source layout and attaches
 * debounced click handlers for the next button, the gender field, the bank field and the
 * forget-BVN link. Required-view lookups throw an exception naming the field when a view is
 * missing or of another type. The gender and bank handlers read the fragment's genderEntries,
 * genderIndex, bankDialog, bankList and selectedBank, so those must be set before the clicks
 * arrive. unbind reverses the wiring and can run only once.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import app.util.CommonUtils;

import app.dialog2.ConfirmAlertDialog;
import app.dialog2.SingleChoiceDialog;

import account.mvp.presenter.SignUpStep21Presenter;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.dialog.SelectBankDialog;
import com.galviza.palmpay.core.viewmodel.ModelBankCardItem1;
import com.galviza.palmpay.custom_view.StateListTextView;
import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;
import app.resources3.StringResources;

import java.util.List;

public class SignUpStep22V2Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which also marks the binding as released.
   */
  public SignUpStep22V2Fragment target;

  /**
   * Views that received click listeners are kept so unbind can detach them.
   */
  public View viewNextButton;

  public View viewGender;

  public View viewBank;

  public View viewForgetBvn;

  public SignUpStep22V2Fragment_ViewBinding(final SignUpStep22V2Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, ResourceIds.textViewNext, "field 'mTextViewNext' and method 'onNextViewClicked'");
    target.mTextViewNext = Utils.castView(view, ResourceIds.textViewNext, "field 'mTextViewNext'", StateListTextView.class);
    viewNextButton = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, so a double tap does not run onNextViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onNextViewClicked();
      }
    });
    target.mTextViewHeaderTitle = Utils.findRequiredViewAsType(source, ResourceIds.textViewHeaderTitle, "field 'mTextViewHeaderTitle'", TextView.class);
    target.mEditTextBvnInput = Utils.findRequiredViewAsType(source, ResourceIds.editTextBvnInput, "field 'mEditTextBvnInput'", TitleEditView.class);
    view = Utils.findRequiredView(source, ResourceIds.inputGender, "field 'mInputGender' and method 'onInputGenderClicked'");
    target.mInputGender = Utils.castView(view, ResourceIds.inputGender, "field 'mInputGender'", TitleEditView.class);
    viewGender = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // Builds a new chooser on each click, with the current genderIndex as the checked
        // position; onGenderSelected handles the pick and closes the dialog.
        SingleChoiceDialog dialog = new SingleChoiceDialog(target.getContext());
        dialog.setTitle(StringResources.core_gender);
        dialog.setSingleChoiceItems(target.genderEntries, target.genderIndex, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialogInterface, int which) {
            target.onGenderSelected(dialogInterface, which);
          }
        }).show();
      }
    });
    target.mInputFirstName = Utils.findRequiredViewAsType(source, ResourceIds.inputFirstName, "field 'mInputFirstName'", TitleEditView.class);
    target.mInputMiddleName = Utils.findRequiredViewAsType(source, ResourceIds.inputMiddleName, "field 'mInputMiddleName'", TitleEditView.class);
    target.mInputLastName = Utils.findRequiredViewAsType(source, ResourceIds.inputLastName, "field 'mInputLastName'", TitleEditView.class);
    view = Utils.findRequiredView(source, ResourceIds.inputBank, "field 'mInputBank' and method 'onInputBankClicked'");
    target.mInputBank = Utils.castView(view, ResourceIds.inputBank, "field 'mInputBank'", ModelBankCardItem1.class);
    viewBank = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // Shows the dialog first, then fills it. With no cached banks it asks the presenter, whose
        // handleBankList fills the open dialog; otherwise it sets the cached list directly. A
        // previous choice is preselected and highlighted.
        SelectBankDialog bankDialog = target.bankDialog;
        if (bankDialog != null) {
          bankDialog.show();
          // 表示还未加载银行列表
          List<BankInfo> bankList = target.bankList;
          if (bankList == null || bankList.isEmpty()) {
            ((SignUpStep21Presenter) target.presenter).queryBankList();
          } else {
            target.bankDialog.setBanks(target.bankList);
          }

          BankInfo selectedBank = target.selectedBank;
          if (selectedBank != null) {
            SelectBankDialog dialog = target.bankDialog;
            dialog.selectedBank = selectedBank;
            dialog.highlightBank(selectedBank);
          }
        }
      }
    });
    target.mInputAccountNo = Utils.findRequiredViewAsType(source, ResourceIds.inputAccountNo, "field 'mInputAccountNo'", TitleEditView.class);
    target.mInputBirthday = Utils.findRequiredViewAsType(source, ResourceIds.inputBirthday, "field 'mInputBirthday'", TitleEditView.class);
    // This link has no field; only its listener is kept, so unbind can detach it.
    view = Utils.findRequiredView(source, ResourceIds.textViewForgetBvn, "method 'onTextViewForgetBvnClicked'");
    viewForgetBvn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        // Explains how to retrieve a BVN; the confirm button calls the fragment's static
        // onGetBvnClicked, which dials the USSD code.
        ConfirmAlertDialog.ConfirmAlertDialogBuilder builder =
            new ConfirmAlertDialog.ConfirmAlertDialogBuilder(target.getActivity());
        builder.setTitle(StringResources.ac_forget_bvn);
        builder.message = CommonUtils.getBvnRetrieveText();
        builder.setOkButton(StringResources.ac_get_bvn, SignUpStep22V2Fragment::onGetBvnClicked);
        builder.setCancelText(StringResources.ac_cancel);
        builder.show();
      }
    });
  }

  /**
   * A second call throws IllegalStateException because target is already null; after the first
   * call the fragment's view fields are null, and its getters fall back to empty values.
   */
  @Override
  public void unbind() {
    SignUpStep22V2Fragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mTextViewNext = null;
    target.mTextViewHeaderTitle = null;
    target.mEditTextBvnInput = null;
    target.mInputGender = null;
    target.mInputFirstName = null;
    target.mInputMiddleName = null;
    target.mInputLastName = null;
    target.mInputBank = null;
    target.mInputAccountNo = null;
    target.mInputBirthday = null;

    viewNextButton.setOnClickListener(null);
    viewNextButton = null;
    viewGender.setOnClickListener(null);
    viewGender = null;
    viewBank.setOnClickListener(null);
    viewBank = null;
    viewForgetBvn.setOnClickListener(null);
    viewForgetBvn = null;
  }
}
