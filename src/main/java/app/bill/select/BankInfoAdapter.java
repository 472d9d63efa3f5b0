/*
 * Lists banks as ModelBankInfoItem rows with a check icon on the selected row, and acts as a
 * SectionIndexer so a fast-scroll index can jump by first letter. getSections scans the items,
 * builds the letter list and refills sectionStartPositions, which getPositionForSection then
 * reads. For that reason getSections has to run before any getPositionForSection call.
 * selectedPosition and showSelection are public fields read while binding.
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

import com.galviza.palmpay.core.bean.BankInfo;
import com.galviza.palmpay.core.viewmodel.ModelBankInfoItem;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.SizeUtils;

import java.util.ArrayList;
import java.util.List;

public class BankInfoAdapter extends BaseRecyclerViewAdapter<BankInfo> implements SectionIndexer {

    public int selectedPosition = -1;
    public boolean showSelection = true;
    /**
     * Adapter position of the first item for each letter, index-aligned with the array getSections
     * last returned; it stays null until getSections runs.
     */
    public ArrayList<Integer> sectionStartPositions;

    public BankInfoAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemViewType(int position) {
        // 17: bank item, 18: footer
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
        // sectionIndex must fall within the list built by the last getSections call.
        return sectionStartPositions.get(sectionIndex);
    }

    @Override
    public int getSectionForPosition(int position) {
        // Returns 0 for every position; positions are not mapped back to letters.
        return 0;
    }

    @Override
    public Object[] getSections() {
        List<String> sections = new ArrayList<>(26);
        sectionStartPositions = new ArrayList<>(26);
        // A letter starts a section only on its first appearance: names "Access", "Apex", "Zenith"
        // give ["A", "Z"] with starts [0, 2], and a later "Abbey" adds nothing. Jumps therefore
        // line up only when items are ordered by name.
        for (int i = 0; i < getItemCount(); i++) {
            BankInfo bankInfo = getItem(i);
            // Null items and empty names are skipped, and initials are upper-cased, so "access"
            // and "Apex" share "A".
            if (bankInfo != null && !TextUtils.isEmpty(bankInfo.bankName)) {
                String section = String.valueOf(bankInfo.bankName.charAt(0)).toUpperCase();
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
        if (holder instanceof BankInfoViewHolder) {
            BankInfoViewHolder bankCardViewHolder = (BankInfoViewHolder) holder;
            if (dataList != null && position < dataList.size()) {
                BankInfo bankInfo = dataList.get(position);
                bankCardViewHolder.item.setBankCardInfo(bankInfo);
            }
            if (showSelection) {
                ModelBankInfoItem item = bankCardViewHolder.item;
                ImageView rightIv = item.rightIv;
                TextView bankNameTv = item.bankNameTv;
                if (selectedPosition == position) {
                    rightIv.setVisibility(View.VISIBLE);
                    // Padding is set in both branches because rows are recycled. A selected row
                    // gives the icon 16dp of right padding and the name 0; an unselected row hides
                    // the icon and gives the name 16dp, so the text keeps the same gap from the
                    // edge.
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
        // Both view types get the same row; the type 18 from getItemViewType does not change what
        // is built here.
        ModelBankInfoItem item = new ModelBankInfoItem(parent.getContext());
        return new BankInfoViewHolder(item);
    }

    public class BankInfoViewHolder extends BaseRecyclerViewAdapter<BankInfo>.BaseViewHolder {
        public ModelBankInfoItem item;

        public BankInfoViewHolder(View itemView) {
            super(itemView);
            item = (ModelBankInfoItem) itemView;
            item.rootLayout.setOnClickListener(clickListener);
        }
    }
}
