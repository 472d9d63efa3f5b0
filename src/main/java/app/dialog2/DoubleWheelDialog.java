/*
 * Builds a bottom-anchored, full-width alert dialog with two linked string wheels, where the right
 * wheel's list depends on the item selected on the left. The constructor inflates and styles both
 * wheels, and setDataWithSelection or setLeftData fill them. create adds an optional closable
 * title and wires the confirm button, and show creates, displays and then repositions the window.
 * On confirm, both wheels' positions and texts go to OnConfirmCallback.
 */
package app.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.wheelview.widget.WheelView;
import com.blankj.utilcode.util.ScreenUtils;

import app.autotrack.AutoTrackEvents;
import app.drawable.ColorRes;
import app.drawable.LayoutRes;
import app.drawable.StyleRes;
import app.drawable.ViewIds;

import java.util.HashMap;
import java.util.List;

public class DoubleWheelDialog extends AlertDialog.Builder {

    public WheelView<String> leftWheel;
    public WheelView<String> rightWheel;
    public TextView confirmView;
    public CharSequence title;
    public OnConfirmCallback confirmCallback;


    public DoubleWheelDialog(Context context) {
        super(context, StyleRes.BaseDialogTheme_MatchWidth);
        View container = LayoutInflater.from(context).inflate(LayoutRes.cv_layout_double_wheelview, null);
        // Both wheels get the same adapter type, three visible rows, the Holo skin and a style
        // object of their own.
        leftWheel = container.findViewById(ViewIds.leftView);
        leftWheel.setWheelAdapter(new StringWheelAdapter(context));
        leftWheel.setWheelSize(3);
        leftWheel.setSkin(WheelView.Skin.Holo);
        leftWheel.setStyle(buildWheelStyle(context));

        rightWheel = container.findViewById(ViewIds.rightView);
        rightWheel.setWheelAdapter(new StringWheelAdapter(context));
        rightWheel.setWheelSize(3);
        rightWheel.setSkin(WheelView.Skin.Holo);
        rightWheel.setStyle(buildWheelStyle(context));
        confirmView = container.findViewById(ViewIds.textViewConfirm);
        setView(container);
    }

    /**
     * Selected text and the divider share one blue color, while other rows use gray. A new style
     * is returned on every call, so the two wheels never share one instance.
     */
    public final WheelView.WheelViewStyle buildWheelStyle(Context context) {
        int selectedTextDividerColor = context.getResources().getColor(ColorRes.base_blue_color);
        int normalTextColor = context.getResources().getColor(ColorRes.text_color_gray3);
        WheelView.WheelViewStyle style = new WheelView.WheelViewStyle();
        style.type = 0;
        style.textColor = normalTextColor;
        style.selectedTextColor = selectedTextDividerColor;
        style.dividerColor = selectedTextDividerColor;
        style.zoom = 1.2f;
        return style;
    }

    @Override
    public AlertDialog create() {
        final AlertDialog alert = super.create();
        // The custom title with a close icon is added only when title is non-empty; otherwise no
        // custom title is set.
        if (!TextUtils.isEmpty(title)) {
            LayoutInflater inflater = (LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View titleViewContainer = inflater.inflate(LayoutRes.cv_layout_dialog_title_with_close_icon, null);
            TextView titleTextView = titleViewContainer.findViewById(ViewIds.textViewText);
            titleTextView.setText(title);

            // The close icon dismisses only while the dialog is still showing, so a tap after
            // dismissal does nothing.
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

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // Positions and item texts are read at tap time. Clearing the callback afterwards
                // means it fires at most once until a new one is assigned, even if this builder
                // creates another dialog.
                if (null != confirmCallback) {
                    confirmCallback.onConfirm(leftWheel.getCurrentPosition(), leftWheel.getSelectionItem(),
                            rightWheel.getCurrentPosition(), rightWheel.getSelectionItem());
                    confirmCallback = null;
                }

                if (alert != null && alert.isShowing()) {
                    alert.dismiss();
                }
            }
        });
        return alert;
    }

    @Override
    public AlertDialog show() {
        // The window changes come after alertDialog.show(), so they act on the live window: bottom
        // gravity, slide animation, and a width equal to the screen width with zero margins and x
        // offset.
        AlertDialog alertDialog = this.create();
        alertDialog.show();
        Window window = alertDialog.getWindow();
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

    public DoubleWheelDialog setTitle(int resId) {
        this.title = getContext().getString(resId);
        return this;
    }

    /**
     * join links the right wheel to the left one, and joinDatas supplies the map from each left
     * item to its right-hand list. After both selections are set, the right wheel is reloaded with
     * the list mapped to the item now selected on the left. For example, if the left wheel selects
     * "B" and the map holds "B" -> ["x","y"], the right wheel shows x and y.
     */
    public DoubleWheelDialog setDataWithSelection(HashMap<String, List<String>> dataSource, int firstSelection, int secondSelection) {
        if (leftWheel != null) {
            leftWheel.join(rightWheel);
            leftWheel.joinDatas(dataSource);

            leftWheel.setSelection(firstSelection);
            rightWheel.setSelection(secondSelection);

            rightWheel.setWheelData(dataSource.get(leftWheel.getSelectionItem()));
        }
        return this;
    }

    /**
     * Resets the left selection to 0 before loading the new data, so selection starts at the first
     * row of the new list.
     */
    public DoubleWheelDialog setLeftData(List<String> data) {
        if (leftWheel != null) {
            leftWheel.setSelection(0);
            leftWheel.setWheelData(data);
        }
        return this;
    }

    /**
     * The two chosen rows, each by position and text.
     */
    public interface OnConfirmCallback {
        void onConfirm(int leftPosition, String leftItem, int rightPosition, String rightItem);
    }
}
