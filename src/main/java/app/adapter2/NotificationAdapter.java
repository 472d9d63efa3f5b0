/*
 * Shows stored notifications in a RecyclerView, with each row showing a title, content rendered
 * from HTML, and a receive time. The receive time is kept as a string; bind tries to parse it as a
 * long for CommonUtils.formatDateTime and shows the raw string when parsing fails. Each row
 * forwards clicks to the base adapter's clickListener.
 */
package app.adapter2;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.CommonUtils;

import com.galviza.palmpartner.R;
import com.galviza.palmpay.core.db.entity.NotificationBean;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class NotificationAdapter extends BaseRecyclerViewAdapter<NotificationBean> {

    public NotificationAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // There is no null check on dataList, and the cast below assumes every holder comes from
        // onCreateViewHolder.
        if (position < dataList.size()) {
            NotificationBean data = dataList.get(position);

            NotificationViewHolder viewHolder = ((NotificationViewHolder) holder);

            viewHolder.titleView.setText(data.getTitle());
            viewHolder.contentView.setText(data.getContentText());
            try{
                // A string of digits parses and is formatted; a value such as "abc" throws
                // NumberFormatException and drops into the fallback below.
                viewHolder.timeView.setText(CommonUtils.formatDateTime(Long.parseLong(data.getReceiveTime())));
            }catch (NumberFormatException e){
                Log.e("n","onBindViewHolder: ",e);
                // The raw string is shown unchanged, so the row still has a time text.
                viewHolder.timeView.setText(data.getReceiveTime());
            }

            // The plain content set a few lines above is replaced here by the parsed Spanned, so
            // the row ends up showing the HTML-rendered form.
            Spanned spanned = Html.fromHtml(data.getContentText());
            viewHolder.contentView.setText(spanned);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the XML layout params apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    public class NotificationViewHolder extends BaseViewHolder {
        public TextView titleView,
                timeView,contentView;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.in_title_tv);
            contentView = itemView.findViewById(R.id.in_content_text_tv);
            timeView = itemView.findViewById(R.id.in_time_tv);
            itemView.setOnClickListener(clickListener);
        }
    }
}
