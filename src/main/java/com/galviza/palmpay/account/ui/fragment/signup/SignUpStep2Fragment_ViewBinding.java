/*
 * ButterKnife binding holder for SignUpStep2Fragment: it keeps the target and fields for two
 * clickable views, and its constructor looks up the first-name TitleEditView from the source view.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.ResourceIds;

public class SignUpStep2Fragment_ViewBinding implements Unbinder {
  public SignUpStep2Fragment target;

  public View otherClickView;

  public View viewNextButton;

  public SignUpStep2Fragment_ViewBinding(SignUpStep2Fragment target, View source) {
    this.target = target;

    // The lookup throws an exception naming mInputFirstName when the layout lacks that view or it
    // is not a TitleEditView.
    TitleEditView firstNameInput = Utils.findRequiredViewAsType(source, ResourceIds.inputFirstName, "field 'mInputFirstName'", TitleEditView.class);
    throw null;
  }

  @Override
  public void unbind() {
    throw new IllegalStateException("Bindings already cleared.");
  }
}
