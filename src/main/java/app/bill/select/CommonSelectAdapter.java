/*
 * Lists generic named choices as ModelCommonSelectInfoItem rows with a check icon on the selected
 * row, and can act as a letter index for fast scrolling. The sectionsEnabled flag, fixed at
 * construction, decides whether getSections builds letters at all. When it does, getSections
 * refills sectionStartPositions, which getPositionForSection reads, so getSections has to run
 * first. Binding reads the public fields selectedPosition and showSelection.
 */
package app.bill.select;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galviza.palmpay.core.bean.CommonSelectItemInfo;
import com.galviza.palmpay.core.viewmodel.ModelCommonSelectInfoItem;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectAdapter extends BaseRecyclerViewAdapter<CommonSelectItemInfo> implements SectionIndexer {

    public int selectedPosition = -1;
    public boolean showSelection = true;
    /**
     * First adapter position for each letter, aligned with the last array from getSections; null
     * until a getSections call with sectionsEnabled true.
     */
    public ArrayList<Integer> sectionStartPositions;
    /**
     * When false, getSections returns null and no letter index is built.
     */
    public boolean sectionsEnabled;

    public CommonSelectAdapter(Context context,boolean sectionsEnabled) {
        super(context);
        this.sectionsEnabled=sectionsEnabled;
    }

    @Override
    public int getItemViewType(int position) {
        // 17: item, 18: footer
        if (dataList != null && !dataList.isEmpty()) {
            if (position == dataList.size()) {
                return 18;
            }
            return 17;
        } else {
            return 18;
        }
    }

    @Override
    public int getPositionForSection(int sectionIndex) {
        // sectionIndex must be within the list from the last enabled getSections call.
        return sectionStartPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Every position maps to section 0.
        return 0;
    }

    @Override
    public Object[] getSections() {
        if(!sectionsEnabled){
            // Returns before touching sectionStartPositions, which keeps its earlier value, or
            // null if it was never built.
            return null;
        }
        List<String> sections = new ArrayList<>(26);
        sectionStartPositions = new ArrayList<>(26);
        // Only the first item for each letter opens a section: names "Bus", "Boat", "Car" give
        // ["B", "C"] with starts [0, 2].
        for (int i = 0; i < getItemCount(); i++) {
            CommonSelectItemInfo bankInfo = getItem(i);
            if (bankInfo != null && !TextUtils.isEmpty(bankInfo.getName())) {
                // The first character is upper-cased, so "bus" and "Boat" fall under the same
                // letter.
                String section = String.valueOf(bankInfo.getName().charAt(0)).toUpperCase();
                if (!sections.contains(section)) {
                    sections.add(section);
                    sectionStartPositions.add(i);
                }
            }
        }
        return sections.toArray(new String[0]);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof CommonSelectViewHolder) {
            CommonSelectViewHolder bankCardViewHolder = (CommonSelectViewHolder) holder;
            if (dataList != null && position < dataList.size()) {
                CommonSelectItemInfo bankInfo = dataList.get(position);
                bankCardViewHolder.item.setBankCardInfo(bankInfo);
            }
            if (showSelection) {
                ModelCommonSelectInfoItem item = bankCardViewHolder.item;
                ImageView rightIv = item.rightIv;
                TextView bankNameTv = item.nameTv;
                // Padding is set in both branches because rows are recycled: selected means the
                // icon gets 16dp right padding and the name 0, unselected means the icon is gone
                // and the name gets 16dp.
                if (selectedPosition == position) {
                    rightIv.setVisibility(View.VISIBLE);
                    rightIv.setPadding(rightIv.getPaddingLeft(), rightIv.getPaddingTop(), SizeUtils.dp2px(16), rightIv.getPaddingBottom());
                    bankNameTv.setPadding(bankNameTv.getPaddingLeft(), bankNameTv.getPaddingTop(), 0, bankNameTv.getPaddingBottom());
                } else {
                    rightIv.setVisibility(View.GONE);
                    rightIv.setPadding(rightIv.getPaddingLeft(), rightIv.getPaddingTop(), 0, rightIv.getPaddingBottom());
                    bankNameTv.setPadding(bankNameTv.getPaddingLeft(), bankNameTv.getPaddingTop(), SizeUtils.dp2px(16), bankNameTv.getPaddingBottom());
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // One row type serves every viewType value.
        ModelCommonSelectInfoItem item = new ModelCommonSelectInfoItem(parent.getContext());
        return new CommonSelectViewHolder(item);
    }

    public class CommonSelectViewHolder extends BaseRecyclerViewAdapter<CommonSelectItemInfo>.BaseViewHolder {
        public ModelCommonSelectInfoItem<CommonSelectItemInfo> item;

        /**
         * Takes the typed item directly, so no cast is needed; taps on its rootView go to the base
         * adapter's clickListener.
         */
        public CommonSelectViewHolder(ModelCommonSelectInfoItem<CommonSelectItemInfo> itemView) {
            super(itemView);
            item = itemView;
            item.rootView.setOnClickListener(clickListener);
        }
    }
}
