/*
 * Lists reward history entries under sticky month headers: each row shows an icon picked from the
 * entry's transType, the service name with an optional other-party name, the creation time and the
 * points amount. The header methods group rows by the month number of their createTime, and
 * onBindHeaderViewHolder turns that number into a name from AppConstants.monthNames. Row icons are
 * chosen in two steps: transType strings map to an intermediate integer code, then codes map to
 * drawables, with several codes sharing one icon.
 */
package app.adapter2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.bean.rsp.RewardsHistoryResp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;

import app.config.AppConstants;
import app.util.CommonUtils;

public class RewardsHistoryAdapter extends BaseRecyclerViewAdapter<RewardsHistoryResp.DataBean.Rewards>
        implements StickyRecyclerHeadersAdapter {


    public RewardsHistoryAdapter(Context context) {
        super(context);
    }

    @Override
    public long getHeaderId(int position) {
        // The sticky header library puts adjacent rows with equal ids under one header, so
        // consecutive entries with the same month number share a heading.
        long date = dataList.get(position).getCreateTime();
        return CommonUtils.getMonthNumber(date);
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(context)
                .inflate(R.layout.main_invitee_header_item_layout, parent, false);
        return new RewardsHeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardsHeaderViewHolder viewHolder = (RewardsHeaderViewHolder) holder;
        long date = dataList.get(position).getCreateTime();
        // monthNumber must lie between 1 and 12; it is used minus one as an index into monthNames,
        // and any other value throws ArrayIndexOutOfBoundsException.
        int monthNumber = CommonUtils.getMonthNumber(date);
        ((TextView) viewHolder.getView(R.id.header_tv)).setText(AppConstants.monthNames[monthNumber - 1]);
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RewardsViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.main_rewards_list_item_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast assumes every row holder comes from onCreateViewHolder, which builds only
        // RewardsViewHolder.
        RewardsViewHolder viewHolder = (RewardsViewHolder) holder;
        RewardsHistoryResp.DataBean.Rewards rewards = dataList.get(position);
        final ImageView photoView = (ImageView) viewHolder.getView(R.id.rewards_photo);
        String transType = rewards.getTransType();
        int itemIconId;
        // Stays at Integer.MIN_VALUE when transType matches no case, which the second switch sends
        // to the default icon.
        int tmpCode = Integer.MIN_VALUE;
        // transType must not be null, because a switch on a null String throws
        // NullPointerException.
        switch (transType) {
            case "02":
                tmpCode = 1;
                break;
            case "09":
                tmpCode = 18;
                break;
            case "03":
                tmpCode = 3;
                break;
            case "70":
                tmpCode = 0;
                break;
            case "88":
                tmpCode = 2;
                break;
            case "72":
                tmpCode = 8;
                break;
            case "17":
                tmpCode = 13;
                break;
            case "69":
                tmpCode = 6;
                break;
            case "01":
                tmpCode = 7;
                break;
            case "Invitor":
                tmpCode = 19;
                break;
            case "Invitee":
                tmpCode = 22;
                break;
            case "11":
                tmpCode = 14;
                break;
            case "12":
                tmpCode = 15;
                break;
            case "04":
                tmpCode = 5;
                break;
            case "13":
                tmpCode = 16;
                break;
            case "21":
                tmpCode = 17;
                break;
            case "15":
                tmpCode = 9;
                break;
            case "16":
                tmpCode = 11;
                break;
            case "22":
                tmpCode = 20;
                break;
            case "23":
                tmpCode = 21;
                break;
            case "71":
                tmpCode = 4;
                break;
            case "73":
                tmpCode = 10;
                break;
            case "74":
                tmpCode = 12;
                break;
        }


        // Example: transType "72" gives code 8 and thus bill_water; an unmatched type such as "99"
        // keeps MIN_VALUE and gets main_invitee_rewards_icon, the same icon as code 22.
        switch (tmpCode) {
            case 18:
                itemIconId = R.drawable.bill_ex_gratia;
                break;
            case 3:
                itemIconId = R.drawable.bill_send_money;
                break;
            case 0:
            case 1:
            case 2:
                itemIconId = R.drawable.bill_withdraw_list;
                break;
            case 12:
            case 13:
                itemIconId = R.drawable.bill_tv;
                break;
            case 6:
            case 7:
                itemIconId = R.drawable.bill_deposit;
                break;

            case 19:
                itemIconId = R.drawable.main_invitor_rewards_icon;
                break;
            case 22:
                itemIconId = R.drawable.main_invitee_rewards_icon;
                break;

            case 14:
            case 15:
                itemIconId = R.drawable.cash_loan_icon;
                break;
            case 4:
            case 5:
            case 16:
            case 17:
                itemIconId = R.drawable.bill_topup_airtime;
                break;
            case 8:
            case 9:
                itemIconId = R.drawable.bill_water;
                break;
            case 10:
            case 11:
                itemIconId = R.drawable.bill_electricity;
                break;
            case 20:
            case 21:
                itemIconId = R.drawable.bill_p2p_cash_in_out;
                break;


            default:
                itemIconId = R.drawable.main_invitee_rewards_icon;

        }
        Glide.with(context).load(itemIconId).into(photoView);
        // With no other-party name the row shows only the service name; otherwise the two are
        // joined, e.g. service X and party Y give "X - Y".
        if (TextUtils.isEmpty(rewards.getOtherPartyName())) {
            ((TextView) viewHolder.getView(R.id.rewards_name)).setText(rewards.getMajorServiceName());
        } else {

            ((TextView) viewHolder.getView(R.id.rewards_name)).setText(rewards.getMajorServiceName() + " - " + rewards.getOtherPartyName());
        }

        ((TextView) viewHolder.getView(R.id.rewards_time)).setText(CommonUtils.formatDateTime(rewards.getCreateTime()));

        // Builds "P" followed by the amount, the prefix at 15sp and the number at 20sp converted
        // to pixels; 120 points shows as P120 with a larger number.
        long amount = rewards.getPointsAmount();
        SpannableStringBuilder ssb = new SpanUtils()
                .append("P").setFontSize(SizeUtils.sp2px(15))
                .append(String.valueOf(amount)).setFontSize(SizeUtils.sp2px(20))
                .create();
        TextView tvAmount = (TextView) viewHolder.getView(R.id.rewards_points);
        tvAmount.setText(ssb);
    }

    /**
     * Wraps only the inflated header view; the month text is set through getView in
     * onBindHeaderViewHolder.
     */
    public class RewardsHeaderViewHolder extends BaseViewHolder {

        public RewardsHeaderViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Adds no fields: onBindViewHolder fetches its views by id through getView on each bind, and
     * the whole row reports clicks to the base class's clickListener.
     */
    public class RewardsViewHolder extends BaseViewHolder {

        public RewardsViewHolder(View view) {
            super(view);
            view.setOnClickListener(clickListener);
        }


    }
}
