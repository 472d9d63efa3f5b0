/*
 * Connects TransferConfirmActivity's views to its fields and click handling. The constructor finds
 * each view by id under the given root and assigns it to the matching activity field. It gives the
 * confirm, back, payment-method and points-rate views a debounced listener that forwards to the
 * activity's onViewClick. Those four views are also kept in this object's fields so that unbind
 * can detach their listeners. unbind may succeed only once, and after it the activity's bound
 * fields are null.
 */
package com.galviza.palmpay.send_money.ui.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import app.res4.ViewIds;

public class TransferConfirmActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are filled; it is set to null by unbind, which is how a second
     * unbind call is detected.
     */
    public TransferConfirmActivity target;
    /**
     * Views that received click listeners, held here only so unbind can remove those listeners
     * again.
     */
    public View confirmView;
    public View backView;
    public View paymentMethodView;
    public View pointsRateView;

    @UiThread
    public TransferConfirmActivity_ViewBinding(TransferConfirmActivity object) {
        // Uses the window's decor view as the search root, so any view in the activity's content
        // can be found.
        this(object, object.getWindow().getDecorView());
    }

    @UiThread
    public TransferConfirmActivity_ViewBinding(final TransferConfirmActivity object, View view) {
        this.target = object;
        // findRequiredViewAsType throws IllegalStateException, quoting the description string, if
        // the id is absent from the layout or the view is not of the requested class, so a layout
        // change surfaces here during binding.
        object.mTitleTv = Utils.findRequiredViewAsType(view, ViewIds.title_tv, "field 'mTitleTv'", TextView.class);
        object.mPayeeIcon = Utils.findRequiredViewAsType(view, ViewIds.transfer_payee_icon, "field 'mPayeeIcon'", ImageView.class);
        object.mPayeeNameTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_payee_name, "field 'mPayeeNameTv'", TextView.class);
        object.mPayeeNumTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_payee_number, "field 'mPayeeNumTv'", TextView.class);
        object.mPaymentMethodIconIv = Utils.findRequiredViewAsType(view, ViewIds.payment_method_icon, "field 'mPaymentMethodIconIv'", ImageView.class);
        object.mPaymentMethodNameTv = Utils.findRequiredViewAsType(view, ViewIds.payment_method_name, "field 'mPaymentMethodNameTv'", TextView.class);
        object.mPaymentMethodStatusTv = Utils.findRequiredViewAsType(view, ViewIds.payment_method_status, "field 'mPaymentMethodStatusTv'", TextView.class);
        object.mTransferAmountTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_amount, "field 'mTransferAmountTv'", TextView.class);
        object.mFeeView = Utils.findRequiredViewAsType(view, ViewIds.transfer_fee_content, "field 'mFeeView'", ViewGroup.class);
        object.mFeeNumTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_fee, "field 'mFeeNumTv'", TextView.class);
        object.mVATView = Utils.findRequiredViewAsType(view, ViewIds.transfer_vat_content, "field 'mVATView'", ViewGroup.class);
        object.mVATNumTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_vat, "field 'mVATNumTv'", TextView.class);
        object.mPointUsedView = Utils.findRequiredViewAsType(view, ViewIds.transfer_used_points_content, "field 'mPointUsedView'", ViewGroup.class);
        object.mDeductPointsTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_deduct_points, "field 'mDeductPointsTv'", TextView.class);
        object.mDeductAmountTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_deduct_mount, "field 'mDeductAmountTv'", TextView.class);
        object.mUsePointsSwitch = Utils.findRequiredViewAsType(view, ViewIds.transfer_money_use_points_switch, "field 'mUsePointsSwitch'", SwitchCompat.class);
        object.mPointEarnedView = Utils.findRequiredViewAsType(view, ViewIds.transfer_earned_points_content, "field 'mPointEarnedView'", ViewGroup.class);
        object.mPointsEarnedTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_earned_points, "field 'mPointsEarnedTv'", TextView.class);
        object.mTotalAmountView = Utils.findRequiredViewAsType(view, ViewIds.transfer_total_amount_content, "field 'mTotalAmountView'", ViewGroup.class);
        object.mTotalAmountTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_total_amount, "field 'mTotalAmountTv'", TextView.class);
        object.mPayeeFeeDescTv = Utils.findRequiredViewAsType(view, ViewIds.transfer_payee_fee_desc, "field 'mPayeeFeeDescTv'", TextView.class);
        object.mPayAmountTv = Utils.findRequiredViewAsType(view, ViewIds.acap_pay_amount_tv, "field 'mPayAmountTv'", TextView.class);
        // The confirm button is looked up once as a plain View so that the same instance is cast
        // into mConfirmBtn and also receives the click listener.
        View clickView = Utils.findRequiredView(view, ViewIds.transfer_money_confirm_bt, "field 'mConfirmBtn' and method 'onViewClick'");
        object.mConfirmBtn = Utils.castView(clickView, ViewIds.transfer_money_confirm_bt, "field 'mConfirmBtn'", Button.class);
        this.confirmView = clickView;
        // A DebouncingOnClickListener drops repeated taps that arrive before the main thread has
        // moved on, so a quick double tap does not run onViewClick twice.
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // All four listeners call the same onViewClick, so the activity must tell them
                // apart by the clicked view's id.
                object.onViewClick(view);
            }
        });
        // The back button has no activity field; it is bound only for its click listener.
        clickView = Utils.findRequiredView(view, ViewIds.back_bt, "method 'onViewClick'");
        this.backView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                object.onViewClick(view);
            }
        });
        clickView = Utils.findRequiredView(view, ViewIds.payment_method, "method 'onViewClick'");
        this.paymentMethodView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                object.onViewClick(view);
            }
        });
        clickView = Utils.findRequiredView(view, ViewIds.transfer_points_rate_iv, "method 'onViewClick'");
        this.pointsRateView = clickView;
        clickView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                object.onViewClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        // Keeps a local reference because target is cleared before the activity's fields are
        // reset.
        TransferConfirmActivity object = this.target;
        if (object != null) {
            this.target = null;
            object.mTitleTv = null;
            object.mPayeeIcon = null;
            object.mPayeeNameTv = null;
            object.mPayeeNumTv = null;
            object.mPaymentMethodIconIv = null;
            object.mPaymentMethodNameTv = null;
            object.mPaymentMethodStatusTv = null;
            object.mTransferAmountTv = null;
            object.mFeeView = null;
            object.mFeeNumTv = null;
            object.mVATView = null;
            object.mVATNumTv = null;
            object.mPointUsedView = null;
            object.mDeductPointsTv = null;
            object.mDeductAmountTv = null;
            object.mUsePointsSwitch = null;
            object.mPointEarnedView = null;
            object.mPointsEarnedTv = null;
            object.mTotalAmountView = null;
            object.mTotalAmountTv = null;
            object.mPayeeFeeDescTv = null;
            object.mPayAmountTv = null;
            object.mConfirmBtn = null;
            // Removing the listeners drops the anonymous classes that hold the activity, so the
            // views no longer keep it reachable.
            this.confirmView.setOnClickListener(null);
            this.confirmView = null;
            this.backView.setOnClickListener(null);
            this.backView = null;
            this.paymentMethodView.setOnClickListener(null);
            this.paymentMethodView = null;
            this.pointsRateView.setOnClickListener(null);
            this.pointsRateView = null;
            return;
        }
        // Reached when target is already null, that is, on any unbind after the first.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
