/*
 * An empty fragment type that adds nothing to what BaseFragment provides.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import app.base2.BaseFragment;

public class SignUpGhanaExtraStepFragment extends BaseFragment {
}
