/*
 * Checks a drawn unlock pattern against the stored one and reports the outcome to the caller
 * through the activity result. setupView binds the views and attaches a listener that first
 * filters patterns through handlePatternDrawn and then compares complete ones with
 * CommonUtils.checkPattern. A match returns RESULT_OK. Each mismatch raises failCount, and the
 * fifth mismatch disables input, stores PATTERN_LOCK_TIME and returns result code 31. showError
 * switches the hint to red with the warning icon.
 */
package com.galviza.palmpay.account.ui.activity;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.galviza.palmpay.custom_view.PatternLockResultView;
import com.galviza.palmpay.custom_view.PatternLockView;
import com.galviza.palmpay.custom_view.model.ModelPageTitleArea1;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.resources3.AccountLayoutRes;
import app.drawable.ColorRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import app.base2.BaseActivity;

import app.util.CommonUtils;

@Route(path = "/account/verification_pattern_pin")
public class VerificationPatternPinActivity extends BaseActivity {
    // pattern password view
    public PatternLockView patternLockView;
    // successfully input the pattern result view.
    public PatternLockResultView patternResultView;
    // the hin string
    public TextView hintText;
    // the waring icon
    public ImageView warningIcon;
    /**
     * Bound in setupView only so that its title text can be made bold.
     */
    public ModelPageTitleArea1 pageTitleArea;
    // 滑动后的pattern密码
    public int[] lastPattern;
    /**
     * Counts only complete patterns that failed to match; patterns rejected by handlePatternDrawn
     * do not raise it.
     */
    public int failCount = 0;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_vertifcation_partten_pin_activity;
    }

    @Override
    public void initData() {
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        patternLockView = (PatternLockView) findViewById(ResourceIds.sppa_pattern_lock_view);
        patternResultView = (PatternLockResultView) findViewById(ResourceIds.sppa_pattern_result_view);
        hintText = (TextView) findViewById(ResourceIds.sppa_hint_tv);
        pageTitleArea = (ModelPageTitleArea1) findViewById(ResourceIds.sppa_page_top);
        ConstraintLayout constraintLayout = (ConstraintLayout) findViewById(ResourceIds.vppa_pattern_view_container);
        warningIcon = (ImageView) findViewById(ResourceIds.sppa_warning_iv);
        pageTitleArea.titleTv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        patternLockView.setUnlockListener(new PatternLockView.UnlockListener() {
            @Override
            public void drawOver(int[] pattern) {
                // verify signip pin
                if (handlePatternDrawn(VerificationPatternPinActivity.this, pattern)) {
                    lastPattern = pattern.clone();
                    // The result view is given the pattern before the match is known, so a wrong
                    // pattern is displayed as well.
                    patternResultView.setNumbers(pattern);
                    // 验证登录密码
                    boolean resultCheck = CommonUtils.checkPattern(lastPattern);
                    if (resultCheck) {
                        ToastUtils.showShort("Verification is successful");
                        setResult(Activity.RESULT_OK);
                        finish();
                    } else { //错误处理
                        failCount++;
                        // Failures 1 to 4 each show the running count, for example "incorrect for
                        // 3 times". The fifth failure goes to the else branch and finishes with
                        // result code 31.
                        if (failCount < 5) {
                            showError("Your pattern is incorrect for " + failCount + " times, please try it again");
                        } else {
                            ToastUtils.showLong(StringResources.ac_verify_pattern_pw_fail_hint);
                            patternLockView.setEnabled(false);
                            setResult(31);
                            SPUtils.getInstance().put("PATTERN_LOCK_TIME", System.currentTimeMillis());
                            finish();
                        }
                    }
                }
            }
        });
    }

    /**
     * Static and given the activity explicitly, so it updates that activity's hint and warning
     * views. It returns true only when CommonUtils.isCompletePin accepts the pattern; a complete
     * pattern also restores the neutral gray hint.
     */
    public static boolean handlePatternDrawn(VerificationPatternPinActivity ctx, int[] pattern) {
        boolean passedCheck = false;
        if (CommonUtils.isCompletePin(pattern)) {
            passedCheck = true;
            ctx.hintText.setTextColor(ctx.getResources().getColor(ColorRes.text_color_gray3));
            ctx.warningIcon.setVisibility(View.GONE);
            ctx.hintText.setText("Verify your pattern");
        } else {
            ctx.showError("Connect at least 4 dots, please try it again");
        }
        return passedCheck;
    }


    public final void showError(String error) {
        hintText.setTextColor(getResources().getColor(ColorRes.text_color_red));
        warningIcon.setVisibility(View.VISIBLE);
        hintText.setText(error);
    }
}
