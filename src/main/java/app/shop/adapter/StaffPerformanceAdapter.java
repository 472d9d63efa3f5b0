/*
 * Recycler adapter for staff performance rows. Each row shows the staff member's full name, the
 * trade time, the total amount, and the avatar, which Glide loads over a placeholder. The time and
 * amount are passed through CommonUtils formatters instead of being shown raw. Every row tap goes
 * to the shared clickListener from the base adapter.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpromoter.shop.bean.StaffPerformenceBean;

import app.util.StringBuilderUtils;
import app.resource.drawable.DrawableResources;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.util.CommonUtils;

public class StaffPerformanceAdapter extends BaseRecyclerViewAdapter<StaffPerformenceBean> {

    public StaffPerformanceAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutRes.item_staff_perfermence, parent,
                false);
        return new StaffPerformanceViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StaffPerformanceViewHolder viewHolder = (StaffPerformanceViewHolder) holder;
        StaffPerformenceBean bean = dataList.get(position);
        viewHolder.line1Text.setText(bean.getFullName());
        // The raw trade time from the bean is shown only in the form that
        // CommonUtils.formatDateTime returns.
        viewHolder.line2Text.setText(CommonUtils.formatDateTime(bean.getTradeTime()));
        // The total amount is displayed as CommonUtils.formatAmount renders it, not as the bean's
        // stored value.
        viewHolder.amountText.setText(CommonUtils.formatAmount(bean.getTotalAmount()));
        // The image request is issued on every bind, so a recycled row replaces the previous staff
        // member's avatar. The placeholder covers the view until the new image arrives.
        Glide.with(context)
                .load(bean.getSelfieImage())
                .apply(((RequestOptions) StringBuilderUtils.newRequestOptions()).placeholder(DrawableResources.avatar_example))
                .into(viewHolder.avatarImg);
    }

    public class StaffPerformanceViewHolder extends BaseRecyclerViewAdapter<StaffPerformenceBean>.BaseViewHolder {

        public TextView line1Text;
        public TextView line2Text;
        public TextView amountText;
        public ImageView avatarImg;

        public StaffPerformanceViewHolder(View v) {
            super(v);
            line1Text = v.findViewById(ResourceIds.textViewLine1);
            line2Text = v.findViewById(ResourceIds.textViewLine2);
            amountText = v.findViewById(ResourceIds.textViewAmount);
            avatarImg = v.findViewById(ResourceIds.imageViewAvatar);
            // The listener is set once per holder. It is fired for any tap on the row view.
            v.setOnClickListener(clickListener);
        }
    }
}
