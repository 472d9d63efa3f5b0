/*
 * Activity at route /account/test that binds the number and SMS code fields with ButterKnife,
 * reads the shared account service instance and prefills the number field.
 */
package com.galviza.palmpay.account.ui.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatEditText;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.account.business.IApiAccountService;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.account.AccountApi;

@Route(path = "/account/test")
public class ApiTestActivity extends AppCompatActivity {

    @BindView(ResourceIds.editTextNumber)
    public AppCompatEditText mEditTextNumber;
    @BindView(ResourceIds.editTextSmsCode)
    public AppCompatEditText mEditTextSmsCode;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AccountLayoutRes.ac_activity_api_test);
        // Binding must follow setContentView, because the required-view lookups throw when the
        // layout lacks the bound views.
        ButterKnife.bind(this);

        IApiAccountService instance = AccountApi.SingletonHolder.instance.accountService;
        mEditTextNumber.setText("10000000000");
    }
}
