/*
 * Holds the shop selector's area, arrow and name views, looked up once from the item view so
 * callers can update them without repeating the findViewById lookups.
 */
package app.ui.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpartner.R;

public class ShopViewHolder {

    public LinearLayout selectArea;
    public ImageView selectArrow;
    public TextView shopName;

    public ShopViewHolder(View itemView) {
        selectArea = itemView.findViewById(R.id.lhpta_select_shop_area);
        selectArrow = itemView.findViewById(R.id.lhpta_select_shop_arrow);
        shopName = itemView.findViewById(R.id.lhpta_shop_name);
    }
}
