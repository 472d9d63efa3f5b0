/*
 * Screen where the user re-enters their BVN, which is compared on the device with the BVN stored
 * on the current user, with no server call. setupView finds the input and the next button and
 * enables the button once at least 11 characters are typed. initData attaches the click handler
 * and reads nextButton, so the base class must call setupView first. A match closes the screen
 * with RESULT_OK for the caller of startForResult; a mismatch keeps it open and shows an inline
 * error.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.TitleEditView;

import app.resources3.AccountLayoutRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.autotrack.AutoTrackEvents;

/**
 * 校验BVN
 */
public class VerifyBvnActivity extends BaseActivity {

    public TitleEditView bvnInput;
    public TextView nextButton;

    /**
     * The caller receives the outcome in its onActivityResult under the requestCode it passes
     * here.
     */
    public static void startForResult(Activity activity,int requestCode) {
        Intent intent=new Intent(activity,VerifyBvnActivity.class);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_activity_verify_bvn;
    }

    @Override
    public void initData() {

        nextButton.setOnClickListener(v -> {
            AutoTrackEvents.trackViewOnClick(v);
            String bvn=bvnInput.getEditText();
            String localBvn= MainApplication.getInstance().getCurrentUser().getBvnCode();
            // Empty input never passes, even if the stored BVN is also empty; equals also returns
            // false when the stored BVN is null.
            if(!TextUtils.isEmpty(bvn)&&bvn.equals(localBvn)){
                setResult(RESULT_OK);
                finish();
            }else {
                bvnInput.setError(getString(StringResources.ac_msg_bvn_not_match));
            }
        });
    }

    @Override
    public void setupView() {
        showCustomHomeAsUp(false);
        initStatusBar(Color.WHITE);
        setTitle(StringResources.ac_reset_pin);
        getSupportActionBar().setElevation(0f);

        bvnInput= (TitleEditView) findViewById(ResourceIds.editTextBvnInput);
        nextButton= (TextView) findViewById(ResourceIds.tvNext);

        bvnInput.setOnTextInputListener(new TitleEditView.OnTextInputListener() {
            @Override
            public void OnTextInput(String text) {
                // This is only a lower bound: 10 characters disable the button and 12 enable it,
                // because the exact check happens on click.
                if(!TextUtils.isEmpty(text)&&text.length()>=11){
                    nextButton.setEnabled(true);
                }else {
                    nextButton.setEnabled(false);
                }
            }
        });
    }

    @Override
    public void processLogic() {

    }
}
