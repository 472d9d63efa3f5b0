/*
 * Entry screen for binding a POS terminal by its serial number. The number is typed in or reached
 * through the QR scanner. Input is forced to upper case. The clear and confirm controls are shown
 * only while the field has text. Confirm opens BindPOSInformationActivity with the typed serial.
 * The deposit order number from the intent is stored in that activity's static routerId, so the
 * next screen can send it without an extra. initData wires listeners onto the views found in
 * setupView, so it depends on those lookups having run.
 */
package com.galviza.palmpay.raldarel.ui.activity.pos;

import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.p2p.R;

public class BindPOSActivity extends BaseActivity implements TextWatcher, View.OnClickListener {
    public EditText snInput;
    public ImageView clearButton, confirmButton;
    public TextView scanButton;
    public Group snHandlerGroup;
    public String depositOrderNo;

    @Override
    public int getLayoutId() {
        return R.layout.p2p_layout_bind_pos_activity;
    }

    @Override
    public void initData() {
        // The static field outlives this screen and stays set until another BindPOSActivity
        // overwrites it.
        BindPOSInformationActivity.routerId = depositOrderNo = getIntent().getStringExtra("KEY_DEPOSIT_ORDER_NO");
        // Upper-cases characters as they are typed, so the serial sent onward is already
        // capitalised.
        snInput.setFilters(new InputFilter[]{
                new InputFilter.AllCaps()
        });
        snInput.addTextChangedListener(this);
        scanButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        snInput = (EditText) this.findViewById(R.id.enter_sn_edit);
        this.clearButton = (ImageView) this.findViewById(R.id.clear_btn);
        this.confirmButton = (ImageView) this.findViewById(R.id.confirm_btn);
        this.scanButton = (TextView) this.findViewById(R.id.scan_btn);
        this.snHandlerGroup = (Group) this.findViewById(R.id.sn_handler_group);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // An empty field hides the clear and confirm group together.
        if (s.length() == 0) {
            this.snHandlerGroup.setVisibility(View.GONE);
        } else {
            this.snHandlerGroup.setVisibility(View.VISIBLE);
        }
    }

    @Override
    @AutoDataInstrumented
    public void onClick(View v) {
        AutoTrackEvents.trackViewOnClick(v);
        if (v.getId() == R.id.scan_btn) {
            // Type "4" tells the scanner this is the POS-binding flow.
            ARouter.getInstance().build("/qrcode/scan").withString("extra_type", "4").navigation();
        } else if (v.getId() == R.id.confirm_btn) {
            this.startActivity((new Intent(this, BindPOSInformationActivity.class)).putExtra("KEY_POS_SN", this.snInput.getText().toString()));
        } else if (v.getId() == R.id.clear_btn) {
            this.snInput.setText("");
        }

    }
}
