/*
 * Shows a points-redemption row with a point count, the money it is worth (with the app's currency
 * symbol), a switch and a rate icon that opens a dialog stating the exchange rate. createView
 * inflates the layout, caches the child views, applies the highlighted colours and wires the icon.
 * Every other method uses those cached views, so createView must run first. The host supplies the
 * rate through setPointExchangeRate, fills the values through setPointAndMoney and follows the
 * switch through setOnCheckedChangeListener and isSwitchChecked.
 */
package com.galviza.palmpay.core.viewmodel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.custom_view.model.BaseModel;

import app.res2.BaseColorResourceIds;
import app.drawable.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;
import app.base2.MainApplication;
import app.autotrack.AutoTrackEvents;
import app.drawable.StyleRes;
import app.dialog2.ConfirmMessageDialog;

public class ModelUsePointsWithSwitch extends BaseModel {
    public TextView pointNumTv;
    public TextView moneyNumTv;
    public TextView pointSignTv;
    public TextView moneySignTv;

    public SwitchCompat pointSwitch;
    public ImageView rateIcon;
    /**
     * Read only when the rate icon is tapped, so it may be set at any time before that. It stays 0
     * until setPointExchangeRate is called.
     */
    public long pointExchangeRate;

    public ModelUsePointsWithSwitch(Context context) {
        super(context);
    }

    public ModelUsePointsWithSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ModelUsePointsWithSwitch(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public View createView(Context context) {
        LinearLayout.inflate(context, LayoutRes.cv_model_use_points_with_switch, this);

        pointNumTv = findViewById(ViewIds.cmup_point_num_tv);
        moneyNumTv = findViewById(ViewIds.cmup_money_num_tv);
        pointSignTv = findViewById(ViewIds.cmup_point_sign_tv);
        moneySignTv = findViewById(ViewIds.cmup_money_sign_tv);
        TextView hintTv = findViewById(ViewIds.cmup_hint_tv);
        pointSwitch = findViewById(ViewIds.cmup_switch);
        rateIcon = findViewById(ViewIds.cmup_point_rate_iv);

        // This must come after the lookups above because it recolours those text views. The row
        // starts in the highlighted state.
        setStateLight(true);
        moneySignTv.setText(MainApplication.getCurrencySymbol());

        rateIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                // The message is built at click time, so it always shows the rate most recently
                // passed to setPointExchangeRate, followed by the current currency symbol.
                String message = ModelUsePointsWithSwitch.this.context.getString(StringResources.core_msg_points_exchange_rate,
                        String.valueOf(pointExchangeRate),
                        MainApplication.getCurrencySymbol());

                ConfirmMessageDialog confirmMessageDialog = new ConfirmMessageDialog(ModelUsePointsWithSwitch.this.context, StyleRes.cv_point_rate_dialog);
                confirmMessageDialog.message = message;
                confirmMessageDialog.confirmText = null;
                confirmMessageDialog.show();
            }
        });
        return this;
    }

    /**
     * Highlighted makes the point number and point sign red and the money number black. Dimmed
     * makes all three gray. The money sign is never recoloured, so it keeps its layout colour in
     * both states.
     */
    public void setStateLight(boolean isLight) {
        int red = context.getResources().getColor(BaseColorResourceIds.text_color_red1);
        int green = context.getResources().getColor(BaseColorResourceIds.app_color_deep_green);
        int black = context.getResources().getColor(BaseColorResourceIds.text_color_black1);
        int gray = context.getResources().getColor(BaseColorResourceIds.text_color_gray3);
        if (isLight) {
            pointNumTv.setTextColor(red);
            pointSignTv.setTextColor(red);
            moneyNumTv.setTextColor(black);
        } else {
            pointNumTv.setTextColor(gray);
            pointSignTv.setTextColor(gray);
            moneyNumTv.setTextColor(gray);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        pointSwitch.setOnCheckedChangeListener(listener);
    }

    public boolean isSwitchChecked() {
        return pointSwitch.isChecked();
    }

    public void setPointExchangeRate(long pointExchangeRate) {
        this.pointExchangeRate = pointExchangeRate;
    }

    public void setPointAndMoney(long point, String money){
        // The long becomes decimal text through concatenation, e.g. 1500 becomes "1500". The money
        // string is shown exactly as given, so the caller must format it.
        pointNumTv.setText(point + "");
        moneyNumTv.setText(money);
    }
}
