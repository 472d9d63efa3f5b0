/*
 * Module start-up hook: onCreate receives the Application, keeps its application-level Context in
 * a public field, then runs the module's SDK set-up step.
 */
package com.galviza.palmpay.account.base;

import android.app.Application;
import android.content.Context;

import com.galviza.palmpay.core.base.ApplicationImpl;

public class AccountModule implements ApplicationImpl {

    public static final String TAG = "AccountModule";
    public Context mContext;

    @Override
    public void onCreate(Application context) {
        mContext = context.getApplicationContext();
        initTudcSDK();
    }

    private void initTudcSDK() {
    }

}
