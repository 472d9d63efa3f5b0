/*
 * Implements ButterKnife's Unbinder for the step-2 sign-up fragment. The constructor keeps the
 * target, resolves the first-name TitleEditView from the source view (which must exist with that
 * id and type), and then throws; unbind throws IllegalStateException.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;

public class SignUpStep2V2Fragment_ViewBinding implements Unbinder {
  public View boundView;
  public SignUpStep2V2Fragment target;

  public SignUpStep2V2Fragment_ViewBinding(SignUpStep2V2Fragment target, View source) {
    this.target = target;

    TitleEditView inputFirstName = Utils.findRequiredViewAsType(source, ResourceIds.inputFirstName, "field 'mInputFirstName'", TitleEditView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
