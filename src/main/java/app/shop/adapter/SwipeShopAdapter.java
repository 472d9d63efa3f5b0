/*
 * Swipe-capable recycler adapter for the shop list. Each row shows the shop name, a staff count,
 * the landmark and a headquarters icon for the default shop, with a menu of action items behind a
 * SwipeLayout. Taps on the menu items, the close button and the content area all go to the base
 * adapter's clickListener. After its values are bound, each row is registered with the swipe item
 * manager so that its open or closed state is tracked by position. Two of the menu items are shown
 * only when a menu permission check passes, and that check runs once per holder.
 */
package app.shop.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.swipe.SwipeLayout;
import com.galviza.palmpay.custom_view.adapter.BaseSwipeRecyclerViewAdapter;
import com.galviza.palmpromoter.shop.bean.ShopBean;

import app.pos.support.MenuPermissionChecker;
import app.resource.drawable.LayoutRes;
import app.resource.drawable.ResourceIds;
import app.resource.drawable.StringResources;

public class SwipeShopAdapter extends BaseSwipeRecyclerViewAdapter<ShopBean> {

    public SwipeShopAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(LayoutRes.item_shop, parent, false);
        return new SwipeShopViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SwipeShopViewHolder viewHolder = (SwipeShopViewHolder) holder;
        // Rows are read from items, the list kept by the swipe base adapter.
        ShopBean bean = items.get(position);
        viewHolder.nameText.setText(bean.shopName);
        // An empty or null staff count is shown as "0", so the count line always has a number.
        String staffCount = TextUtils.isEmpty(bean.getCountStaff()) ? "0" : bean.getCountStaff();
        // The count is placed into a localized template instead of being shown bare.
        viewHolder.lin1Text.setText(context.getString(StringResources.core_staff_count, staffCount));
        viewHolder.lin2Text.setText(bean.getLandmark());
        // Only the default shop shows the headquarters icon. The GONE branch clears the icon left
        // on a recycled row.
        if (bean.isDefaultShop()) {
            viewHolder.headQuarterIcon.setVisibility(View.VISIBLE);
        } else {
            viewHolder.headQuarterIcon.setVisibility(View.GONE);
        }

        // Bind Swipe in the convertView layout after binding value.
        mItemManger.bind(viewHolder.itemView, position);
    }

    @Override
    public int getSwipeLayoutResourceId(int position) {
        return ResourceIds.is_swipelayout;
    }

    public class SwipeShopViewHolder extends BaseSwipeRecyclerViewAdapter<ShopBean>.ItemViewHolder {

        public TextView nameText;
        public TextView lin1Text;
        public TextView lin2Text;
        public TextView menuClose;
        public View line3Item;
        public View line4Item;
        public View line5Item;
        public View line6Item;
        public LinearLayout contentArea;
        public SwipeLayout swipeLayout;
        public ImageView headQuarterIcon;

        public SwipeShopViewHolder(View convertView) {
            super(convertView);
            nameText = convertView.findViewById(ResourceIds.as_name_tv);
            lin1Text = convertView.findViewById(ResourceIds.as_lin1_tv);
            lin2Text = convertView.findViewById(ResourceIds.as_lin2_tv);
            menuClose = convertView.findViewById(ResourceIds.as_menu_close);
            line3Item = convertView.findViewById(ResourceIds.as_line3_item);
            line4Item = convertView.findViewById(ResourceIds.as_line4_item);
            line5Item = convertView.findViewById(ResourceIds.as_line5_item);
            line6Item = convertView.findViewById(ResourceIds.as_line6_item);
            contentArea = convertView.findViewById(ResourceIds.is_item_content_area);
            swipeLayout = convertView.findViewById(ResourceIds.is_swipelayout);
            // Swipe gestures are turned off for this layout, although it is still bound to the
            // item manager.
            swipeLayout.setSwipeEnabled(false);
            headQuarterIcon = convertView.findViewById(ResourceIds.imageViewHeadQuarter);
            // Line 5 and line 6 items are shown only with the matching menu permission
            if (!MenuPermissionChecker.Holder.INSTANCE.isVisible("200020003")) {
                line5Item.setVisibility(View.GONE);
                line6Item.setVisibility(View.GONE);
            } else {
                line5Item.setVisibility(View.VISIBLE);
                line6Item.setVisibility(View.VISIBLE);
            }
            // Tapping the surface of an opened row closes it.
            swipeLayout.setClickToClose(true);
            // These views share one listener, so a handler has to tell them apart by the view it
            // receives.
            line3Item.setOnClickListener(clickListener);
            line4Item.setOnClickListener(clickListener);
            line6Item.setOnClickListener(clickListener);
            menuClose.setOnClickListener(clickListener);
            contentArea.setOnClickListener(clickListener);
        }
    }
}
