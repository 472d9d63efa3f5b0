/*
 * Adapter that binds String items from the inherited dataList into a single-text row, recycling
 * rows through a ViewHolder stored as the view's tag.
 */
package spinner.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.drawable.LayoutRes;
import app.drawable.ViewIds;
import wheel.adapter.BaseSpinnerAdapter;

public class TimeSpinnerAdapter extends BaseSpinnerAdapter<String> {
	public Context context;

	public TimeSpinnerAdapter(Context context) {
		this.context = context;
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// On a row's first use, the view is inflated and its text view is cached in the tag, so
		// recycled rows skip findViewById.
		if (null == convertView) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
                    LayoutRes.item_pick_time, null);
			holder.nameText = (TextView) convertView
							.findViewById(ViewIds.item_name);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.nameText.setText(dataList.get(position));
		return convertView;
	}

	public static class ViewHolder {
		public TextView nameText;
	}
}
