/*
 * Sign-up step fragment tied to SignUpStep2Presenter and SignUpStep2Contract.View, adding no
 * members to BasePresenterFragment.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import com.galviza.palmpay.account.ui.mvp.contract.SignUpStep2Contract;

import account.mvp.presenter.SignUpStep2Presenter;
import app.base2.BasePresenterFragment;

public class SignUpStep2Fragment extends BasePresenterFragment<SignUpStep2Presenter> implements SignUpStep2Contract.View {

}
