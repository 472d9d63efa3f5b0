/*
 * Hosts the mobile-number change flow. setupView works out which number is being replaced,
 * prepares the action bar and title, and adds ChangeMobileStep1Fragment to the container with an
 * empty argument bundle. The remaining lifecycle overrides only defer to the base class.
 */
package com.galviza.palmpay.account.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.account.ui.fragment.changemobile.ChangeMobileStep1Fragment;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base.BaseActivity;
import app.base2.MainApplication;

/**
 * description：更换手机号码页面
 */
@Route(path = "/account/changeMobile")
public class ChangeMobileActivity extends BaseActivity {

    @Autowired(name = "oldNumber")
    public String oldNumber;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_change_mobile;
    }

    @Override
    public void setupView() {
        // Injection runs here, before oldNumber is checked, so a routed value takes precedence
        // over the fallback.
        ARouter.getInstance().inject(this);
        // TextUtils.isEmpty covers both null and an empty string; either one falls back to the
        // logged-in user's phone number.
        if (TextUtils.isEmpty(oldNumber)) {
            oldNumber = MainApplication.getInstance().getCurrentUser().getPhoneNumber();
        }
        showCustomHomeAsUp();
        getSupportActionBar().setElevation(0f);
        ButterKnife.bind(this);
        setTitle(StringResources.ac_mobile_number);

        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();

        Bundle bundle = new Bundle();
        ChangeMobileStep1Fragment fragment = new ChangeMobileStep1Fragment();
        // The first step gets an empty bundle, so oldNumber is not passed to it here.
        fragment.setArguments(bundle);
        transaction.add(ResourceIds.fragmentContainer, fragment);
        transaction.commit();
    }

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
