/*
 * Pairs a pattern lock with a result view on a test screen: when a pattern is finished, the lock
 * view's drawOver callback hands its int array of drawn numbers straight to the result view.
 */
package com.galviza.palmpay.ui.activity.test;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.PatternLockResultView;
import com.galviza.palmpay.custom_view.PatternLockView;

import app.base2.BaseActivity;

public class TestActicity2 extends BaseActivity {

    public PatternLockResultView patternLockResultView;
    public PatternLockView patternLockView;

    @Override
    public void initData() {

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        patternLockView = (PatternLockView) findViewById(R.id.t2_pattern_lock_view);
        patternLockResultView = (PatternLockResultView) findViewById(R.id.t2_pattern_result_view);
        // The listener captures patternLockResultView, so that view must be found before any
        // pattern is drawn.
        patternLockView.setUnlockListener(new PatternLockView.UnlockListener() {
            @Override
            public void drawOver(int result[]) {
                patternLockResultView.setNumbers(result);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }
}
