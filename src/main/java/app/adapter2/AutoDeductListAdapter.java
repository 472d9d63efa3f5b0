/*
 * Binds a list of auto-deduct entries into RecyclerView rows, each showing a merchant logo, the
 * merchant name and a formatted creation time. onCreateViewHolder inflates a row, and its holder
 * looks up the three views once and attaches the adapter's shared click listener. onBindViewHolder
 * then reads the entry at the row position from the inherited dataList and fills those views.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.MerchantLogo;
import com.galviza.palmpay.core.bean.autodeduct.AutoDeductListRsp;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.util.CommonUtils;

import app.util.StringBuilderUtils;

public class AutoDeductListAdapter extends BaseRecyclerViewAdapter<AutoDeductListRsp.DataBean.ListBean> {
    public AutoDeductListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AutoDeductViewHolder(View.inflate(context, R.layout.main_layout_auto_deduct_item, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AutoDeductViewHolder autoDeductViewHolder = (AutoDeductViewHolder) holder;
        AutoDeductListRsp.DataBean.ListBean bean = dataList.get(position);
        // The logo is loaded through Glide with a MerchantLogo model built from the merchant
        // number. The same default merchant drawable serves as the placeholder while loading and
        // as the fallback on error, so a recycled row does not keep showing another merchant's
        // logo during the load.
        Glide
                .with(autoDeductViewHolder.icon)
                .load(new MerchantLogo(bean.merchantNo))
                .apply(StringBuilderUtils.prepareOptions(new RequestOptions())
                        .error(R.drawable.cv_default_merchat).placeholder(R.drawable.cv_default_merchat))
                .into(autoDeductViewHolder.icon);
        autoDeductViewHolder.name.setText(bean.merchantName);
        // createTime goes through CommonUtils.formatDateTime, the same formatter the bill payment
        // rows use for their time line.
        autoDeductViewHolder.date.setText(CommonUtils.formatDateTime(bean.createTime));
    }

    public class AutoDeductViewHolder extends BaseViewHolder {
        public ImageView icon;
        public TextView name;
        public TextView date;

        public AutoDeductViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.imageViewIcon);
            name = view.findViewById(R.id.textViewName);
            date = view.findViewById(R.id.textViewDate);

            // Set once per holder rather than on every bind, because the listener is the
            // adapter-wide one and does not depend on the position.
            view.setOnClickListener(clickListener);
        }
    }
}
