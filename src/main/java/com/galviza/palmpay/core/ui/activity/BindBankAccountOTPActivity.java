/*
 * Takes an OTP reference from the starting intent, lets the user type the one-time code and
 * returns both to the caller. The result intent carries "OTP" and "OTP_REFERENCE" with RESULT_OK,
 * which AddBankAccountByFundActivity reads under request code 92.
 */
package com.galviza.palmpay.core.ui.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.R;
import app.base2.BaseActivity;
import app.autotrack.AutoTrackEvents;
import com.galviza.palmpay.custom_view.TitleEditView;

public class BindBankAccountOTPActivity extends BaseActivity {

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int viewId = v.getId();
            // Returns the typed code and the unchanged reference, then closes; leaving with back
            // instead returns no data intent.
            if (viewId == R.id.caotc_next_btn) {
                Intent intent = new Intent();
                intent.putExtra("OTP", otpEdit.getEditText());
                intent.putExtra("OTP_REFERENCE",reference);
                setResult(RESULT_OK,intent);
                finish();
            }
        }
    };

    public TitleEditView otpEdit;
    public Button nextButton;

    public String reference;

    @Override
    public int getLayoutId() {
        return R.layout.core_activity_one_time_code;
    }

    @Override
    public void setupView() {
        otpEdit = findViewById(R.id.ciaotc_otc_item);
        // Enables next only while the code field holds text.
        otpEdit.extraTextWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (TextUtils.isEmpty(otpEdit.getEditText())) {
                    nextButton.setEnabled(false);
                } else {
                    nextButton.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        nextButton = findViewById(R.id.caotc_next_btn);
        // Stays disabled until the watcher sees input.
        nextButton.setEnabled(false);
        nextButton.setOnClickListener(clickListener);
    }

    @Override
    public void initData() {
        // Read once here and passed back unchanged in the result.
        reference = getIntent().getStringExtra("OTP_REFERENCE");
    }
    @Override
    public void processLogic() {

    }


}
