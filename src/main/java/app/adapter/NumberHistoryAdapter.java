/*
 * Shows recent top-up records in a RecyclerView, followed by a single footer row. setHistoryList
 * stores the list and an empty flag, getItemCount and getItemViewType append the footer after the
 * last record, and onBindViewHolder fills either a record row or the footer. The footer reads "No
 * History" in gray4 without the delete icon, or "Delete history" in gray3 with the icon. Both row
 * types send clicks to the base adapter's clickListener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

import app.res.AirtimeColors;
import app.res.LayoutRes;
import app.res.ViewIds;
import app.airtime.repository.entity.TopUpRecord;

import java.util.List;

public class NumberHistoryAdapter extends BaseRecyclerViewAdapter<TopUpRecord> {
    public FooterViewHolder footerHolder;
    /**
     * Starts true so the footer reads "No History" until a non-empty list is set.
     */
    public boolean isEmpty = true;

    public NumberHistoryAdapter(Context context) {
        super(context);
    }

    /**
     * Only swaps the data and the flag; no notify call is made, so the caller must refresh the
     * list.
     */
    public void setHistoryList(List<TopUpRecord> historyList) {
        dataList = historyList;
        isEmpty = historyList == null || historyList.isEmpty();
    }

    @Override
    public int getItemCount() {
        int count = dataList != null ? dataList.size() : 0;
        // One extra slot is always added for the footer, so a null or empty list still yields a
        // count of 1.
        return count + 1;
    }

    // The position after the last record is the footer.
    @Override
    public int getItemViewType(int position) {
        // With 3 records, positions 0 to 2 get type 19 and position 3 gets type 20; with a null
        // list, position 0 is the footer.
        return position == (dataList != null ? dataList.size() : 0) ? 20 : 19;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof NumberHistoryViewHolder && position < dataList.size()) {
            TopUpRecord record = dataList.get(position);
            NumberHistoryViewHolder numberHolder = (NumberHistoryViewHolder) holder;
            // A name longer than 10 characters is cut to 10 plus "..." inside brackets, so
            // "abcdefghijklm" becomes "(abcdefghij...)"; an empty name gives an empty string with
            // no brackets.
            numberHolder.nameText.setText(TextUtils.isEmpty(record.name) ? "" : ("(" + (!TextUtils.isEmpty(record.name) && record.name.length() > 10 ? record.name.substring(0, 10) + "..." : record.name) + ")"));
            numberHolder.numberText.setText(record.phoneNumber);
            numberHolder.timeText.setText(record.topUpTime);
        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
            if (isEmpty) {
                footerHolder.titleText.setText("No History");
                int gray4 = context.getResources().getColor(AirtimeColors.text_color_gray4);
                footerHolder.titleText.setTextColor(gray4);
                footerHolder.deleteIcon.setVisibility(View.GONE);
            } else {
                footerHolder.titleText.setText("Delete history");
                int gray3 = context.getResources().getColor(AirtimeColors.text_color_gray3);
                footerHolder.titleText.setTextColor(gray3);
                footerHolder.deleteIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        switch (viewType) {
            // Any unknown view type falls through to the record row layout.
            default:
            case 19:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_number_history, parent, false);
                holder = new NumberHistoryViewHolder(view);
                break;
            case 20:
                view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_number_history_list_footer, parent, false);
                // The footer holder is also kept in a field; onBindViewHolder writes to the
                // holder it is given.
                footerHolder = new FooterViewHolder(view);
                holder = footerHolder;
                break;
        }
        return holder;
    }

    public class NumberHistoryViewHolder extends BaseViewHolder {
        public TextView numberText;
        public TextView nameText;
        public TextView timeText;

        public NumberHistoryViewHolder(View view) {
            super(view);
            numberText = view.findViewById(ViewIds.imh_number_tv);
            nameText = view.findViewById(ViewIds.imh_name_tv);
            timeText = view.findViewById(ViewIds.imh_time_tv);
            view.setOnClickListener(clickListener);
        }
    }

    public class FooterViewHolder extends BaseViewHolder {

        public TextView titleText;
        public ImageView deleteIcon;

        public FooterViewHolder(View view) {
            super(view);
            titleText = view.findViewById(ViewIds.inhlf_tv);
            deleteIcon = view.findViewById(ViewIds.inhlf_img);
            view.setOnClickListener(clickListener);
        }
    }
}
