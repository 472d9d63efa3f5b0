/*
 * Shows recruited partner agents as rows with an avatar, name, commission amount in mixed font
 * sizes, level icon, ownership marker and onboarding time. The constructor's isOwnAgent flag
 * applies to the whole list and sets the level icon and marker visibility for every row.
 * onCreateViewHolder inflates the row and sends row clicks to the base clickListener.
 * onBindViewHolder looks up each view by id through the holder's getView on every bind.
 */
package app.p2p.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.raldarel.bean.rsp.QueryLevelAgentListResp;
import com.blankj.utilcode.util.SpanUtils;

import app.base2.MainApplication;
import app.res3.DrawableIds;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.util.CommonUtils;

public class RecruitPartnerAdapter extends BaseRecyclerViewAdapter<QueryLevelAgentListResp.DataBean.LevelAgent> {

    /**
     * One flag for all rows: true shows the level-one icon and the marker view; false shows the
     * level-two icon and hides the marker.
     */
    public boolean isOwnAgent;

    public RecruitPartnerAdapter(Context context, boolean isOwnAgent) {
        super(context);
        this.isOwnAgent = isOwnAgent;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        QueryLevelAgentListResp.DataBean.LevelAgent item = dataList.get(position);
        RecruitPartnerViewHolder vh = (RecruitPartnerViewHolder) holder;
        CommonUtils.loadAvatar(context, item.getPhotoPath(), (ImageView) vh.getView(ViewIds.avatar_iv));
        ((TextView) vh.getView(ViewIds.name_tv)).setText(item.getFullName());

        TextView amountTv = (TextView) vh.getView(ViewIds.amount_tv);
        String bonusStr = CommonUtils.formatAmount(item.getCommission());
        // Builds one text with the currency symbol at size 10 and the formatted amount at size 18.
        // The true argument gives scaled units rather than pixels.
        SpannableStringBuilder amountSb = new SpanUtils()
                .append(MainApplication.getCurrencySymbol())
                .setFontSize(10, true)
                .append(bonusStr)
                .setFontSize(18, true)
                .create();

        // Format the amount
        if (bonusStr.contains(".")) {
            // Shrinks the last three characters of the whole text to 10dp. For "1,234.50" that is
            // ".50", leaving "1,234" at 18. An amount with no dot stays entirely at 18.
            amountSb.setSpan(new AbsoluteSizeSpan(10, true), amountSb.length() - 3, amountSb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        amountTv.setText(amountSb);
        ImageView levelIconIv = (ImageView) vh.getView(ViewIds.level_icon_iv);
        int levelIcon = isOwnAgent ? DrawableIds.p2p_agent_level_one_icon : DrawableIds.p2p_agent_level_two_icon;
        levelIconIv.setImageResource(levelIcon);
        vh.getView(ViewIds.agent_belongs).setVisibility(isOwnAgent ? View.VISIBLE : View.GONE);
        ((TextView) vh.getView(ViewIds.time_tv)).setText(context.getString(StringResources.p2p_on_board_time_format, CommonUtils.formatDateTime(item.getUpdateTime())));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 给 item 绑定布局
        return new RecruitPartnerViewHolder(LayoutInflater.from(context).
                inflate(LayoutId.p2p_recruit_partner_list_item_layout,
                        parent, false));
    }

    /**
     * The holder has no cached fields because binding fetches views through getView. The whole
     * row's clicks go to the base adapter's clickListener.
     */
    public class RecruitPartnerViewHolder extends BaseRecyclerViewAdapter<QueryLevelAgentListResp.DataBean.LevelAgent>.BaseViewHolder {

        public RecruitPartnerViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(clickListener);
        }
    }


}
