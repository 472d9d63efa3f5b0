/*
 * Binds the five statement views of AccountFlowListFragment by id, failing if any is missing or of
 * the wrong type, and releases them on unbind.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class AccountFlowListFragment_ViewBinding implements Unbinder {
    public AccountFlowListFragment target;

    public AccountFlowListFragment_ViewBinding(AccountFlowListFragment target, View source) {
        this.target = target;

        target.mTextViewOut = Utils.findRequiredViewAsType(source, R.id.textViewOut, "field 'mTextViewOut'", TextView.class);
        target.mTextViewIn = Utils.findRequiredViewAsType(source, R.id.textViewIn, "field 'mTextViewIn'", TextView.class);
        target.mMonthTv = Utils.findRequiredViewAsType(source, R.id.abl_month_tv, "field 'mMonthTv'", TextView.class);
        target.mDateIv = Utils.findRequiredViewAsType(source, R.id.aafl_date_iv, "field 'mDateIv'", ImageView.class);
        target.mBillList = Utils.findRequiredViewAsType(source, R.id.billList, "field 'mBillList'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        AccountFlowListFragment target = this.target;
        // A second unbind throws, because the target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls each bound field so the fragment no longer holds its views.
        target.mTextViewOut = null;
        target.mTextViewIn = null;
        target.mMonthTv = null;
        target.mDateIv = null;
        target.mBillList = null;
    }
}
