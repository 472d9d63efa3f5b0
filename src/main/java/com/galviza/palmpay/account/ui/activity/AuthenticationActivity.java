/*
 * Runs a fingerprint or PIN check and hands the outcome back to the caller. onCreate injects the
 * requested mode and order number. It falls back to mode 3 when fingerprint is unavailable, or
 * when mode 0 is asked for but touch ID is off in UserPrefs. Modes 1 and 3 show AuthPinFragment,
 * modes 0 and 2 show AuthTouchIdFragment, and either fragment receives the final mode under
 * extra_mode. finishWithResult ends the activity with extra_token on success, or with a cancelled
 * result.
 */
package com.galviza.palmpay.account.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.account.ui.fragment.auth.AuthPinFragment;
import com.galviza.palmpay.account.ui.fragment.auth.AuthTouchIdFragment;
import com.galviza.palmpay.security.utils.FingerPrintHelper;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.LogUtils;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.base2.MainApplication;
import app.prefs.UserPrefs;

@Route(path = "/account/authentication")
public class AuthenticationActivity extends AppCompatActivity {

    @Autowired(name = "extra_mode")
    public int mode = 0;

    @Autowired(name = "extra_order_number")
    public String orderNumber;

    public FingerPrintHelper fingerPrintHelper;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before mode is read; without it mode stays 0 and orderNumber null.
        ARouter.getInstance().inject(this);
        BarUtils.setStatusBarColor(this, Color.TRANSPARENT);
        setContentView(AccountLayoutRes.ac_activity_authentication);
        LogUtils.d("mMode: " + mode + " mOrderNo: " + orderNumber);
        fingerPrintHelper = new FingerPrintHelper(MainApplication.getAppContext());
        // 指纹不可用时切换到 PIN 验证
        if (!fingerPrintHelper.isFingerprintAvailable()) {
            // This overrides any requested mode: a request for mode 2 on a device without usable
            // fingerprint becomes 3 and shows the PIN screen.
            mode = 3;
        }
        if (mode == 0) {
            if (!UserPrefs.getInstance().isTouchIdEnabled()) {
                mode = 3;
            }
        }
        switch (mode) {
            case 3:
                showPinFragment(mode);
                break;
            case 1:
                showPinFragment(mode);
                break;
            case 0:
            case 2:
                showTouchIdFragment(mode);
                break;
            // Values outside 0 to 3 add no fragment.
            default:
                break;
        }
    }

    public void finishWithResult(String token, boolean success) {
        if (success) {
            Intent data = new Intent();
            data.putExtra("extra_token", token);
            setResult(RESULT_OK, data);
        } else {
            // On failure no data intent is attached and the token is ignored.
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    public void showPinFragment(int currentMode) {
        FragmentManager fm = getSupportFragmentManager();
        AuthPinFragment fragment = new AuthPinFragment();
        Bundle args = new Bundle();
        args.putInt("extra_mode", currentMode);
        fragment.setArguments(args);
        // replace swaps out whatever fragment is already in the container, so showing one screen
        // removes the other.
        FragmentUtils.replace(fm, fragment, ResourceIds.fragment_container);
    }

    public void showTouchIdFragment(int currentMode) {
        FragmentManager fm = getSupportFragmentManager();
        AuthTouchIdFragment fragment = new AuthTouchIdFragment();
        Bundle args = new Bundle();
        args.putInt("extra_mode", currentMode);
        fragment.setArguments(args);
        FragmentUtils.replace(fm, fragment, ResourceIds.fragment_container);
    }
}
