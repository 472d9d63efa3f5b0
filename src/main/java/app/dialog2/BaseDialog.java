/*
 * Base for the app's dialogs. It applies a shared theme, removes the title bar and window
 * background, and inflates a layout if one is given. It then calls the subclass hooks setupViews
 * and initData, in that order, during onCreate.
 */
package app.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;

import app.drawable.StyleRes;

public abstract class BaseDialog extends Dialog {
    public int contentLayoutRes = 0;
    public Context context;


    public BaseDialog(Context context) {
        super(context,StyleRes.BaseDialogTheme);
        this.contentLayoutRes = 0;
    }

    public BaseDialog(Context context, int layoutRes) {
        super(context, StyleRes.BaseDialogTheme);
        this.contentLayoutRes = layoutRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before any content is set, because the window rejects feature requests
        // once it has content.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        if (contentLayoutRes > 0){
            setContentView(contentLayoutRes);
        }
        // This is filled before setupViews so that subclass hooks can already use it.
        this.context = getContext();
        setupViews();
        initData();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public abstract void initData();
    public abstract void setupViews();
}
