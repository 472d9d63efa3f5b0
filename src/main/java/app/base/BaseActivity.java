/*
 * Gives each activity one composite disposable for its lifetime: created in onCreate, then
 * disposed and nulled in onDestroy, so subscriptions added through getDisposable are cancelled
 * with the screen.
 */
package app.base;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import io.reactivex.disposables.CompositeDisposable;

public abstract class BaseActivity extends app.base2.BaseActivity {
    public CompositeDisposable mAccountCompositeDisposable;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mAccountCompositeDisposable = new CompositeDisposable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAccountCompositeDisposable != null) {
            mAccountCompositeDisposable.dispose();
            // Nulling lets getDisposable report that the screen is gone, so observers stop adding
            // to it.
            mAccountCompositeDisposable = null;
        }
    }

    public CompositeDisposable getDisposable() {
        return mAccountCompositeDisposable;
    }

    public void initTransparentStatusBar() {
        Window window = getWindow();
        // setStatusBarColor exists from API 21, and the flag is needed for the color to take
        // effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

}
