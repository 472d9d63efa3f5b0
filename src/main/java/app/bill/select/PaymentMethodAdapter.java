/*
 * Lists payment methods as PayMethodItem rows, marks methods unavailable by balance and region,
 * and can add a footer inflated from its own layout that offers new-card and new-account entries.
 * getItemCount and getItemViewType add the footer slot when showFooter is set, and also use it
 * when the list is empty. onCreateViewHolder builds a PaymentMethodFooterViewHolder for that slot
 * and a PaymentMethodViewHolder for the others. onBindViewHolder fills only method rows and shows
 * the check from highlightedPosition and disabledPosition. The footer is set up once, in its
 * holder's constructor, from the public fields as they stand at that moment.
 */
package app.bill.select;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.base2.MainApplication;
import app.res2.BaseColorResourceIds;
import app.res2.DrawableIds;
import app.res2.LayoutRes;
import app.res2.StringResources;
import app.res2.ViewIds;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.galviza.palmpay.core.bean.PaymentMethodResp;
import com.galviza.palmpay.core.viewmodel.PayMethodItem;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;

public class PaymentMethodAdapter extends BaseRecyclerViewAdapter<PaymentMethodResp.PaymentMethod> {

    /**
     * Title of the footer's new-card entry; it is read when a footer holder is built, so set it
     * before the list creates its footer.
     */
    public String newMethodTitle;
    /**
     * Adds one trailing footer position after the methods.
     */
    public boolean showFooter = false;
    /**
     * Read only by the viewType-18 branch of onBindViewHolder.
     */
    public boolean footerEnabled = true;
    public int newMethodIcon = DrawableIds.add_circle_purple;
    /**
     * The check icon shows at this position unless it equals disabledPosition.
     */
    public int highlightedPosition = -1;
    public int disabledPosition = -1;
    public boolean showSelection = true;
    /**
     * Compared with each type-1 method's availableBalance; a method below this value is shown as
     * unavailable.
     */
    public long accountBalance;
    /**
     * When this is "2" and the remote config flag featureBankAccountPayment is true, the footer
     * also offers a new bank account.
     */
    public String accountType;

    public PaymentMethodAdapter(Context context) {
        super(context);
        newMethodTitle = context.getResources().getString(StringResources.core_use_new_bank_card_title_lowercase);
    }

