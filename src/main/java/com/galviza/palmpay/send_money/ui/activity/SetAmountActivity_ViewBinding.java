/*
 * Binds SetAmountActivity's layout. It finds each view by id, casts it to the field's type and
 * stores it on the activity. The three clickable views, Confirm and the QR and cash-out options,
 * also get debouncing click listeners that forward to nextClick. unbind nulls every field, removes
 * those listeners and refuses to run twice.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galviza.palmpay.custom_view.AmountEditText;
import com.galviza.palmpay.custom_view.input.CustomTextInputLayout;
import com.galviza.palmpay.custom_view.model.ModelPageTitleArea;

import app.res4.ViewIds;

public class SetAmountActivity_ViewBinding implements Unbinder {
    /**
     * The target is cleared by unbind, and a null target is how a second unbind is detected.
     */
    public SetAmountActivity target;

    /**
     * These keep the three clickable views so that unbind can detach their listeners after the
     * activity's fields are cleared.
     */
    public View viewQrcodeTv;
    public View viewConfirmBtn;
    public View viewCashOutTv;

    /**
     * The one-argument form searches the window's decor view, so the activity's content must
     * already be set.
     */
    public SetAmountActivity_ViewBinding(SetAmountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SetAmountActivity_ViewBinding(final SetAmountActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
        // quoted text names the field in that error.
        target.mSetMoneyEt = Utils.findRequiredViewAsType(source, ViewIds.set_money_et, "field 'mSetMoneyEt'", AmountEditText.class);
        target.mBusinessTypeTv = Utils.findRequiredViewAsType(source, ViewIds.set_money_business_type, "field 'mBusinessTypeTv'", TextView.class);
        target.mSelectBusinessTypeTitleTv = Utils.findRequiredViewAsType(source, ViewIds.set_money_select_business_type_tv, "field 'mSelectBusinessTypeTitleTv'", TextView.class);
        // The clickable views are found and cast in two steps, so the same view instance becomes
        // both the field and the listener's owner.
        view = Utils.findRequiredView(source, ViewIds.set_money_business_type_qrcode_tv, "field 'mBusinessTypeQrcodeTv' and method 'nextClick'");
        target.mBusinessTypeQrcodeTv = Utils.castView(view, ViewIds.set_money_business_type_qrcode_tv, "field 'mBusinessTypeQrcodeTv'", TextView.class);
        viewQrcodeTv = view;
        // DebouncingOnClickListener filters rapid repeat taps before calling nextClick. This means
        // a double tap on Confirm is not handled as two clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick(v);
            }
        });
        view = Utils.findRequiredView(source, ViewIds.set_money_confirm_bt, "field 'mConfirmBtn' and method 'nextClick'");
        target.mConfirmBtn = Utils.castView(view, ViewIds.set_money_confirm_bt, "field 'mConfirmBtn'", Button.class);
        viewConfirmBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick(v);
            }
        });
        target.mErorText = Utils.findRequiredViewAsType(source, ViewIds.state_error_tv, "field 'mErorText'", TextView.class);
        view = Utils.findRequiredView(source, ViewIds.set_money_business_type_cash_out_tv, "field 'mBusinessTypeCashOutTv' and method 'nextClick'");
        target.mBusinessTypeCashOutTv = Utils.castView(view, ViewIds.set_money_business_type_cash_out_tv, "field 'mBusinessTypeCashOutTv'", TextView.class);
        viewCashOutTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.nextClick(v);
            }
        });
        target.mSelectBusinessTypeArea = Utils.findRequiredViewAsType(source, ViewIds.set_money_select_business_type_area, "field 'mSelectBusinessTypeArea'", LinearLayout.class);
        target.mBusinessTypeItem = Utils.findRequiredViewAsType(source, ViewIds.set_money_business_type_item, "field 'mBusinessTypeItem'", LinearLayout.class);
        target.mErrorTvArea = Utils.findRequiredViewAsType(source, ViewIds.state_error_area, "field 'mErrorTvArea'", LinearLayout.class);
        target.mPageTitle = Utils.findRequiredViewAsType(source, ViewIds.ssma_page_title, "field 'mPageTitle'", ModelPageTitleArea.class);
        target.mAmountInputArea = Utils.findRequiredViewAsType(source, ViewIds.transfer_money_til, "field 'mAmountInputArea'", CustomTextInputLayout.class);
    }

    @Override
    public void unbind() {
        SetAmountActivity target = this.target;
        // Calling unbind twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.mSetMoneyEt = null;
        target.mBusinessTypeTv = null;
        target.mSelectBusinessTypeTitleTv = null;
        target.mBusinessTypeQrcodeTv = null;
        target.mConfirmBtn = null;
        target.mErorText = null;
        target.mBusinessTypeCashOutTv = null;
        target.mSelectBusinessTypeArea = null;
        target.mBusinessTypeItem = null;
        target.mErrorTvArea = null;
        target.mPageTitle = null;
        target.mAmountInputArea = null;

        // The listeners are detached because each one captures the target activity.
        viewQrcodeTv.setOnClickListener(null);
        viewQrcodeTv = null;
        viewConfirmBtn.setOnClickListener(null);
        viewConfirmBtn = null;
        viewCashOutTv.setOnClickListener(null);
        viewCashOutTv = null;
    }
}
