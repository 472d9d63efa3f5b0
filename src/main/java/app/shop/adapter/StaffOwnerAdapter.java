/*
 * Recycler adapter for picking a shop owner from the staff. Each row shows an avatar loaded with
 * Glide, the full name, the phone number formatted for display, and an icon that depends on the
 * staff member's manager flag. Row taps go to the base adapter's clickListener. The icon follows
 * each bean's manager value, so moving the owner mark means updating the beans and rebinding the
 * rows.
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
import com.galviza.palmpromoter.shop.bean.StaffBean;

import app.analytics.DisplayUtils;
import app.util.StringBuilderUtils;
import app.resource.drawable.DrawableResources;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;

public class StaffOwnerAdapter extends BaseRecyclerViewAdapter<StaffBean> {

    public StaffOwnerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutRes.shop_choose_owner_item, parent, false);
        return new StaffOwnerViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        StaffBean bean = dataList.get(position);
        StaffOwnerViewHolder viewHolder = (StaffOwnerViewHolder) holder;
        // The placeholder avatar shows while the selfie image loads. Loading into the same
        // ImageView again replaces any earlier Glide request on that recycled view.
        Glide.with(context)
                .load(bean.getSelfieImage())
                .apply(((RequestOptions) StringBuilderUtils.newRequestOptions()).placeholder(DrawableResources.avatar_example))
                .into(viewHolder.avatarImg);
        // Builds the display name as the first name, one space, then the last name.
        String displayName = String.format("%1$s %2$s", bean.getFirstName(), bean.getLastName());
        viewHolder.nameText.setText(displayName);
        // The country code is removed first, then the remaining number is spaced for display, and
        // the result is placed into the localized mobile-number string.
        String phoneStr = DisplayUtils.formatSpacedPhone(DisplayUtils.removeCountryCode(bean.getPhone()));
        phoneStr = context.getString(StringResources.core_mobile_number_with_number, phoneStr);
        viewHolder.phoneText.setText(phoneStr);
        // Only a manager value of exactly 1 shows the selected icon. Every other value shows the
        // unselected one.
        int iconResId = bean.getManager() == 1 ? DrawableResources.shop_owner_selected_icon
                : DrawableResources.shop_owner_unselect_icon;
        viewHolder.selectedIcon.setImageResource(iconResId);
    }

    public class StaffOwnerViewHolder extends BaseRecyclerViewAdapter<StaffBean>.BaseViewHolder {
        public ImageView selectedIcon;
        public ImageView avatarImg;
        public TextView nameText;
        public TextView phoneText;

        public StaffOwnerViewHolder(View v) {
            super(v);
            // The listener is attached once, when the holder is created, so recycling a row keeps
            // the same tap handling.
            v.setOnClickListener(clickListener);
            selectedIcon = v.findViewById(ResourceIds.owner_selected_img);
            avatarImg = v.findViewById(ResourceIds.owner_avatar_img);
            nameText = v.findViewById(ResourceIds.owner_name_tv);
            phoneText = v.findViewById(ResourceIds.owner_phone_num_tv);
        }
    }
}
