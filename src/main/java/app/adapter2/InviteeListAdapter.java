/*
 * Lists referral invitees. Each row shows the invitee's name or a plain invitation label, the
 * activation time taken from payTime, and the incentive amount with the currency symbol. The
 * holder keeps no view fields; views are fetched by id through the base holder's getView at bind
 * time. Each row forwards clicks to the base adapter's shared clickListener.
 */
package app.adapter2;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.MainApplication;
import app.util.CommonUtils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.ReferralListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class InviteeListAdapter extends BaseRecyclerViewAdapter<ReferralListRsp.DataBean.ListBean> {

    public InviteeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder is cast without an instanceof check and the position is used without a bounds
        // check, so every holder must come from onCreateViewHolder and dataList must cover every
        // position.
        final InviteeViewHolder inviteeViewHolder = (InviteeViewHolder) holder;

        final ReferralListRsp.DataBean.ListBean listBean = dataList.get(position);
        // When inviteeFullName is null or of zero length, the row shows the plain invitation
        // string; otherwise the name fills the invitee format string.
        if (TextUtils.isEmpty(listBean.inviteeFullName)) {
            TextView nickNameTv = (TextView) inviteeViewHolder.getView(R.id.invitee_name);
            nickNameTv.setText(R.string.main_invitation);}else{
            ((TextView) inviteeViewHolder.getView(R.id.invitee_name)).setText(context.getString(R.string.main_invitee_format, listBean.inviteeFullName));}
        ((TextView) inviteeViewHolder.getView(R.id.invitee_time)).setText(context.getString(R.string.main_activation_time_format, CommonUtils.formatDateTime(listBean.payTime)));
        // The amount text is the currency symbol, a space, then the formatted incentive amount,
        // and that whole string fills the commission format.
        String amountStr = MainApplication.getCurrencySymbol() + " " + CommonUtils.formatAmount(listBean.incentiveAmount);
        ((TextView) inviteeViewHolder.getView(R.id.rewards_points)).setText(context.getString(R.string.main_invitation_commission_format, amountStr));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with the adapter's context and the parent's layout params, without attaching,
        // so RecyclerView adds the view itself.
        return new InviteeViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.main_invitee_list_item_layout, viewGroup, false));
    }

    public class InviteeViewHolder extends BaseViewHolder {

        public InviteeViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(clickListener);
        }

    }
}
