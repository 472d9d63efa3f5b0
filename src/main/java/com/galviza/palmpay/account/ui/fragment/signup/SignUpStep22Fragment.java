/*
 * Second sign-up step fragment that reuses SignUpStep21Presenter and SignUpStep21Contract.View and
 * also listens for text input on TitleEditView fields; all contract callbacks and onTextChanged
 * are empty, so presenter results and text edits leave the fragment unchanged.
 */
package com.galviza.palmpay.account.ui.fragment.signup;

import com.galviza.palmpay.account.bean.RegularRuleRsp;
import com.galviza.palmpay.account.ui.mvp.contract.SignUpStep21Contract;
import account.mvp.presenter.SignUpStep21Presenter;
import com.galviza.palmpay.core.bean.CommonResult;
import com.galviza.palmpay.core.bean.QueryBankListRsp;
import app.base2.BasePresenterFragment;
import com.galviza.palmpay.custom_view.TitleEditView;

public class SignUpStep22Fragment extends BasePresenterFragment<SignUpStep21Presenter> implements SignUpStep21Contract.View, TitleEditView.OnTextInputListener {

    @Override
    public void queryBankListSuccess(QueryBankListRsp rsp) {

    }

    @Override
    public void queryRegularRuleSuccess(RegularRuleRsp rsp) {

    }

    /**
     * The error text and code arrive as separate strings and are ignored.
     */
    @Override
    public void showQueryRestBankListError(String resp, String code) {

    }

    @Override
    public void verifyBankRsp(CommonResult rsp) {

    }

    @Override
    public void onTextChanged(TitleEditView view, CharSequence s, int start, int before, int count) {

    }
}
