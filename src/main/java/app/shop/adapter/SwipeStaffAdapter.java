/*
 * Swipe-capable recycler adapter for the staff list. Each row shows the name, the phone number
 * formatted for display, the shop name, the avatar, and an account status whose text and color
 * depend on the account-control flag, with an action menu behind a SwipeLayout. Each holder sets a
 * fixed label on the third menu line and sends taps on that line, the close button and the content
 * area to the base adapter's clickListener. After its values are bound, each row is registered
 * with the item manager so its swipe state follows its position.
 */
package app.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.daimajia.swipe.SwipeLayout;
import com.galviza.palmpay.custom_view.adapter.BaseSwipeRecyclerViewAdapter;
import com.galviza.palmpromoter.shop.bean.StaffBean;

import app.analytics.DisplayUtils;
import app.util.StringBuilderUtils;
import app.resource.drawable.ColorRes;
import app.resource.drawable.DrawableResources;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;

public class SwipeStaffAdapter extends BaseSwipeRecyclerViewAdapter<StaffBean> {

    public SwipeStaffAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutRes.item_staff, parent, false);
        return new SwipeStaffViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwipeStaffViewHolder viewHolder = (SwipeStaffViewHolder) holder;
        // Rows come from items, the list owned by the swipe base adapter.
        StaffBean bean = items.get(position);
        // The first and last names are joined with one space. Because this uses string
        // concatenation, a null part appears as the text "null".
        viewHolder.nameText.setText(bean.getFirstName() + " " + bean.getLastName());
        String phone = bean.getPhone();
        // The country code is removed first, then the number is spaced, then it is wrapped in the
        // localized mobile-number label.
        viewHolder.lin1Text.setText(context.getString(StringResources.core_mobile_number_with_number,
                DisplayUtils.formatSpacedPhone(DisplayUtils.removeCountryCode(phone))));
        // The shop name is inserted into a localized template rather than shown alone.
        viewHolder.lin2Text.setText(context.getString(StringResources.core_shop_with_name, bean.getShopName()));
        // The placeholder avatar shows until the selfie loads. A rebind replaces the earlier
        // request on the recycled view.
        Glide.with(context)
                .load(bean.getSelfieImage())
                .apply(((RequestOptions) StringBuilderUtils.newRequestOptions()).placeholder(DrawableResources.avatar_example))
                .into(viewHolder.avatarImg);
        // Only a value of 1 counts as active and is shown in purple. Any other value shows the
        // frozen label in gray.
        if (bean.getAccountControl() == 1) {
            viewHolder.statusText.setTextColor(context.getResources().getColor(ColorRes.text_color_purple));
            // setText is given a string resource id here, so the label follows the current locale.
            viewHolder.statusText.setText(StringResources.core_active);
        } else {
            viewHolder.statusText.setTextColor(context.getResources().getColor(ColorRes.text_color_gray3));
            viewHolder.statusText.setText(StringResources.core_freeze);
        }

        // Bind Swipe in the convertView layout after binding value.
        mItemManger.bind(viewHolder.itemView, position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return ResourceIds.is_swipelayout;
    }

    public class SwipeStaffViewHolder extends BaseSwipeRecyclerViewAdapter<StaffBean>.ItemViewHolder {

        public ImageView avatarImg;
        public TextView nameText;
        public TextView statusText;
        public TextView lin1Text;
        public TextView lin2Text;
        public TextView lin3Text;
        public TextView menuClose;
        public LinearLayout line3Item;
        public SwipeLayout swipeLayout;
        public LinearLayout contentArea;

        public SwipeStaffViewHolder(View v) {
            super(v);
            avatarImg = v.findViewById(ResourceIds.is_avatar);
            nameText = v.findViewById(ResourceIds.as_name_tv);
            statusText = v.findViewById(ResourceIds.as_status_tv);
            lin1Text = v.findViewById(ResourceIds.as_lin1_tv);
            lin2Text = v.findViewById(ResourceIds.as_lin2_tv);
            lin3Text = v.findViewById(ResourceIds.as_lin3_tv);
            menuClose = v.findViewById(ResourceIds.as_menu_close);
            line3Item = v.findViewById(ResourceIds.as_line3_item);
            swipeLayout = v.findViewById(ResourceIds.is_swipelayout);
            contentArea = v.findViewById(ResourceIds.is_item_content_area);
            // The label never changes between rows, so it is set once per holder instead of on
            // every bind.
            lin3Text.setText(StringResources.core_account_auth);
            // A tap on the surface of an opened row closes that row.
            swipeLayout.setClickToClose(true);
            line3Item.setOnClickListener(clickListener);
            menuClose.setOnClickListener(clickListener);
            contentArea.setOnClickListener(clickListener);
        }
    }
}
