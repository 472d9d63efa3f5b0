/*
 * Shows the detail of a cash-out record. getTitleResId binds every view field and sets the
 * starting look of the time line. getStyleResId then sets fixed titles and, by recordType, starts
 * the detail query for orderNo; that query's observer writes its results back into these public
 * fields. The observer calls updateStatusItems to style the first two time-line items from a state
 * array. Both overridden getters return 0 and are used only for their side effects.
 */
package app.cashin.callback;

import com.alibaba.android.arouter.launcher.ARouter;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galviza.palmpay.cash_in.bean.AutoBillDetail;
import com.galviza.palmpay.cash_in.bean.BillDetail;
import com.galviza.palmpay.cash_in.ui.viewmodel.ModelProgressItem;
import com.galviza.palmpay.custom_view.model.ModelAmountList;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTextItem1;
import com.galviza.palmpay.custom_view.model.ModelBillDetailTitle;
import com.galviza.palmpay.custom_view.model.ModelTitleContentImg;

import app.res.drawable.CashInColors;
import app.res.drawable.DrawableIds;
import app.res.drawable.ResLayouts;
import app.res.drawable.StringResources;
import app.res.drawable.ViewIds;
import cashin.recharge.api.RechargeServiceProvider;
import app.base2.BaseFragment;
import app.base2.MainApplication;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WithdrawRecordDetailActivity extends BaseFragment {

    public TextView hintView;

    public ModelBillDetailTitle titleArea;
    public ModelTitleContentImg billTypeView;
    public ModelTitleContentImg recipientView;
    public TextView createTimeView;
    public TextView postedTimeView;
    public TextView orderNumberView;
    public TextView remarkView;
    public ModelAmountList amountList;

    public ModelProgressItem timeLineItem1;
    public ModelProgressItem timeLineItem2;
    public ModelProgressItem timeLineItem3;
    public ModelBillDetailTextItem1 withdrawProgressTitle;
    public LinearLayout remarkContainer;
    //bill detail
    public BillDetail billDetail;

    //auto bill detail
    public AutoBillDetail autoBillDetail;
    /**
     * This is the order number the detail query asks for; it must be set before getStyleResId
     * runs.
     */
    public String orderNo;

    //type : 2 cash-out
    public int recordType;

    @Override
    public int getLayoutId() {
        return ResLayouts.activity_withdraw_record_detail;
    }

    @Override
    public int getTitleResId() {
        ARouter.getInstance().inject(this);

        titleArea = rootView.findViewById(ViewIds.ard_title_area);
        billTypeView = rootView.findViewById(ViewIds.ard_bill_type);
        recipientView = rootView.findViewById(ViewIds.ard_bill_recipient);

        createTimeView = rootView.findViewById(ViewIds.ard_create_time);
        orderNumberView = rootView.findViewById(ViewIds.ard_order_number);

        LinearLayout progressContainer = rootView.findViewById(ViewIds.ard_progress_container);

        hintView = rootView.findViewById(ViewIds.ard_hint_tv);
        amountList = rootView.findViewById(ViewIds.ard_amount_list);
        remarkView = rootView.findViewById(ViewIds.ard_remark);
        remarkContainer = rootView.findViewById(ViewIds.ard_remark_container);

        withdrawProgressTitle = rootView.findViewById(ViewIds.ard_withdraw_progress_title);
        withdrawProgressTitle.title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        withdrawProgressTitle.title.setTextColor(getResources().getColor(CashInColors.text_color_black1));

        hintView.setVisibility(View.GONE);

        timeLineItem1 = rootView.findViewById(ViewIds.ciard_time_line_item_1);
        timeLineItem2 = rootView.findViewById(ViewIds.ciard_time_line_item_2);
        timeLineItem3 = rootView.findViewById(ViewIds.ciard_time_line_item_3);
        // This is the starting look of the time line: the first item has no connecting lines and
        // the second has no bottom line. AutoBillDetailObserver turns lines back on per status.
        timeLineItem1.topLine.setVisibility(View.GONE);
        timeLineItem1.bottomLine.setVisibility(View.GONE);
        timeLineItem2.bottomLine.setVisibility(View.GONE);


        // These are the default texts for the three items; AutoBillDetailObserver replaces the
        // second item's text for payStatus 3, 2 and 7.
        timeLineItem1.statusText.setText(StringResources.ci_request_completed);
        timeLineItem2.statusText.setText(StringResources.ci_bank_payment_failed);
        timeLineItem3.statusText.setText(StringResources.ci_to_success);
        postedTimeView = rootView.findViewById(ViewIds.ard_posted_time);

        ARouter.getInstance().inject(this);

        // In Ghana the amount list is switched to its non-compact fee layout.
        if (MainApplication.isGhana()){
            amountList.setCompactFee(false);
        }
        return 0;
    }


    @Override
    public int getStyleResId() {
        // This uses withdrawProgressTitle, billTypeView and titleArea, so it must run after
        // getTitleResId has bound them, or these lines throw NullPointerException.
        String recipientTitle = getString(StringResources.core_withdraw_title);
        String typeTitle = getString(StringResources.core_withdraw);
        withdrawProgressTitle.title.setText(recipientTitle);
        billTypeView.contentTv.setText(typeTitle);
        titleArea.icon.setImageResource(DrawableIds.bill_withdraw_detail);

        // recordType 2 loads a regular cash-out detail into BillDetailCallback, and 88 loads an
        // auto cash-out detail into AutoBillDetailObserver. Any other value starts no request, so
        // the page keeps its layout defaults.
        if (recordType == 2) {
            RechargeServiceProvider.Holder.INSTANCE.rechargeService.queryCashOutDetail(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BillDetailCallback(this));
        } else if (recordType == Integer.parseInt("88")) {/////////// from AutoBillDetail
            RechargeServiceProvider.Holder.INSTANCE.rechargeService.queryAutoCashOutDetail(orderNo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new AutoBillDetailObserver(this));
        }
        return 0;
    }

    @Override
    public void initViews() {
    }



    /**
     * Shows the first two time-line items by state: "-2" hidden, "1" lit, "0" unlit, "-1" failed.
     */
    public final void updateStatusItems(String[] status) {
        // The array holds two items, so status must have at most two entries, or indexing throws
        // ArrayIndexOutOfBoundsException. Example: {"1","-2"} lights item one and hides item two.
        ModelProgressItem[] arrayItem = new ModelProgressItem[]{timeLineItem1, timeLineItem2 };
        for (int i =0; i < status.length; ++i) {
            if ("-2".equals(status[i])) {
                arrayItem[i].setVisibility(View.GONE);
                continue;
            }
            // Every value except "-2" makes the item visible, including unknown values, which then
            // get no further styling.
            arrayItem[i].setVisibility(View.VISIBLE);
            if ("1".equals(status[i])) {
                arrayItem[i].setStateLight(true);
            } else if ("0".equals(status[i])) {
                arrayItem[i].setStateLight(false);
            } else if ("-1".equals(status[i])) {
                // The failed state paints the text and both connecting lines red and swaps in the
                // fail icon; setStateLight is not called, so the lit state is left as it was.
                ModelProgressItem item = arrayItem[i];
                int color = item.context.getResources().getColor(CashInColors.text_color_red);
                item.statusText.setTextColor(color);
                item.topLine.setBackgroundColor(color);
                item.bottomLine.setBackgroundColor(color);
                item.setIvResources(DrawableIds.cv_operation_fail);
            }
        }
    }
}
