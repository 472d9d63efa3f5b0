/*
 * Lists loan terms, each titled with its loanSpan through a format chosen by product type, with a
 * check icon per row. Unlike most lists here, the selection comes from each LoanType's isChoosed
 * flag rather than from an adapter position. Callers therefore mark the chosen item in the data
 * and refresh the list.
 */
package app.bill.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;

import com.galviza.palmpay.core.bean.rsp.LoanType;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class LoanTypeAdapter extends BaseRecyclerViewAdapter<LoanType> {
    // 57: airtime loan, 58: cash loan
    public int productType = 57;

    public LoanTypeAdapter(Context context,int productType) {
        super(context);
        // Replaces the default of 57 with the caller's value.
        this.productType=productType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof LoanTypeViewHolder) {
            if (dataList != null && position < dataList.size()) {
                LoanTypeViewHolder loanTypeViewHolder = (LoanTypeViewHolder) holder;
                LoanType loanType = dataList.get(position);
                // Picks the format string by productType; any other value leaves the title
                // untouched, so a recycled row keeps its previous text.
                if(productType==58) {
                    loanTypeViewHolder.titleView.setText(context.getString(StringResources.core_cash_loan_product_type_format, loanType.loanSpan));
                }else if(productType==57){
                    loanTypeViewHolder.titleView.setText(context.getString(StringResources.core_airtime_loan_product_type_format, loanType.loanSpan));
                }
                // Check state comes from the item itself, so several rows can show it if several
                // items are flagged.
                loanTypeViewHolder.checkIcon.setVisibility(loanType.isChoosed ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates the generic menu row, which has the same title and check view IDs as the
        // distance list.
        View view = LayoutInflater.from(parent.getContext()).inflate(LayoutRes.item_menu, parent, false);
        return new LoanTypeViewHolder(view);
    }

    public class LoanTypeViewHolder extends BaseRecyclerViewAdapter<LoanType>.BaseViewHolder {
        public TextView titleView;
        public ImageView checkIcon;

        public LoanTypeViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(ViewIds.im_menu_text_tv);
            checkIcon = itemView.findViewById(ViewIds.im_choosed_iv);
            // Taps anywhere on the row go to the base adapter's clickListener.
            itemView.setOnClickListener(clickListener);
        }
    }
}
