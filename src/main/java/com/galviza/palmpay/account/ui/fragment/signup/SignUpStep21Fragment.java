/*
 * Fragment for a sign-up step, driven by SignUpStep21Presenter, that implements
 * SignUpStep21Contract.View; each callback body is empty, so bank-list results, rule results,
 * errors and verification responses passed to it have no effect on the fragment.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpStep21Contract;
import account.mvp.presenter.SignUpStep21Presenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import app.base2.BasePresenterFragment;

public class SignUpStep21Fragment extends BasePresenterFragment<SignUpStep21Presenter> implements SignUpStep21Contract.View {

    @Override
    public void queryBankListSuccess(QueryBankListRsp rsp) {

    }

    @Override
    public void queryRegularRuleSuccess(RegularRuleRsp rsp) {

    }

    @Override
    public void showQueryRestBankListError(String resp, String code) {

    }

    @Override
    public void verifyBankRsp(CommonResult rsp) {

    }
}
