/*
 * Builds a bottom-anchored, full-width single-choice alert dialog whose rows come from
 * SingleChoiceAdapter. setTitle stores the title text, create adds a closable custom title when
 * that text is non-empty, and show creates, displays and then repositions the window.
 */
package app.dialog2;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.LayoutRes;
import app.drawable.StyleRes;
import app.drawable.ViewIds;

public class SingleChoiceDialog extends AlertDialog.Builder {

    public CharSequence title;

    public SingleChoiceDialog(Context context) {
        super(context, StyleRes.BaseDialogTheme_MatchWidth);
    }

    @Override
    public AlertDialog create() {
        final AlertDialog alert = super.create();
        // Without a non-empty title, no custom title view is set.
        if (!TextUtils.isEmpty(title)) {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View titleViewContainer = inflater.inflate(LayoutRes.cv_layout_dialog_title_with_close_icon, null);
            TextView titleTextView = titleViewContainer.findViewById(ViewIds.textViewText);
            titleTextView.setText(title);

            // The close icon checks isShowing, so a tap after the dialog has gone does nothing.
            titleViewContainer.findViewById(ViewIds.imageViewIcon).setOnClickListener(new View.OnClickListener() {
                @Override
                @AutoDataInstrumented
                public void onClick(View v) {
                    AutoTrackEvents.trackViewOnClick(v);
                    if (alert != null && alert.isShowing()) {
                        alert.dismiss();
                    }
                }
            });
            alert.setCustomTitle(titleViewContainer);
        }
        return alert;
    }

    @Override
    public AlertDialog.Builder setSingleChoiceItems(CharSequence[] items, int selectedIndex, DialogInterface.OnClickListener listener) {
        Context ctx = getContext();
        ArrayAdapter<CharSequence> aa = new SingleChoiceAdapter(this, ctx, LayoutRes.cv_layout_dialog_single_choice_item, items, ctx, selectedIndex);
        return super.setSingleChoiceItems(aa, selectedIndex, listener);
    }

    @Override
    public AlertDialog show() {
        AlertDialog alertDialog = this.create();
        alertDialog.show();


        //设置宽度为屏幕的宽度
        Window window = alertDialog.getWindow();
        // Gravity and animation are set on the live window after show. The width then becomes the
        // full screen width with zero margins and x offset.
        window.setGravity(Gravity.BOTTOM | Gravity.FILL_HORIZONTAL);
        window.setWindowAnimations(StyleRes.dialog_bottom_in_out);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ScreenUtils.getScreenWidth();
        lp.horizontalMargin = 0;
        lp.verticalMargin = 0;
        lp.x = 0;

        window.getDecorView().setMinimumWidth(1000000);
        window.setAttributes(lp);

        return alertDialog;
    }

    /**
     * Resolves the string resource immediately and keeps it in title for create, returning this
     * for chaining.
     */
    public SingleChoiceDialog setTitle(int resId) {
        this.title = getContext().getString(resId);
        return this;
    }
}
