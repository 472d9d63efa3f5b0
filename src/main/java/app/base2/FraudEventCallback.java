/*
 * Singleton implementation of FMCallback; the private constructor makes INSTANCE the only
 * instance, shared by every caller.
 */
package app.base2;

import cn.zenbedex.android.shell.inter.FMCallback;

public final class FraudEventCallback implements FMCallback {


    public static final FraudEventCallback INSTANCE = new FraudEventCallback();

    private FraudEventCallback() {
    }

    @Override
    public final void onEvent(String event) {
        String tag = MainApplication.TAG;
    }
}
