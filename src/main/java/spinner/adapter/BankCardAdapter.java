/*
 * Spinner adapter over a list of SpinnerData items that inflates the same bank card row layout for
 * both views. The closed view is inflated without any data, while each drop-down row hides the
 * arrow and shows the item's name. The count is zero when items is null, getItem returns null,
 * every id is zero, and convertView is never reused.
 */
package spinner.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import com.galviza.palmpay.custom_view.interfac.SpinnerData;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

import java.util.List;

public class BankCardAdapter<T extends SpinnerData> extends BaseAdapter implements SpinnerAdapter {
    public List<T> items;

    @Override
    public int getCount() {
        if (items == null) {
            return 0;
        }
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_choose_bank_card, parent, false);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_choose_bank_card, parent, false);
        ImageView bankArrow = view.findViewById(ViewIds.icbc_arrow);
        TextView bankName = view.findViewById(ViewIds.icbc_bank_name_tv);
        // The arrow is hidden only in drop-down rows; the closed view keeps whatever the layout
        // shows.
        bankArrow.setVisibility(View.GONE);
        // With items present, position must lie within its size, or get throws.
        if (items != null) {
            bankName.setText(items.get(position).getName());
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        return 1;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }
}
