/*
 * Lets the user set an unlock pattern in two steps: draw it once, then draw it again to confirm.
 * Each finished drawing arrives in the pattern view's drawOver callback, which checks it with
 * validatePattern and then either stores it as the first pattern or compares it with the first. A
 * match saves the value AppUtils.getSHA256StrJava gives for the pattern in shared preferences and
 * shows a timed success dialog. The fields step, firstPattern, secondPattern and failCount carry
 * this state between callbacks, and the reset link returns it to step 1. In force-setting mode
 * back is blocked and a link can hand over to SetTouchIdActivity.
 */
package com.galviza.palmpay.account.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.PatternLockResultView;
import com.galviza.palmpay.custom_view.PatternLockView;
import com.galviza.palmpay.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;

import app.resources3.AccountLayoutRes;
import app.drawable.ColorRes;
import app.resources3.MiscRes;
import app.resources3.ResourceIds;
import app.resources3.StringResources;
import account.ui.callback.SetPatternPinDismissListener;
import app.res2.ViewIds;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.location.PatternLockWatcher;
import app.dialog2.ResultDialog;
import app.util.CommonUtils;

@Route(path = "/account/set_pattern_pin")
public class SetPatternPinActivity extends BaseActivity {

    public TextView hintTextView;
    public TextView resetTextView;
    public TextView messageTextView;
    public TextView titleTextView;
    public ImageView warningImageView;
    public PatternLockResultView resultView;
    public PatternLockView patternLockView;
    public TextView usePatternTextView;

    /**
     * These are copies of the step 1 and step 2 drawings. The reset link fills them with -1 but
     * does not drop them.
     */
    public int[] firstPattern;
    public int[] secondPattern;

    /**
     * Counts mismatched second drawings. The reset link sets it back to 0, so from the third
     * mismatch since the last reset on, every mismatch shows the "3 times" message.
     */
    public int failCount = 0;
    /**
     * Step is 1 while waiting for the first drawing and 2 while waiting for the confirming one. A
     * mismatch keeps it at 2, so the next drawing is compared with the same first pattern.
     */
    public int step = 1;

    /**
     * ARouter fills this from the intent in setupView. It decides the home-as-up style and whether
     * the options menu is inflated.
     */
    @Autowired(name = "fromSignUp")
    public Boolean isFromSignUp = false;

    /**
     * When true, back presses are swallowed, the back view is hidden, and the link to
     * SetTouchIdActivity may be shown.
     */
    @Autowired(name = "IS_FORCE_SETTING_MODE")
    public Boolean forceSettingMode = false;

    @Override
    public int getLayoutId() {
        return AccountLayoutRes.ac_set_pattern_pin_activity;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 257 is the request code the link in clickListener uses to start SetTouchIdActivity. When
        // that activity returns RESULT_OK, this screen closes too.
        if (requestCode == 257 && resultCode == RESULT_OK){
            finish();
        }
    }

