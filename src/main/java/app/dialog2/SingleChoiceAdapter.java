/*
 * Renders single-choice rows as text plus a mark icon. The icon shows only on the row at
 * selectedIndex, and row views are reused through a ViewHolder stored in each view's tag.
 */
package app.dialog2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;

public class SingleChoiceAdapter extends ArrayAdapter<CharSequence> {

    public final Context context;
    public final int selectedIndex;

    /**
     * The first context goes to ArrayAdapter, while ctx is the one getView uses to inflate rows.
     */
    public SingleChoiceAdapter(SingleChoiceDialog dialog, Context context, int layout, CharSequence[] items, Context ctx, int selectedIndex) {
        super(context, layout, items);
        this.context = ctx;
        this.selectedIndex = selectedIndex;
    }

    @Override
    public CharSequence getItem(int position) {
        return super.getItem(position);
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewHolder holder = null;
        // A fresh row is inflated only when no recycled view is given. Recycled rows must carry
        // the ViewHolder tag set here.
        if (view == null) {
            view = inflater.inflate(LayoutRes.cv_layout_dialog_single_choice_item, null);
            holder = new ViewHolder();
            holder.iconView = (ImageView) view.findViewById(ViewIds.imageViewIcon);
            holder.textView = (TextView) view.findViewById(ViewIds.textViewText);
            view.setTag(holder);
        } else {
            // view already defined, retrieve view holder
            holder = (ViewHolder) view.getTag();
        }

        holder.textView.setText(getItem(position));
        // selectedIndex is final, so the icon marks the index given at construction. INVISIBLE
        // keeps the text aligned across marked and unmarked rows.
        if (selectedIndex == position) {
            holder.iconView.setVisibility(View.VISIBLE);
        } else {
            holder.iconView.setVisibility(View.INVISIBLE);
        }

        return view;
    }
}
