/*
 * Attaches PromoterAccountFlowListFragment's five views from the inflated layout and detaches them
 * later. The constructor resolves each id with a required, typed lookup, so a layout that lacks
 * one of these ids, or has a different view class there, fails at binding rather than on first
 * use. unbind drops the target and nulls every bound field, and it may run only once per instance.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class PromoterAccountFlowListFragment_ViewBinding implements Unbinder {
    public PromoterAccountFlowListFragment target;

    public PromoterAccountFlowListFragment_ViewBinding(PromoterAccountFlowListFragment promoterAccountFlowListFragment, View view) {
        this.target = promoterAccountFlowListFragment;
        promoterAccountFlowListFragment.mTextViewOut = Utils.findRequiredViewAsType(view, R.id.textViewOut, "field 'mTextViewOut'", TextView.class);
        promoterAccountFlowListFragment.mTextViewIn = Utils.findRequiredViewAsType(view, R.id.textViewIn, "field 'mTextViewIn'", TextView.class);
        promoterAccountFlowListFragment.mMonthTv = Utils.findRequiredViewAsType(view, R.id.abl_month_tv, "field 'mMonthTv'", TextView.class);
        promoterAccountFlowListFragment.mDateIv = Utils.findRequiredViewAsType(view, R.id.aafl_date_iv, "field 'mDateIv'", ImageView.class);
        promoterAccountFlowListFragment.mBillList = Utils.findRequiredViewAsType(view, R.id.billList, "field 'mBillList'", SwipeRecyclerView.class);
    }

    @Override
    public void unbind() {
        PromoterAccountFlowListFragment promoterAccountFlowListFragment = this.target;
        // Clearing target first marks this binding as spent, so any later unbind reaches the throw
        // below.
        if (promoterAccountFlowListFragment != null) {
            this.target = null;
            promoterAccountFlowListFragment.mTextViewOut = null;
            promoterAccountFlowListFragment.mTextViewIn = null;
            promoterAccountFlowListFragment.mMonthTv = null;
            promoterAccountFlowListFragment.mDateIv = null;
            promoterAccountFlowListFragment.mBillList = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