    @Override
    public int getItemCount() {
        if (showFooter) {
            // A null or empty list gives a count of 1, the footer alone.
            if (dataList == null || dataList.size() == 0) {
                return 1;
            }
            return dataList.size() + 1;
        } else {
            // Without the footer, the base count is used unchanged.
            return super.getItemCount();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // 17: payment method item, 18: footer
        if (dataList == null || dataList.size() == 0) {
            return 18;
        }
        if (showFooter && position == dataList.size()) {
            return 18;
        }
        return 17;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Footer holders are a separate class and skip this whole method; their content comes from
        // the constructor alone.
        if (holder instanceof PaymentMethodViewHolder) {
            PaymentMethodViewHolder paymentMethodViewHolder = (PaymentMethodViewHolder) holder;
            if (dataList != null && position < dataList.size()) {
                PaymentMethodResp.PaymentMethod paymentMethod = dataList.get(position);
                paymentMethodViewHolder.item.setPaymentMethod(paymentMethod);
                // Example: with accountBalance 5000, a type-1 method holding 3000 gets
                // "Insufficient balance", while 5000 or more stays available. The other branches
                // reset availability to true because rows are recycled.
                if (paymentMethod.senderAccountType == 1) {// update availability
                    if (paymentMethod.availableBalance < this.accountBalance) {
						paymentMethodViewHolder.item.updateAvailabilityWithHint(false,"Insufficient balance");

                    } else {
						paymentMethodViewHolder.item.updateAvailability(true);
                    }
                }else{
					// In Ghana, type-5 methods are shown as unsupported; every other non-type-1
					// method is available.
					if (MainApplication.isGhana() && paymentMethod.senderAccountType == 5) {// update availability
						paymentMethodViewHolder.item.updateAvailabilityWithHint(false,"Unsupported now");
					}else{
						paymentMethodViewHolder.item.updateAvailability(true);
					}
				}
            }

            // A holder whose viewType is 18 is either restyled as the enabled new-method entry or
            // marked unavailable, depending on footerEnabled.
            if(paymentMethodViewHolder.viewType== 18){
                if(footerEnabled){
					paymentMethodViewHolder.item.updateAvailability(true);
                    paymentMethodViewHolder.item.bankIcon.setImageResource(newMethodIcon);
                    paymentMethodViewHolder.item.bankNameTv.setText(newMethodTitle);
                    paymentMethodViewHolder.item.bankNameTv.setTextColor(context.getResources().getColor(BaseColorResourceIds.base_blue_color));
                    paymentMethodViewHolder.item.cardNumberTv.setText("");
                }else{
					paymentMethodViewHolder.item.updateAvailability(false);
                }
            }

            if (showSelection) {
                // Example: highlightedPosition 2 with disabledPosition 2 hides the check, while
                // highlightedPosition 2 with disabledPosition -1 shows it.
                if (highlightedPosition == position && disabledPosition!=position) {
                    paymentMethodViewHolder.item.rightIcon.setVisibility(View.VISIBLE);
                } else {
                    paymentMethodViewHolder.item.rightIcon.setVisibility(View.GONE);
                }
            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if(viewType==17) {
            PayMethodItem item = new PayMethodItem(parent.getContext());
            return new PaymentMethodViewHolder(item);
        }else if(viewType==18){
            // The footer layout holds both new-method entries, which are looked up by ID in the
            // footer holder.
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            View footerView = layoutInflater.inflate(LayoutRes.core_payment_method_list_footer, parent, false);
            return new PaymentMethodFooterViewHolder(footerView);
        }else{
            PayMethodItem item = new PayMethodItem(parent.getContext());
            return new PaymentMethodViewHolder(item);
        }

    }

    public class PaymentMethodViewHolder extends BaseRecyclerViewAdapter<PaymentMethodResp.PaymentMethod>.BaseViewHolder {
        public PayMethodItem item;
		/**
		 * Starts at 17; onBindViewHolder compares it with 18 to choose footer styling.
		 */
		public int viewType=17;

        public PaymentMethodViewHolder(View itemView) {
            super(itemView);
            item = (PayMethodItem) itemView;
            // Method rows use the green check and a visible divider; taps on rootLayout go to the
            // base adapter's clickListener.
            item.rightIcon.setImageResource(DrawableIds.cv_check_green);
            item.bottomLine.setVisibility(View.VISIBLE);
            item.rootLayout.setOnClickListener(clickListener);
        }
    }

    public class PaymentMethodFooterViewHolder extends BaseRecyclerViewAdapter<PaymentMethodResp.PaymentMethod>.BaseViewHolder {
        public PayMethodItem newCardItem;
        public PayMethodItem newAccountItem;

        /**
         * newMethodIcon, newMethodTitle and accountType are read here once, so later changes to
         * those fields reach the footer only when a new footer holder is built.
         */
        public PaymentMethodFooterViewHolder(View itemView) {
            super(itemView);
            newCardItem = itemView.findViewById(ViewIds.pmlf_use_new_bank_card);
            newAccountItem = itemView.findViewById(ViewIds.pmlf_use_new_bank_account);

            newCardItem.bottomLine.setVisibility(View.VISIBLE);
            newCardItem.bankIcon.setImageResource(newMethodIcon);
            newCardItem.bankNameTv.setText(newMethodTitle);
            newCardItem.bankNameTv.setTextColor(PaymentMethodAdapter.this.context.getResources().getColor(BaseColorResourceIds.text_color_purple));
            newCardItem.rightIcon.setVisibility(View.GONE);
            newCardItem.cardNumberTv.setText("");
            // Both entries send taps to the same base-adapter clickListener.
            newCardItem.setOnClickListener(clickListener);

            // If either check fails, the new-account entry keeps the state the footer layout gives
            // it.
            if ("2".equals(accountType) && FirebaseRemoteConfig.getInstance().getBoolean("featureBankAccountPayment")) {
                newAccountItem.bottomLine.setVisibility(View.VISIBLE);
                newAccountItem.bankIcon.setImageResource(newMethodIcon);
                newAccountItem.bankNameTv.setText(PaymentMethodAdapter.this.context.getString(StringResources.core_use_new_bank_account));
                newAccountItem.bankNameTv.setTextColor(PaymentMethodAdapter.this.context.getResources().getColor(BaseColorResourceIds.text_color_purple));
                newAccountItem.rightIcon.setVisibility(View.GONE);
                newAccountItem.cardNumberTv.setText("");
                newAccountItem.setVisibility(View.VISIBLE);
                newAccountItem.setOnClickListener(clickListener);
            }

        }
    }
}