    @Override
    public void setupView() {
        // Injection must come before showCustomHomeAsUp and the forceSettingMode check, because
        // both read the injected fields.
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(true,isFromSignUp);
        initStatusBar(true);

        patternLockView = findViewById(ResourceIds.sppa_pattern_lock_view);
        resultView = findViewById(ResourceIds.sppa_pattern_result_view);
        hintTextView = findViewById(ResourceIds.sppa_hint_tv);
        resetTextView = findViewById(ResourceIds.sppa_reset_tv);
        warningImageView = findViewById(ResourceIds.sppa_warning_iv);
        usePatternTextView = findViewById(ResourceIds.asppa_use_pattern_tv);
        titleTextView = findViewById(ResourceIds.textViewLine1);
        messageTextView = findViewById(ResourceIds.textViewLine2);

        titleTextView.setText(StringResources.ac_pattern_step1);
        messageTextView.setText(StringResources.ac_msg_draw_pattern);

        resetTextView.setOnClickListener(clickListener);
        usePatternTextView.setOnClickListener(clickListener);

        patternLockView.setUnlockListener(new PatternLockView.UnlockListener() {

            @Override
            public void drawOver(int[] numbers) {
                // An incomplete drawing shows an error and is dropped here, leaving step,
                // failCount and the result view unchanged.
                if (validatePattern(SetPatternPinActivity.this, numbers)) {
                    resultView.setNumbers(numbers);
                } else {
                    return;
                }

                if (step == 1) {
                    // clone keeps a separate copy, so later changes to the array passed in cannot
                    // alter the stored pattern.
                    firstPattern = numbers.clone();
                    step = 2;
                    titleTextView.setText(StringResources.ac_pattern_step2);
                    showDefaultHint();
                } else {
                    secondPattern = numbers.clone();

                    // Both drawings must have the same points in the same order
                    boolean areEqual = false;
                    // Example: a first drawing of [0,1,2,5] and a second of [0,1,2,4] have equal
                    // length but differ at index 3, so areEqual ends false. Arrays of different
                    // lengths stay false without entering the loop.
                    if (firstPattern != null && secondPattern != null && firstPattern.length == secondPattern.length) {
                        areEqual = true;
                        for (int i = 0; i < firstPattern.length; i++) {
                            if (firstPattern[i] != secondPattern[i]) {
                                areEqual = false;
                                break;
                            }
                        }
                    }
                    if (areEqual) {
                        // Only the string getSHA256StrJava returns for the joined first pattern is
                        // saved under PATTERN_PASSWORD, never the raw points.
                        String sha256Pattern = AppUtils.getSHA256StrJava(CommonUtils.joinIntArray(firstPattern));
                        SPUtils.getInstance().put("PATTERN_PASSWORD", sha256Pattern);
                        CommonUtils.setPatternEnabled(true);
                        PatternLockWatcher.bypassFlag = true;
                        ResultDialog.Builder builder = new ResultDialog.Builder(SetPatternPinActivity.this);
                        builder.setSuccessStyle();
                        builder.setMessage(StringResources.ac_set_pattern_pw_success);
                        // The success dialog closes after 4000 ms, and its dismiss listener is
                        // given this activity.
                        builder.showWithTimeout(4000).setOnDismissListener(new SetPatternPinDismissListener(SetPatternPinActivity.this));
                        SPUtils.getInstance().put("PATTERN_LOCK_TIME", -1L);
                    } else {
                        failCount++;
                        resetTextView.setVisibility(View.VISIBLE);

                        // A failCount of 1 or 2 shows the retry message, and 3 or more shows the
                        // reset message. For example, a fourth mismatch without a reset still gets
                        // the reset message.
                        if (failCount < 3) {
                            showError("Entry does not match, please try it again");
                        } else {
                            showError("You have drawn the pattern incorrectly 3 times, please reset it and start again");
                        }
                    }
                }
            }
        });

        // The link is shown only on API 23 or later, when a FingerprintManager exists and detects
        // hardware. The back view is hidden in force mode regardless.
        if (forceSettingMode){
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                FingerprintManager fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
                if (fingerprintManager != null && fingerprintManager.isHardwareDetected()) {
                    usePatternTextView.setVisibility(View.VISIBLE);
                }
            }
            View showSkip = findViewById(ViewIds.imageViewBack);
            showSkip.setVisibility(View.GONE);
        }
    }

    @Override
    public void processLogic() {

    }


    /**
     * Returns whether CommonUtils.isCompletePin accepts the pattern. As a side effect it sets the
     * hint to the default text or to the ac_msg_connect_4_dots error.
     */
    public static boolean validatePattern(SetPatternPinActivity activity, int[] pattern) {
        boolean isCompletePin = CommonUtils.isCompletePin(pattern);
        boolean isValid = isCompletePin;
        if (isValid) {
            activity.showDefaultHint();
        } else {
            String errorMessage = activity.getString(StringResources.ac_msg_connect_4_dots);
            activity.showError(errorMessage);
        }
        return isValid;
    }

    /**
     * Shows red hint text with the warning icon; showDefaultHint undoes both.
     */
    public final void showError(String errorHint) {
        Resources resources = this.getResources();
        hintTextView.setTextColor(resources.getColor(ColorRes.text_color_red));
        warningImageView.setVisibility(View.VISIBLE);

        hintTextView.setText(errorHint);
    }

    public final void showDefaultHint() {
        Resources resources = this.getResources();
        hintTextView.setTextColor(resources.getColor(ColorRes.text_color_gray3));
        warningImageView.setVisibility(View.GONE);

        hintTextView.setText(StringResources.ac_msg_draw_your_pattern);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            // Returns to step 1, clears the drawn result and sets failCount back to 0.
            if (id == ResourceIds.sppa_reset_tv) {
                // With step at 1, the next drawing replaces firstPattern with a fresh clone, so
                // the -1 fill below only touches the old arrays.
                step = 1;
                failCount = 0;
                titleTextView.setText(StringResources.ac_pattern_step1);
                if (firstPattern != null) {
                    for (int i = 0; i < firstPattern.length; i++) {
                        firstPattern[i] = -1;
                    }
                }
                if (secondPattern != null) {
                    for (int i = 0; i < secondPattern.length; i++) {
                        secondPattern[i] = -1;
                    }
                }

                resultView.clearNumbers();
                resultView.invalidate();
                showDefaultHint();
            } else if (id == ResourceIds.asppa_use_pattern_tv) {
                // Starts SetTouchIdActivity in force mode with request code 257 and finishes this
                // screen at once.
                Intent intent = new Intent(SetPatternPinActivity.this, SetTouchIdActivity.class);
                intent.putExtra("IS_FORCE_SETTING_MODE", true);
                startActivityForResult(intent, 257);
                finish();
            }
        }
    };

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The menu, including its skip item, is inflated only in the sign-up flow.
        if (isFromSignUp) {
            getMenuInflater().inflate(MiscRes.menu_security_question, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // In force mode only the first back press event is swallowed. Outside force mode back
        // finishes the screen and other keys go to super.
        if (forceSettingMode){
            //disable back, keep activity alive
            if(keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0){
                return true;
            }
        }else{
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
            }
            return super.onKeyDown(keyCode, event);
        }
        // This is reached only in force mode, for keys other than back and for repeated back
        // events. Those return false without calling super.
        return false;
    }

    @Override
    @AutoDataInstrumented
    public boolean onOptionsItemSelected(MenuItem item) {
        AutoTrackEvents.trackMenuItemClick(this, item);
        // Skip closes the screen with RESULT_CANCELED, and no pattern is saved.
        if (ResourceIds.menu_skip == item.getItemId()) {
            setResult(RESULT_CANCELED);
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
