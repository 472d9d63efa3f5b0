/*
 * Fills the withdraw-detail page from an auto cash-out detail response. The page starts the
 * request and passes itself in. onSuccess stores the parsed result on the page's autoBillDetail
 * field and writes the title, times, reference number, recipient, amount rows and remark into the
 * page's public views. It then maps the numeric payStatus to a two-entry state array, which the
 * page's updateStatusItems turns into time-line styling. onSubscribe hands the subscription to the
 * page, and onFailure only shows a toast.
 */
package app.cashin.callback;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.cash_in.bean.AutoBillDetail;
import com.blankj.utilcode.util.ToastUtils;

import app.res.drawable.CashInColors;
import app.res.drawable.DrawableIds;
import app.res.drawable.StringResources;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.analytics.DisplayUtils;
import app.util.CommonUtils;

import io.reactivex.disposables.Disposable;

public class AutoBillDetailObserver extends BaseObserver {
    public final WithdrawRecordDetailActivity detailPage;

    public AutoBillDetailObserver(WithdrawRecordDetailActivity page) {
        this.detailPage = page;
    }

    @Override
    public void onSuccess(Object obj) {
        // The result is stored on the page before any check, so a null response also replaces any
        // earlier autoBillDetail with null.
        detailPage.autoBillDetail = (AutoBillDetail) obj;
        // With no response or no data the method returns without touching any view and without
        // telling the user.
        boolean hasNoData = detailPage.autoBillDetail == null
                || detailPage.autoBillDetail.data == null;
        if (!hasNoData){
            // The title keeps its layout text when no account number came back; otherwise it shows
            // the bank name and account number combined by DisplayUtils.
            if (!TextUtils.isEmpty(detailPage.autoBillDetail.data.payeeBankAccountNo))
                detailPage.titleArea.title.setText(detailPage.getString(StringResources.ci_auto_to_account,
                            DisplayUtils.buildDisplayName(detailPage.autoBillDetail.data.payeeBankName,
                                detailPage.autoBillDetail.data.payeeBankAccountNo)));
            // The bank logo loads asynchronously and is cropped to a circle, with the withdraw
            // icon shown as a placeholder until it arrives.
            Glide.with(detailPage)
                .load(detailPage.autoBillDetail.data.payeeBankUrl)
                .apply(new RequestOptions()
                .placeholder(DrawableIds.bill_withdraw_detail)
                .circleCrop())
                .into(detailPage.titleArea.icon);
            detailPage.createTimeView.setText(detailPage.getString(StringResources.ci_auto_translate_date,
                CommonUtils.formatDateTime(detailPage.autoBillDetail.data.createTime)));
            detailPage.postedTimeView.setText(detailPage.getString(StringResources.ci_auto_post_date,
                    CommonUtils.formatDateTime(detailPage.autoBillDetail.data.complateTime)));
            detailPage.orderNumberView.setText(detailPage.getString(StringResources.ci_auto_reference_num, detailPage.autoBillDetail.data.orderNo));
            detailPage.titleArea.tradeAmount.setText(
                    detailPage.getString(StringResources.ci_auto_trade_amount,
                        CommonUtils.formatAmount(detailPage.autoBillDetail.data.payAmount)));
            // The recipient row is set in both branches, hidden for an empty payee name and shown
            // otherwise, so a reused page never keeps a stale row.
            if (TextUtils.isEmpty(detailPage.autoBillDetail.data.payeeName)){
                    detailPage.recipientView.setVisibility(View.GONE);
            }else {
                detailPage.recipientView.setVisibility(View.VISIBLE);
                detailPage.recipientView.setContent(detailPage.autoBillDetail.data.payeeName);
            }

            // One currency symbol read here prefixes the amount, fee, VAT and total rows; the
            // points rows are always hidden for this record type.
            String symbol = MainApplication.getCurrencySymbol();

            detailPage.amountList.productAmount.content.setText(detailPage.getString(StringResources.ci_auto_withdraw_amount,
                symbol,
                CommonUtils.formatAmount(detailPage.autoBillDetail.data.payAmount)));
            detailPage.amountList.pointsUsed.setVisibility(View.GONE);
            detailPage.amountList.pointsEarned.setVisibility(View.GONE);
            detailPage.amountList.fee.content.setText(detailPage.getString(StringResources.ci_auto_fee,
                symbol,
                CommonUtils.formatAmount(detailPage.autoBillDetail.data.payFee)));
            detailPage.amountList.vat.content.setText(detailPage.getString(StringResources.ci_auto_vat,
                    symbol,
                    CommonUtils.formatAmount(detailPage.autoBillDetail.data.payVat)));

            detailPage.amountList.total.content.setText(detailPage.getString(StringResources.ci_auto_total_amount,
                symbol,
                CommonUtils.formatAmount(detailPage.autoBillDetail.data.totalAmount)));

            // The remark container is only ever made visible here; with an empty remark it keeps
            // whatever visibility the layout gave it.
            if (!TextUtils.isEmpty(detailPage.autoBillDetail.data.remark)) {
                detailPage.remarkView.setText(detailPage.getString(StringResources.ci_auto_reason, detailPage.autoBillDetail.data.remark));
                detailPage.remarkContainer.setVisibility(View.VISIBLE);
            }
            // This is the state array for the first two time-line items, read by
            // updateStatusItems. The default {"1","0"} with the pending title covers any payStatus
            // not matched below, leaving the second item visible but unlit with its existing text.
            String[] status = {"0", "0"};

            detailPage.titleArea.tradeState.setTextColor(Color.WHITE);
            detailPage.titleArea.tradeState.setText(detailPage.getString(StringResources.ci_auto_status_pending));

            // payStatus 3 keeps the pending title but shows the second item in gray with the
            // success hint.
            if (3 == detailPage.autoBillDetail.data.payStatus){
                status[0] = "1";
                status[1] = "0";
                detailPage.timeLineItem1.bottomLine.setVisibility(View.VISIBLE);
                detailPage.timeLineItem2.setVisibility(View.VISIBLE);
                detailPage.timeLineItem2.statusText.setTextColor(detailPage.getResources().getColor(CashInColors.text_color_gray3));
                detailPage.timeLineItem2.statusText.setText(StringResources.bill_detail_success_hint);
            }else if (1 == detailPage.autoBillDetail.data.payStatus){
                detailPage.titleArea.tradeState.setTextColor(Color.WHITE);
                detailPage.titleArea.tradeState.setText(detailPage.getString(StringResources.ci_auto_status_completed));
                status[0] = "1";
                status[1] = "-2";
                detailPage.timeLineItem1.bottomLine.setVisibility(View.GONE);

            } else if (2 == detailPage.autoBillDetail.data.payStatus){
                detailPage.titleArea.tradeState.setTextColor(Color.WHITE);
                detailPage.titleArea.tradeState.setText(detailPage.getString(StringResources.ci_auto_status_failed));
                status[0] = "1";
                status[1] = "-1";
                detailPage.timeLineItem1.bottomLine.setVisibility(View.VISIBLE);
                detailPage.timeLineItem2.setVisibility(View.VISIBLE);
                detailPage.timeLineItem2.statusText.setTextColor(detailPage.getResources().getColor(CashInColors.text_color_red));
                detailPage.timeLineItem2.statusText.setText(StringResources.bill_detail_fail_hint);
                detailPage.amountList.applyGrayColors();
                detailPage.billTypeView.setDisabledStyle();
            }
            else if (7 == detailPage.autoBillDetail.data.payStatus){
                    detailPage.titleArea.tradeState.setTextColor(Color.WHITE);
                    detailPage.titleArea.tradeState.setText(detailPage.getString(StringResources.ci_auto_status_closed));
                    status[0] = "1";
                    status[1] = "-1";
                    detailPage.timeLineItem1.bottomLine.setVisibility(View.VISIBLE);
                    detailPage.timeLineItem2.setVisibility(View.VISIBLE);
                    detailPage.timeLineItem2.statusText.setTextColor(detailPage.getResources().getColor(CashInColors.text_color_red));
                    detailPage.timeLineItem2.statusText.setText(StringResources.bill_detail_fail_hint);
                    detailPage.amountList.applyGrayColors();
                    detailPage.billTypeView.setDisabledStyle();
                }
            // This must come after the branches above, since it reads the array they fill.
            detailPage.updateStatusItems(status);

            // The first and third items show the create and completion times whatever the status.
            detailPage.timeLineItem1.timeText.setText(CommonUtils.formatDateTime(detailPage.autoBillDetail.data.createTime));
            detailPage.timeLineItem3.timeText.setText(CommonUtils.formatDateTime(detailPage.autoBillDetail.data.complateTime));
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        detailPage.addDisposable(d);
    }

    @Override
    public void onFailure(String errorMsg) {
        // The errorMsg argument is ignored; a fixed resource string is shown instead.
        ToastUtils.showShort(StringResources.get_bill_detail_fail);
    }
}
