/*
 * Fills the withdraw record detail screen from a BillDetail response. It stores the response on
 * the activity, then sets the title line and bank icon according to the payee account type. Next
 * it fills the times, reference number, amounts, points, fee and VAT, and the recipient and remark
 * rows. Last it sets the order status text and timeline, building a two-entry status array that it
 * passes to the activity's updateStatusItems. A failed request only shows a fixed toast.
 */
package app.cashin.callback;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.galviza.palmpay.cash_in.bean.BillDetail;
import com.blankj.utilcode.util.ToastUtils;

import app.base2.BaseObserver;

import app.base2.MainApplication;

import app.analytics.DisplayUtils;
import app.payment.display.AmountFormatter;

import app.util.CommonUtils;

import app.res.drawable.CashInColors;
import app.res.drawable.DrawableIds;
import app.res.drawable.StringResources;

import io.reactivex.disposables.Disposable;

public class BillDetailCallback extends BaseObserver {
  public final WithdrawRecordDetailActivity activity;

  public BillDetailCallback(WithdrawRecordDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSuccess(Object o) {
    BillDetail response = (BillDetail) o;
    // Stored before the null check, so a null response also replaces any earlier detail the
    // activity held; everything below reads the same object back through activity.billDetail.
    activity.billDetail = response;
    if (response != null && response.data != null) {
      int type = response.data.payeeAccountType;
      // Payee type 8 builds the title from bank code and mobile number, and types 5 and 6 build it
      // from bank name and account number; any other type leaves the title and icon untouched.
      if (type == 8) {
        String mobileNoFull = response.data.mobileNo;
        // Without a mobile number, the title keeps its previous text, but the bank icon below is
        // still loaded.
        if (!TextUtils.isEmpty(mobileNoFull)) {
          // Bank code followed by the formatted mobile number, whichever of them is present
          String accountText = activity.billDetail.data.bankCode;
          if (!TextUtils.isEmpty(accountText) && !TextUtils.isEmpty(mobileNoFull)) {
            accountText = accountText + AmountFormatter.formatPhoneNumber(mobileNoFull);
          } else if (TextUtils.isEmpty(accountText) || !TextUtils.isEmpty(mobileNoFull)) {
            if (TextUtils.isEmpty(accountText) && !TextUtils.isEmpty(mobileNoFull)) {
              accountText = AmountFormatter.formatPhoneNumber(mobileNoFull);
            } else {
              accountText = "";
            }
          }
          activity.titleArea.title.setText(activity.getString(StringResources.ci_auto_to_account,
                  accountText));
        }
        // The bank logo is cropped to a circle, with the withdraw detail drawable as the
        // placeholder while it loads.
        Glide.with(activity).load(activity.billDetail.data.bankUrl).apply(new RequestOptions().placeholder(DrawableIds.bill_withdraw_detail)
                .circleCrop()).into(activity.titleArea.icon);
      } else if (type == 5 || type == 6) {
        String bankAccNo = activity.billDetail.data.bankAccNo;
        if (!TextUtils.isEmpty(bankAccNo)) {
          // DisplayUtils.buildDisplayName combines bank name and account number into the text
          // placed in the account title string.
          activity.titleArea.title.setText(activity.getString(StringResources.ci_auto_to_account,
                  DisplayUtils.buildDisplayName(activity.billDetail.data.bankName, bankAccNo)));
        }
        Glide.with(activity).load(activity.billDetail.data.bankUrl).apply(new RequestOptions().placeholder(DrawableIds.bill_withdraw_detail)
                .circleCrop()).into(activity.titleArea.icon);
      }
      activity.createTimeView.setText(activity.getString(
              StringResources.ci_auto_translate_date, CommonUtils.formatDateTime(activity.billDetail.data.createTime)));
      activity.postedTimeView.setText(activity.getString(StringResources.ci_auto_post_date,
              CommonUtils.formatDateTime(activity.billDetail.data.successTime)));
      activity.orderNumberView.setText(activity.getString(
              StringResources.ci_auto_reference_num, activity.billDetail.data.orderNo));
      // The header amount and the total row both show businessAmount, while the withdraw amount
      // row shows totalAmount.
      activity.titleArea.tradeAmount.setText(activity.getString(StringResources.ci_auto_trade_amount,
              CommonUtils.formatAmount(activity.billDetail.data.businessAmount)));
      // TextUtils.isEmpty treats null as empty, so a missing payee name hides the recipient row.
      if (TextUtils.isEmpty(activity.billDetail.data.payeeName)) {
        activity.recipientView.setVisibility(View.GONE);
      } else {
        activity.recipientView.setVisibility(View.VISIBLE);
        activity.recipientView.setContent(activity.billDetail.data.payeeName);
      }
      // Read once and reused for the withdraw amount, fee, VAT and total rows.
      String currencySymbol = MainApplication.getCurrencySymbol();
      activity.amountList.productAmount.content.setText(activity.getString(StringResources.ci_auto_withdraw_amount,
              currencySymbol, CommonUtils.formatAmount(activity.billDetail.data.totalAmount)));
      activity.amountList.pointsUsed.content.setText(activity.getString(StringResources.ci_auto_point, String.valueOf(
              activity.billDetail.data.loyaltyPoint)));
      activity.amountList.pointsEarned.content.setText(activity.getString(StringResources.ci_auto_point, String.valueOf(
              activity.billDetail.data.returnPoint)));
      activity.amountList.fee.content.setText(activity.getString(StringResources.ci_auto_fee, currencySymbol,
              CommonUtils.formatAmount(activity.billDetail.data.payFee)));
      activity.amountList.vat.content.setText(activity.getString(StringResources.ci_auto_vat, currencySymbol,
              CommonUtils.formatAmount(activity.billDetail.data.vat)));
      activity.amountList.total.content.setText(activity.getString(
              StringResources.ci_auto_total_amount, currencySymbol,
              CommonUtils.formatAmount(activity.billDetail.data.businessAmount)));
      // The remark container is only made visible here; an empty remark leaves its visibility as
      // it was.
      if (!TextUtils.isEmpty(activity.billDetail.data.remark)) {
        activity.remarkView.setText(activity.getString(StringResources.ci_auto_reason, activity.billDetail.data.remark));
        activity.remarkContainer.setVisibility(View.VISIBLE);
      }
      // The default status pair is {"0", "0"} with the pending text. Any orderStatus that matches
      // no branch below keeps this pair and text; that includes null, because equals is called on
      // the literal.
      String[] status = new String[]{"0", "0"};
      activity.titleArea.tradeState.setTextColor(Color.WHITE);
      activity.titleArea.tradeState.setText(activity.getString(StringResources.ci_auto_status_pending));
      // For example, orderStatus "2" gives {"1", "0"}, keeps the pending text, and shows the
      // second timeline item with the success hint in gray.
      if ("1".equals(activity.billDetail.data.orderStatus) ||
              "2".equals(activity.billDetail.data.orderStatus)) {
        status[0] = "1";
        status[1] = "0";
        activity.timeLineItem1.bottomLine.setVisibility(View.VISIBLE);
        activity.timeLineItem2.setVisibility(View.VISIBLE);
        activity.timeLineItem2.statusText.setTextColor(activity.getResources().getColor(CashInColors.text_color_gray3));
        activity.timeLineItem2.statusText.setText(StringResources.bill_detail_success_hint);
      } else if ("3".equals(activity.billDetail.data.orderStatus)) {
        activity.titleArea.tradeState.setTextColor(Color.WHITE);
        activity.titleArea.tradeState.setText(activity.getString(StringResources.ci_auto_status_completed));
        status[0] = "1";
        status[1] = "-2";
        activity.timeLineItem1.bottomLine.setVisibility(View.GONE);
      }else if ("4".equals(activity.billDetail.data.orderStatus)) {
        activity.titleArea.tradeState.setTextColor(Color.WHITE);
        activity.titleArea.tradeState.setText(activity.getString(StringResources.ci_auto_status_failed));
        status[0] = "1";
        status[1] = "-1";
        activity.timeLineItem1.bottomLine.setVisibility(View.VISIBLE);
        activity.timeLineItem2.setVisibility(View.VISIBLE);
        activity.timeLineItem2.statusText.setTextColor(
                activity.getResources().getColor(CashInColors.text_color_red));
        activity.timeLineItem2.statusText.setText(StringResources.bill_detail_fail_hint);
        activity.amountList.applyGrayColors();
        activity.billTypeView.setDisabledStyle();
      }else if ("7".equals(activity.billDetail.data.orderStatus)) {
        activity.titleArea.tradeState.setTextColor(Color.WHITE);
        activity.titleArea.tradeState.setText(activity.getString(StringResources.ci_auto_status_closed));
        status[0] = "1";
        status[1] = "-1";
        activity.timeLineItem1.bottomLine.setVisibility(View.VISIBLE);
        activity.timeLineItem2.setVisibility(View.VISIBLE);
        activity.timeLineItem2.statusText.setTextColor(
                activity.getResources().getColor(CashInColors.text_color_red));
        activity.timeLineItem2.statusText.setText(StringResources.bill_detail_fail_hint);
        activity.amountList.applyGrayColors();
        activity.billTypeView.setDisabledStyle();
      }
      // Applied after every branch so the timeline reflects the chosen pair; the first and third
      // items then show the create and success times.
      activity.updateStatusItems(status);
      activity.timeLineItem1.timeText.setText(CommonUtils.formatDateTime(
              activity.billDetail.data.createTime));
      activity.timeLineItem3.timeText.setText(CommonUtils.formatDateTime(
              activity.billDetail.data.successTime));
    }
  }

  @Override
  public void onSubscribe(Disposable d) {
    activity.addDisposable(d);
  }

  @Override
  public void onFailure(String errorMsg) {
    // Any failure shows the same fixed message; errorMsg is not displayed.
    ToastUtils.showShort(StringResources.get_bill_detail_fail);
  }
}
