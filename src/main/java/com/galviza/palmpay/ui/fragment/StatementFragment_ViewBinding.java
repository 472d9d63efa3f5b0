/*
 * Binds StatementFragment's eight layout views into its fields and releases them again. Each
 * lookup is required, so a missing id, or a view of the wrong class for the typed lookups, stops
 * binding with an exception that names the field. StatementFragment keeps the Unbinder returned by
 * ButterKnife.bind and calls unbind from onDestroyView, which nulls the fields and the target.
 */
package com.galviza.palmpay.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;

public class StatementFragment_ViewBinding implements Unbinder {
    public StatementFragment target;

    public StatementFragment_ViewBinding(StatementFragment statementFragment, View view) {
        this.target = statementFragment;
        statementFragment.mMoneyInTextViewSummary = Utils.findRequiredViewAsType(view, R.id.money_in_textViewSummary, "field 'mMoneyInTextViewSummary'", TextView.class);
        statementFragment.mMoneyOutTextViewSummary = Utils.findRequiredViewAsType(view, R.id.money_out_textViewSummary, "field 'mMoneyOutTextViewSummary'", TextView.class);
        statementFragment.mMoneyOutImg = Utils.findRequiredViewAsType(view, R.id.dca_money_out_img, "field 'mMoneyOutImg'", ImageView.class);
        statementFragment.mMoneyInImg = Utils.findRequiredViewAsType(view, R.id.dca_money_in_img, "field 'mMoneyInImg'", ImageView.class);
        statementFragment.mMonthTv = Utils.findRequiredViewAsType(view, R.id.abl_month_tv, "field 'mMonthTv'", TextView.class);
        statementFragment.mDateIv = Utils.findRequiredViewAsType(view, R.id.dca_date_iv, "field 'mDateIv'", ImageView.class);
        statementFragment.mBillList = Utils.findRequiredViewAsType(view, R.id.billList, "field 'mBillList'", SwipeRecyclerView.class);
        // The empty view is taken as a plain View with no cast, because the fragment only reads
        // children from it and hands it to the list as its empty view.
        statementFragment.mEmptyView = Utils.findRequiredView(view, R.id.emptyView, "field 'mEmptyView'");
    }

    @Override
    public void unbind() {
        StatementFragment statementFragment = this.target;
        // After the first unbind, target is null, so a repeated call throws instead of clearing
        // the fields a second time.
        if (statementFragment != null) {
            this.target = null;
            statementFragment.mMoneyInTextViewSummary = null;
            statementFragment.mMoneyOutTextViewSummary = null;
            statementFragment.mMoneyOutImg = null;
            statementFragment.mMoneyInImg = null;
            statementFragment.mMonthTv = null;
            statementFragment.mDateIv = null;
            statementFragment.mBillList = null;
            statementFragment.mEmptyView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
