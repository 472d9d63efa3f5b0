/*
 * Renders a RecyclerView list of notification messages, where each row shows a date, a title,
 * optional notice text, a labelled detail line and a formatted amount or status word.
 * onBindViewHolder parses the row's JSON content with Gson into MsgContentBean and passes it to
 * ItemViewHolder.bindMessageContent. bindMessageContent fills the common fields, then dispatches
 * on the message type code through bindBusinessInfo; codes without a case there go to
 * bindLoanMessage, bindMerchantMessage and bindGeneralMessage, in that order. Each case parses the
 * nested businessInfo JSON into its own bean type and writes the amount, title, detail text and
 * view tags. Holders are reused, so binding first resets the text, colours and tags that
 * individual cases change. One Gson instance and one label map per adapter are shared by all of
 * its holders.
 */
package com.galviza.palmpay.ui.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.galviza.palmpartner.R;
import com.galviza.palmpay.bean.AutoDeductMsg;
import com.galviza.palmpay.bean.BulkDisbursementMsg;
import com.galviza.palmpay.bean.ChangeNameMsg;
import com.galviza.palmpay.bean.CommissionMsg;
import com.galviza.palmpay.bean.CompensateMsg;
import com.galviza.palmpay.bean.LuckyMoneyMsg;
import com.galviza.palmpay.bean.MerchantMsg;
import com.galviza.palmpay.bean.RefundMsg;
import com.galviza.palmpay.core.bean.PalmPayContact;
import com.galviza.palmpay.core.bean.message.BindBankCardMsg;
import com.galviza.palmpay.core.bean.message.BusinessInfoBean;
import com.galviza.palmpay.core.bean.message.GetMsgRsp;
import com.galviza.palmpay.core.bean.message.LoanBankCardMsgBean;
import com.galviza.palmpay.core.bean.message.LoanOpenAccountMsgBean;
import com.galviza.palmpay.core.bean.message.LoanOrderMsgBean;
import com.galviza.palmpay.core.bean.message.MoneyOrderBean;
import com.galviza.palmpay.core.bean.message.MsgContentBean;
import com.galviza.palmpay.core.bean.message.RaldaRelApplicationMsg;
import com.galviza.palmpay.core.bean.message.RaldaRelMsg;
import com.galviza.palmpay.core.bean.message.PointMessageBean;
import com.galviza.palmpay.core.bean.message.QuickTellerMessageInfoBean;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import app.base2.MainApplication;
import app.analytics.DisplayUtils;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Each item is a GetMsgRsp.DataBean.ListBean, and only its msgScene, content, createtime and title
 * are read here. Every row uses the same layout and the same holder class, whatever viewType the
 * RecyclerView passes.
 */
public class MessageListAdapter extends BaseRecyclerViewAdapter<GetMsgRsp.DataBean.ListBean> {

    /**
     * Creates the Gson instance that every holder of this adapter uses for parsing. It then fills
     * messageTypeLabels, which maps a message type code to the word shown before the detail line.
     * Binding only reads this map, so its contents stay as set here for the life of the adapter.
     */
    public MessageListAdapter(Context context) {
        super(context);
        gson = new Gson();
        UserPrefs.getInstance().getMemberId();
        if (messageTypeLabels == null) {
            messageTypeLabels = new HashMap<>();
        }
        // Lookups use exact string equality with MsgContentBean.messageType, so a code with extra
        // characters such as a trailing space finds no entry. For example, type "1000" gives
        // "Mobile number: " on mTextViewLine10, and its case writes the masked phone number beside
        // it on mTextViewLine11.
        messageTypeLabels.put("1000", "Mobile number");
        messageTypeLabels.put("1001", "Payment method");
        messageTypeLabels.put("1002", "Receiver");
        messageTypeLabels.put("1003", "Receiver");
        messageTypeLabels.put("1004", "Sender");
        messageTypeLabels.put("1005", "Receiver");
        messageTypeLabels.put("1007", "Sender");
        messageTypeLabels.put("1008", "Receiver");
        messageTypeLabels.put("1009", "Receiver");
        messageTypeLabels.put("1010", "Receiver");
        messageTypeLabels.put("1011", "Receiver");
        messageTypeLabels.put("1013", "Sender");
        messageTypeLabels.put("1015", "Payer");
        messageTypeLabels.put("1016", "Payer");
        messageTypeLabels.put("1017", "Requester");
        messageTypeLabels.put("1018", "Payer");
        messageTypeLabels.put("1019", "Payer");
        messageTypeLabels.put("1021", "Sender");
        messageTypeLabels.put("1022", "Sender");
        messageTypeLabels.put("1023", "Sender");
        messageTypeLabels.put("1024", "Receiver");
        messageTypeLabels.put("1025", "Receiver");
        messageTypeLabels.put("1026", "Requester");
        messageTypeLabels.put("1027", "Requester");
        messageTypeLabels.put("1029", "Payer");
        messageTypeLabels.put("1030", "Receiver");
        messageTypeLabels.put("1031", "Receiver");
        messageTypeLabels.put("1032", "Invitee");
        messageTypeLabels.put("1033", "Payer");
        messageTypeLabels.put("1034", "Invitee");
        // The case for 1035 writes the fixed text "Group reward" as the detail, so the row reads
        // "Reward terms: Group reward".
        messageTypeLabels.put("1035", "Reward terms");
        messageTypeLabels.put("1036", "Mobile number");
        messageTypeLabels.put("1037", "Mobile number");
        messageTypeLabels.put("1038", "Receiver");
        messageTypeLabels.put("1039", "Payment method");
        messageTypeLabels.put("1040", "Receiver");
        messageTypeLabels.put("1041", "Receiver");
        messageTypeLabels.put("1042", "Receiver");
        messageTypeLabels.put("1043", "Receiver");
        messageTypeLabels.put("1044", "Receiver");
        messageTypeLabels.put("1045", "Receiver");
        messageTypeLabels.put("1046", "Mobile number");
        messageTypeLabels.put("1047", "Receiver");
        messageTypeLabels.put("1048", "Sender");
        messageTypeLabels.put("1049", "Mobile number");
        messageTypeLabels.put("1050", "Sender");
        // Codes 1051, 1052 and 1054 have no case in bindBusinessInfo, bindLoanMessage or
        // bindMerchantMessage. They reach the refund case in bindGeneralMessage, which writes the
        // app name after this label.
        messageTypeLabels.put("1051", "Platform");
        messageTypeLabels.put("1052", "Platform");
        messageTypeLabels.put("1053", "Sender");
        messageTypeLabels.put("1054", "Platform");
        // Codes 1100 to 1108 reach bindLoanMessage through the default branch of bindBusinessInfo.
        // Code 1107 has an empty case there, so its detail line stays blank after the label.
        messageTypeLabels.put("1100", "Applicant");
        messageTypeLabels.put("1101", "Applicant");
        messageTypeLabels.put("1102", "Applicant");
        messageTypeLabels.put("1103", "Applicant");
        messageTypeLabels.put("1104", "Applicant");
        messageTypeLabels.put("1105", "Applicant");
        messageTypeLabels.put("1106", "Applicant");
        messageTypeLabels.put("1107", "Applicant");
        messageTypeLabels.put("1108", "Applicant");
        messageTypeLabels.put("1109", "Payer");
        messageTypeLabels.put("1110", "Payer");
        messageTypeLabels.put("1111", "Payer");
        messageTypeLabels.put("1112", "Payer");
        messageTypeLabels.put("1113", "Payer");
        // Codes 1114 to 1128 and 1133 to 1135 are bound by bindQuickTellerMessage, which writes
        // billerName after this label.
        messageTypeLabels.put("1114", "Biller");
        messageTypeLabels.put("1115", "Biller");
        messageTypeLabels.put("1116", "Biller");
        messageTypeLabels.put("1117", "Biller");
        messageTypeLabels.put("1118", "Biller");
        messageTypeLabels.put("1119", "Biller");
        messageTypeLabels.put("1120", "Biller");
        messageTypeLabels.put("1121", "Biller");
        messageTypeLabels.put("1122", "Biller");
        messageTypeLabels.put("1123", "Biller");
        messageTypeLabels.put("1124", "Biller");
        messageTypeLabels.put("1125", "Biller");
        messageTypeLabels.put("1126", "Biller");
        messageTypeLabels.put("1127", "Biller");
        messageTypeLabels.put("1128", "Biller");
        // Codes 1129 and 1130 share the loan-order case with 1108, which shows a gray amount and
        // the nickname from LoanOrderMsgBean.
        messageTypeLabels.put("1129", "Applicant");
        messageTypeLabels.put("1130", "Applicant");
        messageTypeLabels.put("1133", "Biller");
        messageTypeLabels.put("1134", "Biller");
        messageTypeLabels.put("1135", "Biller");
        // Code 1200 shows the fixed detail "Incentive rewards" after this label.
        messageTypeLabels.put("1200", "Reward terms");
        messageTypeLabels.put("1201", "Inviter");
        messageTypeLabels.put("1202", "Invitee");
        messageTypeLabels.put("1203", "Inviter");
        messageTypeLabels.put("1204", "Invitee");
        // Codes 1205 to 1216 are split across two binders. 1205, 1207, 1209, 1211, 1213 and 1214
        // are handled in bindMerchantMessage, and the others are handled in bindBusinessInfo.
        // Every one of these cases writes the app name as the detail.
        messageTypeLabels.put("1205", "Platform");
        messageTypeLabels.put("1206", "Platform");
        messageTypeLabels.put("1207", "Platform");
        messageTypeLabels.put("1208", "Platform");
        messageTypeLabels.put("1209", "Platform");
        messageTypeLabels.put("1210", "Platform");
        messageTypeLabels.put("1211", "Platform");
        messageTypeLabels.put("1212", "Platform");
        messageTypeLabels.put("1213", "Platform");
        messageTypeLabels.put("1214", "Platform");
        messageTypeLabels.put("1215", "Platform");
        messageTypeLabels.put("1216", "Platform");
        messageTypeLabels.put("1301", "Applicant");
        messageTypeLabels.put("1302", "Applicant");
        messageTypeLabels.put("1303", "Applicant");
        messageTypeLabels.put("1304", "Applicant");
        messageTypeLabels.put("1305", "Applicant");
        messageTypeLabels.put("1306", "Applicant");
        // Codes 1314 and 1315 go to bindAccountUpdate, which writes the current user's nickname
        // after this label.
        messageTypeLabels.put("1314", "PalmPay user");
        messageTypeLabels.put("1315", "Receiver");
        // The labels for codes 1400 to 1417 match the flags passed to bindRaldaRelMessage. Each
        // "Customer" code is bound with isToCustomer true, so customerNickname follows the label.
        // Each "Supporter" code is bound with false, so agentNickname follows it.
        messageTypeLabels.put("1400", "Customer");
        messageTypeLabels.put("1401", "Customer");
        messageTypeLabels.put("1402", "Supporter");
        messageTypeLabels.put("1403", "Supporter");
        messageTypeLabels.put("1404", "Customer");
        messageTypeLabels.put("1405", "Customer");
        messageTypeLabels.put("1406", "Supporter");
        messageTypeLabels.put("1407", "Supporter");
        messageTypeLabels.put("1408", "Customer");
        messageTypeLabels.put("1409", "Customer");
        messageTypeLabels.put("1410", "Customer");
        messageTypeLabels.put("1411", "Customer");
        messageTypeLabels.put("1412", "Supporter");
        messageTypeLabels.put("1413", "Supporter");
        messageTypeLabels.put("1414", "Customer");
        messageTypeLabels.put("1415", "Customer");
        messageTypeLabels.put("1416", "Supporter");
        messageTypeLabels.put("1417", "Supporter");
        // Codes 1418 and 1419 write the applicant field of RaldaRelApplicationMsg after this
        // label.
        messageTypeLabels.put("1418", "Applicant");
        messageTypeLabels.put("1419", "Applicant");
        messageTypeLabels.put("1423", "Customer");
        messageTypeLabels.put("1424", "Customer");
        messageTypeLabels.put("1425", "Applicant");
        // Code 1426 has a label, but none of the four binders has a case for it. All three default
        // binders return false for it, so bindMessageContent only tries to set the order tag from
        // orderId or orderNo.
        messageTypeLabels.put("1426", "Applicant");
        // The "Merchant" codes are bound from MerchantMsg or AutoDeductMsg, and merchantName is
        // written after this label.
        messageTypeLabels.put("1500", "Merchant");
        messageTypeLabels.put("1501", "Merchant");
        messageTypeLabels.put("1502", "Merchant");
        messageTypeLabels.put("1503", "Merchant");
        messageTypeLabels.put("1504", "Merchant");
        messageTypeLabels.put("1506", "Merchant");
        messageTypeLabels.put("1507", "Merchant");
        messageTypeLabels.put("1508", "Merchant");
        messageTypeLabels.put("1509", "Merchant");
        messageTypeLabels.put("1510", "Merchant");
        // The lucky-money cases for 1512 and 1513 write the numeric quantity after this label, for
        // example "Quantity: 5".
        messageTypeLabels.put("1512", "Quantity");
        messageTypeLabels.put("1513", "Quantity");
        messageTypeLabels.put("1514", "Platform");
        messageTypeLabels.put("1515", "Sender");
        messageTypeLabels.put("1516", "Platform");
        // Code 1602 is bound by the compensation case, which writes the app name after this label
        // rather than a sender.
        messageTypeLabels.put("1602", "Sender");
        messageTypeLabels.put("1603", "Reward terms");
        // Codes 1700 and 1701 write the contact alias after this label and also set the message
        // type tag on the row.
        messageTypeLabels.put("1700", "PalmPay user");
        messageTypeLabels.put("1701", "PalmPay user");
    }

    /**
     * Every ItemViewHolder constructor overwrites this field with the member id read from
     * UserPrefs at that moment. It therefore holds the id seen when the most recently created
     * holder was built.
     */
    public String mCachedUserId;
    /**
     * Keyed by message type code. bindMessageContent reads it to build the "label: " prefix.
     */
    public HashMap<String, String> messageTypeLabels = new HashMap<>();
    /**
     * One parser for the adapter, used by onBindViewHolder and by every holder's bean getters.
     */
    public Gson gson;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // With a null parent, the inflated root carries no layout params from the XML.
        // RecyclerView gives it default params when it is attached.
        View view = View.inflate(context, R.layout.layout_message_list_item, null);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // dataList and context come from BaseRecyclerViewAdapter. position is assumed to be within
        // dataList.
        GetMsgRsp.DataBean.ListBean message = dataList.get(position);
        // This cast holds because onCreateViewHolder returns an ItemViewHolder for every viewType.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        String messageType = message.msgScene;
        String noticeMsgContent = message.content;
        // Rows with an empty scene or content clear the date, title, amount, detail line and tags,
        // then return, so a reused holder keeps nothing from the item it showed last. Only
        // msgScene is checked here; the switches further down use messageType from the parsed
        // content instead.
        if (TextUtils.isEmpty(messageType) || TextUtils.isEmpty(noticeMsgContent)) {
            itemViewHolder.mTextViewDate.setText("");
            itemViewHolder.mTextViewTitle.setText("");
            itemViewHolder.mTextViewAmount.setText("");
            itemViewHolder.mTextViewLine11.setText("");
            itemViewHolder.itemView.setTag(R.id.tag_message_type, null);
            itemViewHolder.itemView.setTag(R.id.tag_extra_data, null);
            itemViewHolder.itemView.setTag(R.id.tag_order_number, null);
            itemViewHolder.itemView.setTag(R.id.tag_trans_type, null);
            itemViewHolder.itemView.setTag(R.id.tag_link_url, null);
            return;
        }

        // createtime is read as epoch milliseconds and formatted with the holder's own pattern:
        // 24-hour time, a comma, abbreviated month, two-digit day and four-digit year.
        itemViewHolder.mTextViewDate.setText(TimeUtils.millis2String(message.createtime, itemViewHolder.dateFormat));

        // Several cases recolour mTextViewAmount (gray or black for status words). Resetting it to
        // purple here keeps a reused holder from showing the previous row's colour.
        itemViewHolder.mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_purple));
        // The detail, title and amount are blanked before parsing. If the JSON fails to parse, or
        // a case's bean is null, the row shows blanks instead of values left from the row this
        // holder last displayed.
        itemViewHolder.mTextViewLine11.setText("");

        itemViewHolder.mTextViewTitle.setText("");
        itemViewHolder.mTextViewAmount.setText("");
        try {
            // Gson throws on malformed JSON, and the catch below only logs. In that case the row
            // keeps the date and the blanks set above.
            MsgContentBean messageContent = gson.fromJson(noticeMsgContent, MsgContentBean.class);
            // The title falls back in this order: a non-empty title inside the business bean wins,
            // then the title in the content JSON, then the list item's title, then noticeMsg
            // (applied in bindMessageContent).
            if (messageContent != null && TextUtils.isEmpty(messageContent.title)) {
                messageContent.title = message.title;
            }
            // Exceptions thrown while binding, including ones from maskPhoneNumber or from
            // unboxing a null amount, also end in the catch below. The views are then left as far
            // as the binding got.
            itemViewHolder.bindMessageContent(messageContent);
        } catch (Exception e) {
            Log.e("MessageListAdapter", "update: ", e);
        }

    }

    /**
     * Static, so the holder methods call it for their Log.e tag.
     */
    public static String getLogTag() {
        return "MessageListAdapter";
    }

    /**
     * An inner class, so every holder reads the enclosing adapter's gson, context and
     * messageTypeLabels.
     */
    public class ItemViewHolder extends BaseRecyclerViewAdapter<GetMsgRsp.DataBean.ListBean>.BaseViewHolder {

        @BindView(R.id.textViewDate)
        public TextView mTextViewDate;
        @BindView(R.id.textViewTitle)
        public TextView mTextViewTitle;
        @BindView(R.id.viewLine1)
        public View mViewLine1;
        @BindView(R.id.textViewMessage)
        public TextView mTextViewMessage;
        @BindView(R.id.textViewLine10)
        public TextView mTextViewLine10;
        @BindView(R.id.textViewLine11)
        public TextView mTextViewLine11;
        @BindView(R.id.textViewAmount)
        public TextView mTextViewAmount;

        /**
         * This field hides the itemView field inherited from RecyclerView.ViewHolder. The
         * constructor assigns the same view, so both names refer to one object.
         */
        public View itemView;
        /**
         * Each holder has its own formatter, built with the device's default locale when the
         * holder is created, so month names follow that locale.
         */
        public final DateFormat dateFormat = new SimpleDateFormat("HH:mm, MMM dd, yyyy");

        public ItemViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            // Binding must happen before any @BindView field is used. The font call below would
            // fail on a null mTextViewAmount if the order were reversed.
            ButterKnife.bind(this, itemView);
            // Clicks go through the holder's clickListener to the adapter's
            // itemViewOnClickListener, which is read at click time.
            itemView.setOnClickListener(clickListener);
            // This runs once per holder creation, not per bind. The shared adapter field ends up
            // with the value read by the latest holder.
            mCachedUserId = UserPrefs.getInstance().getMemberId();

            // The typeface is set once here, and no bind path changes it, so it survives
            // recycling.
            CommonUtils.setFontFromAsset(mTextViewAmount, "fonts/Atilla_Bold.ttf");

        }

        /**
         * Returns false without touching any view when the content bean or its messageType is
         * missing. The row then keeps what onBindViewHolder wrote. Otherwise it returns the result
         * of bindBusinessInfo.
         */
        public final boolean bindMessageContent(MsgContentBean messageContent) {
            if (messageContent == null) {
                return false;
            }
            String messageType = messageContent.messageType;
            if (TextUtils.isEmpty(messageType)) {
                return false;
            }

            getLogTag();

            // An empty title makes noticeMsg appear both as the title and in mTextViewMessage
            // below.
            if (TextUtils.isEmpty(messageContent.title)) {
                mTextViewTitle.setText(messageContent.noticeMsg);
            } else {
                mTextViewTitle.setText(messageContent.title);
            }

            // GONE removes the message view from the layout, so rows without notice text collapse.
            // VISIBLE must be set again on reuse because an earlier row may have hidden it.
            if (TextUtils.isEmpty(messageContent.noticeMsg)) {
                mTextViewMessage.setVisibility(View.GONE);
            } else {
                mTextViewMessage.setVisibility(View.VISIBLE);
                mTextViewMessage.setText(messageContent.noticeMsg);
            }

            // The three tags that only some cases set are cleared first, so a recycled row cannot
            // carry the previous row's order number, contact or type marker.
            itemView.setTag(R.id.tag_message_type, null);
            itemView.setTag(R.id.tag_extra_data, null);
            itemView.setTag(R.id.tag_order_number, null);

            // transType and linkUrl are stored on every bound row. The 1418 and 1419 cases later
            // overwrite the trans type tag with "".
            itemView.setTag(R.id.tag_trans_type, messageContent.transType);
            itemView.setTag(R.id.tag_link_url, messageContent.linkUrl);

            mViewLine1.setVisibility(View.GONE);
            // get returns null for codes that have no entry, such as 1020. TextUtils.isEmpty
            // treats that null the same as an empty label.
            String label = messageTypeLabels != null ? messageTypeLabels.get(messageType) : "";
            // Fall back to the platform name when no label is known for the type
            mTextViewLine10.setText((TextUtils.isEmpty(label) ? "PalmPay" : label) + ": ");
            // This reset is needed because bindQuickTellerMessage turns the detail gray for some
            // biller codes, and the holder may be reused for another type.
            mTextViewLine11.setTextColor(context.getResources().getColor(R.color.text_color_black));

            String businessInfo = "";
            // Every backslash character is removed before the nested JSON is parsed. For example,
            // {\"orderId\":\"A1\"} becomes {"orderId":"A1"}. This also strips backslashes that
            // belong inside string values.
            if (!TextUtils.isEmpty(messageContent.businessInfo)) {
                try {
                    businessInfo = messageContent.businessInfo.replace("\\", "");
                } catch (Exception e) {
                    Log.e(getLogTag(), "getBusinessInfoJson: ", e);
                }
            }
            // The result is false only when businessInfo is empty or no binder has a case for the
            // code. A case whose bean failed to parse still counts as bound.
            boolean bindSuccess = bindBusinessInfo(messageType, businessInfo);
            if (!bindSuccess) {
                // Fallback for unbound rows: orderId is preferred over orderNo. For an empty
                // businessInfo, both lookups fail to parse and return "", so no tag is set.
                String orderId = optJsonString(businessInfo, "orderId");
                String orderNo = optJsonString(businessInfo, "orderNo");
                if (!TextUtils.isEmpty(orderId)) {
                    itemView.setTag(R.id.tag_order_number, orderId);
                } else if (!TextUtils.isEmpty(orderNo)) {
                    itemView.setTag(R.id.tag_order_number, orderNo);
                }
            }

            return bindSuccess;
        }

        /**
         * Switches on the type code. Each explicit case parses businessInfo into a bean and, when
         * it is non-null, writes the amount, optional title, order tag and detail line. Codes
         * without a case go to the three category binders.
         */
        public final boolean bindBusinessInfo(String messageType, String businessInfo) {

            // An empty payload returns false before any parsing, which sends bindMessageContent to
            // its order-tag fallback.
            if (TextUtils.isEmpty(businessInfo)) {
                return false;
            }

            // Only the default branch can change this. Explicit cases return true even when their
            // bean parses to null and nothing is written.
            boolean bindSuccess = true;
            getLogTag();

            switch (messageType) {
                // Codes 1000 and 1046 use BusinessInfoBean. The amount comes from payAmount and
                // the order tag from orderNo.
                case "1000":
                case "1046": {
                    BusinessInfoBean bean = getBusinessInfoBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.payAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderNo);
                    // maskPhoneNumber returns an empty or null phone unchanged, and a null passed
                    // to setText shows as blank.
                    mTextViewLine11.setText(maskPhoneNumber(bean.phone));
                    break;
                }
                // Code 1001 shows amount rather than payAmount and describes the payer's account.
                case "1001": {
                    BusinessInfoBean bean = getBusinessInfoBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.amount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderNo);
                    // StringUtils.null2Length0 turns a null bank name into "" before it is
                    // combined with payerNo.
                    String payerInfo = DisplayUtils.buildDisplayName(StringUtils.null2Length0(bean.bankName), bean.payerNo);
                    // When isTanzania() is true, or the combined text is empty, the account type
                    // chooses a generic string resource. Type 6 selects main_bank_account, 8 or 13
                    // selects main_mobile_wallet, and 5 or 12 selects main_bank_card. Any other
                    // type keeps the combined text, even if it is empty.
                    if (MainApplication.isTanzania() || TextUtils.isEmpty(payerInfo)) {
                        if (bean.payerAccountType == 6) {
                            payerInfo = context.getResources().getString(R.string.main_bank_account);
                        } else if (bean.payerAccountType == 8 || bean.payerAccountType == 13) {
                            payerInfo = context.getResources().getString(R.string.main_mobile_wallet);
                        } else if (bean.payerAccountType == 5 || bean.payerAccountType == 12) {
                            payerInfo = context.getResources().getString(R.string.main_bank_card);
                        }
                    }
                    mTextViewLine11.setText(payerInfo);
                    break;
                }
                // Code 1002 uses MoneyOrderBean. It takes its order tag from orderId rather than
                // orderNo and shows the recipient chosen by getRecipientDisplayName.
                case "1002": {
                    MoneyOrderBean moneyOrderBean = getMoneyOrderBean(businessInfo);
                    if (moneyOrderBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(moneyOrderBean.payAmount));
                    if (!TextUtils.isEmpty(moneyOrderBean.title)) {
                        mTextViewTitle.setText(moneyOrderBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, moneyOrderBean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(moneyOrderBean));
                    break;
                }
                // Code 1003 shows the recipient bank name combined with the recipient bank account
                // instead of a person's name.
                case "1003": {
                    MoneyOrderBean orderBean = getMoneyOrderBean(businessInfo);
                    if (orderBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(orderBean.payAmount));
                    if (!TextUtils.isEmpty(orderBean.title)) {
                        mTextViewTitle.setText(orderBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, orderBean.orderId);
                    String accountBank = orderBean.recipientBankAccount;
                    String bankName = DisplayUtils.buildDisplayName(StringUtils.null2Length0(orderBean.recipientBankName), accountBank);
                    mTextViewLine11.setText(bankName);
                    break;
                }
                // Codes 1004, 1007, 1013, 1016, 1022 and 1023 show recipientAmount with the
                // sender's display name. The payer-side cases show payAmount with the recipient
                // instead.
                case "1004": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.recipientAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    // getSenderDisplayName already returns "" for missing data, so null2Length0
                    // changes nothing here.
                    String displayName = StringUtils.null2Length0(getSenderDisplayName(bean));
                    mTextViewLine11.setText(displayName);
                    break;
                }
                case "1005": {
                    BusinessInfoBean payBillBusinessInfoBean = getBusinessInfoBean(businessInfo);
                    if (payBillBusinessInfoBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(payBillBusinessInfoBean.payAmount));
                    if (!TextUtils.isEmpty(payBillBusinessInfoBean.title)) {
                        mTextViewTitle.setText(payBillBusinessInfoBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, payBillBusinessInfoBean.orderNo);
                    String collectInfo = DisplayUtils.buildDisplayName(StringUtils.null2Length0(payBillBusinessInfoBean.bankName), payBillBusinessInfoBean.collectNo);
                    if (MainApplication.isTanzania() || TextUtils.isEmpty(collectInfo)) {
                        if (payBillBusinessInfoBean.payeeAccountType == 6) {
                            collectInfo = context.getResources().getString(R.string.main_bank_account);
                        } else if (payBillBusinessInfoBean.payeeAccountType == 8 || payBillBusinessInfoBean.payeeAccountType == 13) {
                            collectInfo = context.getResources().getString(R.string.main_mobile_wallet);
                        } else if (payBillBusinessInfoBean.payeeAccountType == 5 || payBillBusinessInfoBean.payeeAccountType == 12) {
                            collectInfo = context.getResources().getString(R.string.main_bank_card);
                        }
                    }
                    mTextViewLine11.setText(collectInfo);
                    break;
                }
                case "1007": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.recipientAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                // Cases 1008 to 1011, 1024, 1053 and 1025 bind exactly like 1002: payAmount, then
                // the orderId tag, then the recipient display name.
                case "1008": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.payAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(bean));
                    break;
                }
                case "1009": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.payAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(bean));
                    break;
                }
                case "1010": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.payAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(bean));
                    break;
                }
                case "1011": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.payAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(bean));
                    break;
                }
                case "1013": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.recipientAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                // Codes 1015, 1018, 1019 and 1021 take the amount field, not recipientAmount, and
                // pair it with the sender's display name.
                case "1015": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.amount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                case "1016": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.recipientAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                // Codes 1017, 1026 and 1027 take the amount field and pair it with the recipient's
                // display name.
                case "1017": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.amount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(bean));
                    break;
                }
                case "1018": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.amount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                case "1019": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.amount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                // Code 1020 has no entry in messageTypeLabels, so its label line uses the fallback
                // name.
                case "1020": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    // longValue() unboxes amount. A null amount throws here, which is caught by
                    // onBindViewHolder after the previous lines have been written.
                    mTextViewAmount.setText(formatAmountGray(bean.amount.longValue()));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                case "1021": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.amount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                case "1022": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.recipientAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                case "1023": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.recipientAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getSenderDisplayName(bean));
                    break;
                }
                case "1024":
                case "1053": {
                    MoneyOrderBean multiCaseMoneyOrderBean = getMoneyOrderBean(businessInfo);
                    if (multiCaseMoneyOrderBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(multiCaseMoneyOrderBean.payAmount));
                    if (!TextUtils.isEmpty(multiCaseMoneyOrderBean.title)) {
                        mTextViewTitle.setText(multiCaseMoneyOrderBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, multiCaseMoneyOrderBean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(multiCaseMoneyOrderBean));
                    break;
                }
                case "1025": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.payAmount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(bean));
                    break;
                }
                case "1026": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.amount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(bean));
                    break;
                }
                case "1027": {
                    MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.amount));
                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bean.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(bean));
                    break;
                }
                // Code 1029 prefers counterpartyName, and falls back to the masked phone when that
                // name is empty.
                case "1029": {
                    BusinessInfoBean bean = getBusinessInfoBean(businessInfo);
                    if (bean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bean.amount));

                    if (!TextUtils.isEmpty(bean.title)) {
                        mTextViewTitle.setText(bean.title);
                    }

                    // The pattern must match the whole string. For example, "08031234567" is
                    // masked, while "Shop 7" contains a letter and is shown as it is.
                    if (TextUtils.isEmpty(bean.counterpartyName)) {
                        mTextViewLine11.setText(maskPhoneNumber(bean.phone));
                    } else {
                        // Purely numeric counterparty names are phone numbers and get masked
                        if (Pattern.matches("[0-9]*", bean.counterpartyName)) {
                            mTextViewLine11.setText(maskPhoneNumber(bean.counterpartyName));
                        } else {
                            mTextViewLine11.setText(bean.counterpartyName);
                        }
                    }
                    break;
                }
                // Code 1030 shows a gray amount with the recipient bank name and account, like
                // 1003 but in gray.
                case "1030": {
                    MoneyOrderBean feeMoneyOrder = getMoneyOrderBean(businessInfo);
                    if (feeMoneyOrder == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmountGray(feeMoneyOrder.amount.longValue()));
                    if (!TextUtils.isEmpty(feeMoneyOrder.title)) {
                        mTextViewTitle.setText(feeMoneyOrder.title);
                    }
                    itemView.setTag(R.id.tag_order_number, feeMoneyOrder.orderId);
                    String accountBankX = feeMoneyOrder.recipientBankAccount;
                    String bankNameX = DisplayUtils.buildDisplayName(StringUtils.null2Length0(feeMoneyOrder.recipientBankName), accountBankX);
                    mTextViewLine11.setText(bankNameX);
                    break;
                }
                // Code 1031 uses the payee-side fields (collectNo, payeeAccountType) with the same
                // account-type override as 1005, but shows the amount in gray.
                case "1031": {
                    BusinessInfoBean exchangePointResultBean = getBusinessInfoBean(businessInfo);
                    if (exchangePointResultBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmountGray(exchangePointResultBean.amount));
                    if (!TextUtils.isEmpty(exchangePointResultBean.title)) {
                        mTextViewTitle.setText(exchangePointResultBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, exchangePointResultBean.orderNo);
                    String accountBankNo = DisplayUtils.buildDisplayName(StringUtils.null2Length0(exchangePointResultBean.bankName), exchangePointResultBean.collectNo);
                    if (MainApplication.isTanzania() || TextUtils.isEmpty(accountBankNo)) {
                        if (exchangePointResultBean.payeeAccountType == 6) {
                            accountBankNo = context.getResources().getString(R.string.main_bank_account);
                        } else if (exchangePointResultBean.payeeAccountType == 8 || exchangePointResultBean.payeeAccountType == 13) {
                            accountBankNo = context.getResources().getString(R.string.main_mobile_wallet);
                        } else if (exchangePointResultBean.payeeAccountType == 5 || exchangePointResultBean.payeeAccountType == 12) {
                            accountBankNo = context.getResources().getString(R.string.main_bank_card);
                        }
                    }
                    mTextViewLine11.setText(accountBankNo);
                    break;
                }
                // These point codes set no order tag. Because bindSuccess stays true, the
                // orderId/orderNo fallback in bindMessageContent does not run, so these rows never
                // carry an order number.
                case "1032":
                case "1033":
                case "1034":
                case "1201":
                case "1202":
                case "1203":
                case "1204": {
                    PointMessageBean pointBean = getPointMessageBean(businessInfo);
                    if (pointBean == null) {
                        break;
                    }
                    // Point amounts are shown as the raw number after "P ", with no currency
                    // formatting.
                    mTextViewAmount.setText(formatPointAmount(pointBean.amount));
                    if (!TextUtils.isEmpty(pointBean.title)) {
                        mTextViewTitle.setText(pointBean.title);
                    }
                    mTextViewLine11.setText(pointBean.nickName);
                    break;
                }
                // Code 1200 has the same point layout as the group above, but with fixed detail
                // text instead of a nickname.
                case "1200": {
                    PointMessageBean pointMessageBean = getPointMessageBean(businessInfo);
                    if (pointMessageBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatPointAmount(pointMessageBean.amount));
                    if (!TextUtils.isEmpty(pointMessageBean.title)) {
                        mTextViewTitle.setText(pointMessageBean.title);
                    }
                    mTextViewLine11.setText("Incentive rewards");
                    break;
                }
                // AppUtils.getAppName returns the application's label, so these rows read
                // "Platform: " followed by the app label.
                case "1206":
                case "1208":
                case "1210":
                case "1212":
                case "1215":
                case "1216": {
                    PointMessageBean rewardsBean = getPointMessageBean(businessInfo);
                    if (rewardsBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatPointAmount(rewardsBean.amount));
                    if (!TextUtils.isEmpty(rewardsBean.title)) {
                        mTextViewTitle.setText(rewardsBean.title);
                    }
                    mTextViewLine11.setText(AppUtils.getAppName());
                    break;
                }
                case "1035": {
                    PointMessageBean pointMerchantTeamBean = getPointMessageBean(businessInfo);
                    if (pointMerchantTeamBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatPointAmount(pointMerchantTeamBean.amount));
                    if (!TextUtils.isEmpty(pointMerchantTeamBean.title)) {
                        mTextViewTitle.setText(pointMerchantTeamBean.title);
                    }
                    mTextViewLine11.setText("Group reward");
                    break;
                }
                // Codes 1036, 1037 and 1049 show a gray amount with the masked phone. They differ
                // from 1000 in the colour and in using amount instead of payAmount.
                case "1036":
                case "1037":
                case "1049": {
                    BusinessInfoBean feeBean = getBusinessInfoBean(businessInfo);
                    if (feeBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmountGray(feeBean.amount));
                    if (!TextUtils.isEmpty(feeBean.title)) {
                        mTextViewTitle.setText(feeBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, feeBean.orderNo);
                    mTextViewLine11.setText(maskPhoneNumber(feeBean.phone));
                    break;
                }
                // Code 1038 binds exactly like 1030 under a different code.
                case "1038": {
                    MoneyOrderBean exchangeOrderBean = getMoneyOrderBean(businessInfo);
                    if (exchangeOrderBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmountGray(exchangeOrderBean.amount.longValue()));
                    if (!TextUtils.isEmpty(exchangeOrderBean.title)) {
                        mTextViewTitle.setText(exchangeOrderBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, exchangeOrderBean.orderId);
                    String exchangeAccountBank = exchangeOrderBean.recipientBankAccount;
                    String exchangeBankName = DisplayUtils.buildDisplayName(StringUtils.null2Length0(exchangeOrderBean.recipientBankName), exchangeAccountBank);
                    mTextViewLine11.setText(exchangeBankName);
                    break;
                }
                // Code 1039 uses the payer-side fields with the same account-type override as
                // 1001, but shows the amount in gray.
                case "1039": {
                    BusinessInfoBean pointToWalletResultBean = getBusinessInfoBean(businessInfo);
                    if (pointToWalletResultBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmountGray(pointToWalletResultBean.amount));
                    if (!TextUtils.isEmpty(pointToWalletResultBean.title)) {
                        mTextViewTitle.setText(pointToWalletResultBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, pointToWalletResultBean.orderNo);
                    String accountBanksaNo = DisplayUtils.buildDisplayName(StringUtils.null2Length0(pointToWalletResultBean.bankName), pointToWalletResultBean.payerNo);
                    if (MainApplication.isTanzania() || TextUtils.isEmpty(accountBanksaNo)) {
                        if (pointToWalletResultBean.payerAccountType == 6) {
                            accountBanksaNo = context.getResources().getString(R.string.main_bank_account);
                        } else if (pointToWalletResultBean.payerAccountType == 8 || pointToWalletResultBean.payerAccountType == 13) {
                            accountBanksaNo = context.getResources().getString(R.string.main_mobile_wallet);
                        } else if (pointToWalletResultBean.payerAccountType == 5 || pointToWalletResultBean.payerAccountType == 12) {
                            accountBanksaNo = context.getResources().getString(R.string.main_bank_card);
                        }
                    }
                    mTextViewLine11.setText(accountBanksaNo);
                    break;
                }
                // Code 1040 shows a gray amount with the recipient display name.
                case "1040": {
                    MoneyOrderBean reportOrder = getMoneyOrderBean(businessInfo);
                    if (reportOrder == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmountGray(reportOrder.amount.longValue()));
                    if (!TextUtils.isEmpty(reportOrder.title)) {
                        mTextViewTitle.setText(reportOrder.title);
                    }
                    itemView.setTag(R.id.tag_order_number, reportOrder.orderId);
                    mTextViewLine11.setText(getRecipientDisplayName(reportOrder));
                    break;
                }
                // Codes 1041 and 1042 write the fixed mobile-wallet string as the detail. They
                // differ only in the amount colour.
                case "1041": {
                    BusinessInfoBean bankBean = getBusinessInfoBean(businessInfo);
                    if (bankBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bankBean.amount));
                    if (!TextUtils.isEmpty(bankBean.title)) {
                        mTextViewTitle.setText(bankBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bankBean.orderNo);
                    String walletAccount = context.getResources().getString(R.string.main_mobile_wallet);
                    mTextViewLine11.setText(walletAccount);
                    break;
                }
                case "1042": {
                    BusinessInfoBean bankBean = getBusinessInfoBean(businessInfo);
                    if (bankBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmountGray(bankBean.amount));
                    if (!TextUtils.isEmpty(bankBean.title)) {
                        mTextViewTitle.setText(bankBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bankBean.orderNo);
                    String walletAccount = context.getResources().getString(R.string.main_mobile_wallet);
                    mTextViewLine11.setText(walletAccount);
                    break;
                }
                // Codes 1043 to 1045 write the fixed mobile-wallet string through helpers that
                // differ in which amount field they use and its colour.
                case "1043":
                    bindWalletDebit(businessInfo);
                    break;
                case "1044":
                    bindWalletCredit(businessInfo);
                    break;
                case "1045":
                    bindWalletRefund(businessInfo);
                    break;
                // Codes 1047, 1048 and 1050 show a nickname straight from the bean, with no
                // fallback to a masked phone.
                case "1047":
                    bindRecipientNickname(businessInfo);
                    break;
                case "1048":
                    bindSenderNickname(businessInfo);
                    break;
                case "1050":
                    bindSenderNicknameTagged(businessInfo);
                    break;
                // The || chain short-circuits. Each binder returns false only from its own default
                // branch, so the first one with a case for the code ends the chain. For example,
                // "1514" fails in the loan and merchant binders and is bound by
                // bindGeneralMessage.
                default:
                    bindSuccess = bindLoanMessage(messageType, businessInfo)
                            || bindMerchantMessage(messageType, businessInfo)
                            || bindGeneralMessage(messageType, businessInfo);
                    break;
            }
            return bindSuccess;
        }

        /**
         * Handles the loan-related codes. It returns false only for codes it has no case for, so
         * bindBusinessInfo can move on to the next binder.
         */
        public final boolean bindLoanMessage(String messageType, String businessInfo) {
            boolean bindSuccess = true;

            switch (messageType) {
                // Code 1100 shows the account-opening amount and nickname. No order tag is set,
                // and the fallback is skipped because the result is true.
                case "1100": {
                    LoanOpenAccountMsgBean loanOpenAccountMsgBean = getLoanOpenAccountMsgBean(businessInfo);
                    if (loanOpenAccountMsgBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(loanOpenAccountMsgBean.amount));
                    if (!TextUtils.isEmpty(loanOpenAccountMsgBean.title)) {
                        mTextViewTitle.setText(loanOpenAccountMsgBean.title);
                    }
                    mTextViewLine11.setText(loanOpenAccountMsgBean.nickName);
                    break;
                }
                case "1101": {
                    LoanBankCardMsgBean loanBankCardMsgBean = getLoanBankCardMsgBean(businessInfo);
                    if (loanBankCardMsgBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(loanBankCardMsgBean.amount));
                    if (!TextUtils.isEmpty(loanBankCardMsgBean.title)) {
                        mTextViewTitle.setText(loanBankCardMsgBean.title);
                    }
                    // null2Length0 keeps a null bank name from reaching buildDisplayName. The text
                    // shown is whatever DisplayUtils builds from the name and card number.
                    String name = DisplayUtils.buildDisplayName(StringUtils.null2Length0(loanBankCardMsgBean.bankName), loanBankCardMsgBean.bankCardNo);
                    mTextViewLine11.setText(name);
                    break;
                }
                // Codes 1102 and 1104 show the declined status word in gray instead of an amount.
                // Because setText takes a resource id here, the word is localised.
                case "1102":
                case "1104": {
                    LoanBankCardMsgBean applyLoanBankCardMsgBean = getLoanBankCardMsgBean(businessInfo);
                    if (applyLoanBankCardMsgBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(R.string.main_declined);
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
                    if (!TextUtils.isEmpty(applyLoanBankCardMsgBean.title)) {
                        mTextViewTitle.setText(applyLoanBankCardMsgBean.title);
                    }
                    String applyLoanName = DisplayUtils.buildDisplayName(StringUtils.null2Length0(applyLoanBankCardMsgBean.bankName), applyLoanBankCardMsgBean.bankCardNo);
                    mTextViewLine11.setText(applyLoanName);
                    break;
                }
                // Code 1103 shows the success word in black. The purple reset in onBindViewHolder
                // undoes this colour on the next bind.
                case "1103": {
                    LoanBankCardMsgBean applyLoanBankCardMsgBean = getLoanBankCardMsgBean(businessInfo);
                    if (applyLoanBankCardMsgBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(R.string.main_succeed);
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_black));
                    if (!TextUtils.isEmpty(applyLoanBankCardMsgBean.title)) {
                        mTextViewTitle.setText(applyLoanBankCardMsgBean.title);
                    }
                    String applyLoanName = DisplayUtils.buildDisplayName(StringUtils.null2Length0(applyLoanBankCardMsgBean.bankName), applyLoanBankCardMsgBean.bankCardNo);
                    mTextViewLine11.setText(applyLoanName);
                    break;
                }
                // Code 1105 is the declined counterpart of 1100 and shows the nickname rather than
                // a bank card.
                case "1105": {
                    LoanOpenAccountMsgBean loanOpenAccountMsgBean = getLoanOpenAccountMsgBean(businessInfo);
                    if (loanOpenAccountMsgBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(R.string.main_declined);
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
                    if (!TextUtils.isEmpty(loanOpenAccountMsgBean.title)) {
                        mTextViewTitle.setText(loanOpenAccountMsgBean.title);
                    }
                    mTextViewLine11.setText(loanOpenAccountMsgBean.nickName);
                    break;
                }
                // Code 1107 writes nothing and still returns true. The row keeps the title, notice
                // and label from bindMessageContent, and no order tag fallback runs.
                case "1107":
                    break;
                // Codes 1106, 1110 and 1112 show the amount in the normal colour and take the
                // order tag from loanId.
                case "1106":
                case "1110":
                case "1112": {
                    LoanOrderMsgBean loanOrderBeanSuccess = getLoanOrderMsgBean(businessInfo);
                    if (loanOrderBeanSuccess == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount((long) loanOrderBeanSuccess.amount));
                    if (!TextUtils.isEmpty(loanOrderBeanSuccess.title)) {
                        mTextViewTitle.setText(loanOrderBeanSuccess.title);
                    }
                    itemView.setTag(R.id.tag_order_number, loanOrderBeanSuccess.loanId);
                    mTextViewLine11.setText(loanOrderBeanSuccess.nickName);
                    break;
                }
                // Codes 1108, 1129 and 1130 set no order tag, unlike the other loan-order cases.
                // Because the result is true, the fallback lookup is skipped as well.
                case "1108":
                case "1129":
                case "1130": {
                    LoanOrderMsgBean waitingOrderBean = getLoanOrderMsgBean(businessInfo);
                    if (waitingOrderBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmountGray(waitingOrderBean.amount));
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
                    if (!TextUtils.isEmpty(waitingOrderBean.title)) {
                        mTextViewTitle.setText(waitingOrderBean.title);
                    }
                    mTextViewLine11.setText(waitingOrderBean.nickName);
                    break;
                }
                // Codes 1111 and 1113 show a gray amount and use loanId as the order tag.
                case "1111":
                case "1113": {
                    LoanOrderMsgBean repayOrderBean = getLoanOrderMsgBean(businessInfo);
                    if (repayOrderBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmountGray(repayOrderBean.amount));
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
                    if (!TextUtils.isEmpty(repayOrderBean.title)) {
                        mTextViewTitle.setText(repayOrderBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, repayOrderBean.loanId);
                    mTextViewLine11.setText(repayOrderBean.nickName);
                    break;
                }
                // Code 1109 binds the same fields as 1106 under its own code.
                case "1109": {
                    LoanOrderMsgBean overdueBean = getLoanOrderMsgBean(businessInfo);
                    if (overdueBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount((long) overdueBean.amount));
                    if (!TextUtils.isEmpty(overdueBean.title)) {
                        mTextViewTitle.setText(overdueBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, overdueBean.loanId);
                    mTextViewLine11.setText(overdueBean.nickName);
                    break;
                }
                // Returning false here lets bindMerchantMessage try the code next.
                default:
                    bindSuccess = false;
                    break;
            }
            return bindSuccess;
        }


        /**
         * Handles biller, commission, bulk, bank-binding, account-update and merchant codes. As in
         * the loan binder, only the default branch returns false.
         */
        public final boolean bindMerchantMessage(String messageType, String businessInfo) {

            boolean bindSuccess = true;

            // These biller codes pass true: the amount comes from payAmount and keeps the normal
            // colour.
            switch (messageType) {
                case "1114":
                case "1115":
                case "1116":
                case "1120":
                case "1126":
                case "1133":
                case "1135":
                    bindQuickTellerMessage(true, businessInfo);
                    break;
                // These biller codes pass false: the amount comes from amount in gray, and the
                // biller name is grayed too.
                case "1117":
                case "1118":
                case "1119":
                case "1121":
                case "1122":
                case "1123":
                case "1124":
                case "1125":
                case "1127":
                case "1128":
                case "1134":
                    bindQuickTellerMessage(false, businessInfo);
                    break;
                // Codes 1205, 1207, 1209 and 1211 show a commission amount with the app label. No
                // order tag is set and no fallback runs.
                case "1205":
                case "1207":
                case "1209":
                case "1211": {
                    BusinessInfoBean commissionBean = getBusinessInfoBean(businessInfo);
                    if (commissionBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(commissionBean.amount));
                    if (!TextUtils.isEmpty(commissionBean.title)) {
                        mTextViewTitle.setText(commissionBean.title);
                    }
                    mTextViewLine11.setText(AppUtils.getAppName());
                    break;
                }
                // Code 1213 stores orderNo as the order tag. Code 1214 below, which parses the
                // same bean type, does not set one.
                case "1213": {
                    BulkDisbursementMsg bulkMessageBean = getBulkDisbursementMsgBean(businessInfo);
                    if (bulkMessageBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bulkMessageBean.amount));
                    if (!TextUtils.isEmpty(bulkMessageBean.title)) {
                        mTextViewTitle.setText(bulkMessageBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, bulkMessageBean.orderNo);
                    mTextViewLine11.setText(AppUtils.getAppName());
                    break;
                }
                case "1214": {
                    BulkDisbursementMsg bulkTransferOrderBean = getBulkDisbursementMsgBean(businessInfo);
                    if (bulkTransferOrderBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount(bulkTransferOrderBean.amount));
                    if (!TextUtils.isEmpty(bulkTransferOrderBean.title)) {
                        mTextViewTitle.setText(bulkTransferOrderBean.title);
                    }
                    mTextViewLine11.setText(AppUtils.getAppName());
                    break;
                }
                // Code 1301 passes bankName to buildDisplayName without the null2Length0 guard
                // used in the loan cases.
                case "1301": {
                    BindBankCardMsg vAccountBean = getBindBankCardMsgBean(businessInfo);
                    if (vAccountBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount((long) vAccountBean.amount));
                    if (!TextUtils.isEmpty(vAccountBean.title)) {
                        mTextViewTitle.setText(vAccountBean.title);
                    }
                    String name = DisplayUtils.buildDisplayName(vAccountBean.bankName, vAccountBean.bankCardNo);
                    mTextViewLine11.setText(name);
                    break;
                }
                // Code 1302 shows the declined word in gray together with the bank name and card
                // number.
                case "1302": {
                    BindBankCardMsg vOpenResultBean = getBindBankCardMsgBean(businessInfo);
                    if (vOpenResultBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(R.string.main_declined);
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_gray3));
                    if (!TextUtils.isEmpty(vOpenResultBean.title)) {
                        mTextViewTitle.setText(vOpenResultBean.title);
                    }
                    String accountName = DisplayUtils.buildDisplayName(vOpenResultBean.bankName, vOpenResultBean.bankCardNo);
                    mTextViewLine11.setText(accountName);
                    break;
                }
                // Codes 1303 to 1306 parse ChangeNameMsg inline, and the nested switch picks the
                // status word shown in place of an amount.
                case "1303":
                case "1304":
                case "1305":
                case "1306": {
                    ChangeNameMsg changeNameMsgBean = null;
                    try {
                        changeNameMsgBean = gson.fromJson(businessInfo, ChangeNameMsg.class);
                    } catch (Exception e) {
                        Log.e(getLogTag(), "update1303: ", e);
                    }
                    if (changeNameMsgBean == null) {
                        break;
                    }
                    // The outer case already limits messageType to these four codes, so the inner
                    // default is never reached from here.
                    switch (messageType) {
                        case "1303":
                            mTextViewAmount.setText(R.string.main_succeed);
                            break;
                        case "1304":
                            mTextViewAmount.setText(R.string.core_failed);
                            break;
                        case "1305":
                            mTextViewAmount.setText(R.string.main_open);
                            break;
                        case "1306":
                            mTextViewAmount.setText(R.string.main_closed);
                            break;
                        default:
                            break;
                    }
                    // The colour is set after the switch, so all four status words appear in
                    // black.
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_black));

                    if (!TextUtils.isEmpty(changeNameMsgBean.title)) {
                        mTextViewTitle.setText(changeNameMsgBean.title);
                    }

                    // setText(int) resolves a string resource. This one is the app_name declared
                    // in the com.wang.avi package's R class.
                    mTextViewLine11.setText(com.wang.avi.R.string.app_name);
                    break;
                }
                // Code 1314 shows the success word in black and 1315 shows the failure word in
                // gray.
                case "1314":
                    bindAccountUpdate(businessInfo, true);
                    break;
                case "1315":
                    bindAccountUpdate(businessInfo, false);
                    break;
                // These merchant codes show payAmount in the normal colour. The detail shows
                // merchantName, and the order tag comes from orderNo.
                case "1500":
                case "1506":
                case "1508":
                case "1509":
                case "1510": {
                    MerchantMsg merchantBean = getMerchantMsgBean(businessInfo);
                    if (merchantBean == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(merchantBean.title)) {
                        mTextViewTitle.setText(merchantBean.title);
                    }
                    mTextViewAmount.setText(formatAmount(merchantBean.payAmount));
                    mTextViewLine11.setText(merchantBean.merchantName);
                    itemView.setTag(R.id.tag_order_number, merchantBean.orderNo);
                    break;
                }
                // Codes 1501, 1502 and 1507 parse the same MerchantMsg but show payAmount in gray.
                case "1501":
                case "1502":
                case "1507": {
                    MerchantMsg autoDeductMerchantMsgBean = getMerchantMsgBean(businessInfo);
                    if (autoDeductMerchantMsgBean == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(autoDeductMerchantMsgBean.title)) {
                        mTextViewTitle.setText(autoDeductMerchantMsgBean.title);
                    }
                    mTextViewAmount.setText(formatAmountGray(autoDeductMerchantMsgBean.payAmount));
                    mTextViewLine11.setText(autoDeductMerchantMsgBean.merchantName);
                    itemView.setTag(R.id.tag_order_number, autoDeductMerchantMsgBean.orderNo);
                    break;
                }
                // Code 1503 uses AutoDeductMsg with the normal amount colour.
                case "1503": {
                    AutoDeductMsg autoDeductMsgBean = getAutoDeductMsgBean(businessInfo);
                    if (autoDeductMsgBean == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(autoDeductMsgBean.title)) {
                        mTextViewTitle.setText(autoDeductMsgBean.title);
                    }
                    mTextViewAmount.setText(formatAmount(autoDeductMsgBean.payAmount));
                    mTextViewLine11.setText(autoDeductMsgBean.merchantName);
                    itemView.setTag(R.id.tag_order_number, autoDeductMsgBean.orderNo);
                    break;
                }
                // Code 1504 unboxes payAmount through longValue() for the gray format.
                case "1504": {
                    AutoDeductMsg autoDeductOrderBean = getAutoDeductMsgBean(businessInfo);
                    if (autoDeductOrderBean == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(autoDeductOrderBean.title)) {
                        mTextViewTitle.setText(autoDeductOrderBean.title);
                    }
                    mTextViewAmount.setText(formatAmountGray(autoDeductOrderBean.payAmount.longValue()));
                    mTextViewLine11.setText(autoDeductOrderBean.merchantName);
                    itemView.setTag(R.id.tag_order_number, autoDeductOrderBean.orderNo);
                    break;
                }
                // Returning false hands the code to bindGeneralMessage.
                default:
                    bindSuccess = false;

                    break;
            }
            return bindSuccess;
        }

        /**
         * Handles relationship, lucky-money, refund, compensation, point and contact codes. It is
         * the last binder tried, so returning false means no binder bound the code.
         */
        public final boolean bindGeneralMessage(String messageType, String businessInfo) {
            boolean bindSuccess = true;

            switch (messageType) {
                case "1400":
                case "1401":
                    bindRaldaRelMessage(businessInfo, false, true);
                    // The order tag that bindRaldaRelMessage set is cleared again, so rows of type
                    // 1400 and 1401 never carry an order number.
                    itemView.setTag(R.id.tag_order_number, null);
                    break;
                // These codes keep the orderId tag that bindRaldaRelMessage sets and show the
                // amount in the normal colour.
                case "1404":
                case "1405":
                case "1408":
                case "1409":
                case "1423":
                case "1424":
                    bindRaldaRelMessage(businessInfo, false, true);
                    break;
                // Gray amount with the customer nickname.
                case "1410":
                case "1411":
                case "1414":
                case "1415":
                    bindRaldaRelMessage(businessInfo, true, true);
                    break;
                // Normal amount with the agent nickname.
                case "1402":
                case "1403":
                case "1406":
                case "1407":
                    bindRaldaRelMessage(businessInfo, false, false);
                    break;
                // Gray amount with the agent nickname.
                case "1412":
                case "1413":
                case "1416":
                case "1417":
                    bindRaldaRelMessage(businessInfo, true, false);
                    break;
                // Code 1418 shows approvalResult as text in place of an amount, coloured gray.
                // 1419 below shows the same field in purple.
                case "1418": {
                    RaldaRelApplicationMsg raldaRelApplicationMsgBean = getRaldaRelApplicationMsgBean(businessInfo);
                    if (raldaRelApplicationMsgBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(raldaRelApplicationMsgBean.approvalResult);
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_gray3));

                    if (!TextUtils.isEmpty(raldaRelApplicationMsgBean.title)) {
                        mTextViewTitle.setText(raldaRelApplicationMsgBean.title);
                    }

                    mTextViewLine11.setText(raldaRelApplicationMsgBean.applicant);

                    // This overwrites the transType tag set in bindMessageContent with an empty
                    // string for these rows.
                    itemView.setTag(R.id.tag_trans_type, "");
                    break;
                }
                case "1419": {
                    RaldaRelApplicationMsg raldaRelApplicationMsgBean = getRaldaRelApplicationMsgBean(businessInfo);
                    if (raldaRelApplicationMsgBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(raldaRelApplicationMsgBean.approvalResult);
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_purple));

                    if (!TextUtils.isEmpty(raldaRelApplicationMsgBean.title)) {
                        mTextViewTitle.setText(raldaRelApplicationMsgBean.title);
                    }

                    mTextViewLine11.setText(raldaRelApplicationMsgBean.applicant);

                    itemView.setTag(R.id.tag_trans_type, "");
                    break;
                }
                // Code 1425 sets no detail text, so mTextViewLine11 keeps the "" written in
                // onBindViewHolder, and only the label shows on that line.
                case "1425": {
                    CommissionMsg commissionMsgBean = null;
                    try {
                        commissionMsgBean = gson.fromJson(businessInfo, CommissionMsg.class);
                    } catch (Exception e) {
                        Log.e(getLogTag(), "getCommissionMsgBean: ", e);
                    }
                    if (commissionMsgBean == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatAmount((long) commissionMsgBean.amount));
                    mTextViewAmount.setTextColor(context.getResources().getColor(R.color.text_color_purple));

                    if (!TextUtils.isEmpty(commissionMsgBean.title)) {
                        mTextViewTitle.setText(commissionMsgBean.title);
                    }
                    itemView.setTag(R.id.tag_order_number, commissionMsgBean.orderNo);
                    break;
                }
                // Code 1512 shows the normal amount with the packet quantity as the detail. Code
                // 1513 shows the same in gray.
                case "1512": {
                    LuckyMoneyMsg luckyMoneyMsgBean = getLuckyMoneyMsgBean(businessInfo);
                    if (luckyMoneyMsgBean == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(luckyMoneyMsgBean.title)) {
                        mTextViewTitle.setText(luckyMoneyMsgBean.title);
                    }

                    mTextViewAmount.setText(formatAmount(luckyMoneyMsgBean.amount));

                    // String.valueOf turns the numeric quantity into text. Passing a bare int to
                    // setText would be read as a resource id instead.
                    mTextViewLine11.setText(String.valueOf(luckyMoneyMsgBean.quantity));

                    itemView.setTag(R.id.tag_order_number, luckyMoneyMsgBean.orderId);
                    break;
                }
                case "1513": {
                    final LuckyMoneyMsg luckyMoneyFailedBean = getLuckyMoneyMsgBean(businessInfo);
                    if (luckyMoneyFailedBean == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(luckyMoneyFailedBean.title)) {
                        mTextViewTitle.setText(luckyMoneyFailedBean.title);
                    }

                    mTextViewAmount.setText(formatAmountGray(luckyMoneyFailedBean.amount));

                    mTextViewLine11.setText(String.valueOf(luckyMoneyFailedBean.quantity));

                    itemView.setTag(R.id.tag_order_number, luckyMoneyFailedBean.orderId);
                    break;
                }
                // The refund bean supplies title, amount and orderId, and the detail is always the
                // app label.
                case "1514":
                case "1054":
                case "1051":
                case "1052": {
                    RefundMsg refundMsgBean = null;
                    try {
                        refundMsgBean = gson.fromJson(businessInfo, RefundMsg.class);
                    } catch (Exception e) {
                        Log.e(getLogTag(), "getRefundMsgBean: ", e);
                    }
                    if (refundMsgBean == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(refundMsgBean.title)) {
                        mTextViewTitle.setText(refundMsgBean.title);
                    }
                    mTextViewAmount.setText(formatAmount((long) refundMsgBean.amount));
                    mTextViewLine11.setText(AppUtils.getAppName());
                    itemView.setTag(R.id.tag_order_number, refundMsgBean.orderId);
                    break;
                }
                // Code 1515 shows senderName as the detail instead of a quantity.
                case "1515": {
                    final LuckyMoneyMsg luckyMoneySuccessBean = getLuckyMoneyMsgBean(businessInfo);
                    if (luckyMoneySuccessBean == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(luckyMoneySuccessBean.title)) {
                        mTextViewTitle.setText(luckyMoneySuccessBean.title);
                    }

                    mTextViewAmount.setText(formatAmount(luckyMoneySuccessBean.amount));

                    mTextViewLine11.setText(luckyMoneySuccessBean.senderName);

                    itemView.setTag(R.id.tag_order_number, luckyMoneySuccessBean.orderId);
                    break;
                }
                // Codes 1602 and 1603 parse the same CompensateMsg. 1602 formats the amount as
                // currency, while 1603 uses the point format.
                case "1602": {
                    CompensateMsg compensateMsgBean = getCompensateMsgBean(businessInfo);
                    if (compensateMsgBean == null) {
                        break;
                    }

                    if (!TextUtils.isEmpty(compensateMsgBean.title)) {
                        mTextViewTitle.setText(compensateMsgBean.title);
                    }

                    mTextViewAmount.setText(formatAmount(compensateMsgBean.amount));
                    mTextViewLine11.setText(AppUtils.getAppName());
                    break;
                }
                // Code 1516 shows a point amount with the app label and no order tag.
                case "1516": {
                    PointMessageBean pointBeanMsg = getPointMessageBean(businessInfo);
                    if (pointBeanMsg == null) {
                        break;
                    }
                    mTextViewAmount.setText(formatPointAmount(pointBeanMsg.amount));

                    if (!TextUtils.isEmpty(pointBeanMsg.title)) {
                        mTextViewTitle.setText(pointBeanMsg.title);
                    }

                    mTextViewLine11.setText(AppUtils.getAppName());
                    break;
                }
                case "1603": {
                    CompensateMsg couponBean = getCompensateMsgBean(businessInfo);
                    if (couponBean == null) {
                        break;
                    }

                    if (!TextUtils.isEmpty(couponBean.title)) {
                        mTextViewTitle.setText(couponBean.title);
                    }

                    mTextViewAmount.setText(formatPointAmount(couponBean.amount));
                    mTextViewLine11.setText(AppUtils.getAppName());
                    break;
                }
                // Codes 1700 and 1701 parse the payload twice: once into the contact bean, and
                // once as a JSONObject to read title.
                case "1700":
                case "1701": {
                    PalmPayContact contact = null;
                    String contactTitle = null;
                    try {
                        contact = gson.fromJson(businessInfo, PalmPayContact.class);
                        // If Gson succeeds but this line throws, contact is non-null while
                        // contactTitle stays null, so the row is bound with its earlier title.
                        contactTitle = new JSONObject(businessInfo).optString("title");
                    } catch (Exception e) {
                        Log.e(getLogTag(), "update1700: ", e);
                    }
                    if (contact == null) {
                        break;
                    }
                    if (!TextUtils.isEmpty(contactTitle)) {
                        mTextViewTitle.setText(contactTitle);
                    }
                    // The message type tag is set only by this case and by
                    // bindSenderNicknameTagged. It is cleared in bindMessageContent before every
                    // dispatch.
                    itemView.setTag(R.id.tag_message_type, messageType);
                    // Codes are digits, so equalsIgnoreCase matches exactly as equals would. Only
                    // 1701 also stores the parsed contact in the extra-data tag.
                    if ("1700".equalsIgnoreCase(messageType)) {
                        mTextViewAmount.setText(R.string.main_request);
                    } else if ("1701".equalsIgnoreCase(messageType)) {
                        mTextViewAmount.setText(R.string.main_accepted);
                        itemView.setTag(R.id.tag_extra_data, contact);
                    }
                    mTextViewLine11.setText(contact.getAlias());
                    break;
                }
                // Without a break this is the last label in the switch, so control simply leaves
                // it with bindSuccess false.
                default:
                    bindSuccess = false;
            }
            return bindSuccess;
        }

        /**
         * Returns "" both when the key is absent (optString's default) and when the text is not a
         * JSON object, so callers need only a TextUtils.isEmpty check.
         */
        public final String optJsonString(String json, String key) {
            try {
                JSONObject object = new JSONObject(json);
                return object.optString(key);
            } catch (Exception e) {
                Log.e(getLogTag(), "parseJsonObject: ", e);
            }
            return "";
        }

        /**
         * Returns null when Gson throws. Every caller checks for null and skips its view updates
         * in that case.
         */
        public final BusinessInfoBean getBusinessInfoBean(String businessInfo) {
            try {
                return gson.fromJson(businessInfo, BusinessInfoBean.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getBusinessInfoBean: ", e);
            }
            return null;
        }


        /**
         * Used by codes 1213 and 1214. A parse error is logged and null is returned.
         */
        public final BulkDisbursementMsg getBulkDisbursementMsgBean(String businessInfo) {
            BulkDisbursementMsg msgBean = null;
            try {
                msgBean = gson.fromJson(businessInfo, BulkDisbursementMsg.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getBulkDisbursementMsgBean: ", e);
            }
            return msgBean;
        }

        /**
         * Parses ChangeNameMsg and returns early on failure. The success flag selects both the
         * status word and its colour: the success word in black, or the failure word in gray.
         */
        public final void bindAccountUpdate(String businessInfo, boolean success) {
            ChangeNameMsg bean = null;
            try {
                bean = gson.fromJson(businessInfo, ChangeNameMsg.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "update1314: ", e);
            }
            if (bean == null) {
                return;
            }
            mTextViewAmount.setText(success ? R.string.main_succeed : R.string.core_failed);
            mTextViewAmount.setTextColor(success ? context.getResources().getColor(R.color.text_color_black) : context.getResources().getColor(R.color.text_color_gray2));

            if (!TextUtils.isEmpty(bean.title)) {
                mTextViewTitle.setText(bean.title);
            }
            // Any exception while reading the current user's nickname, such as getCurrentUser()
            // returning null, is caught here. mTextViewLine11 then stays blank.
            try {
                mTextViewLine11.setText(MainApplication.getInstance().getCurrentUser().getNickName());
            } catch (Exception e) {
                Log.e(getLogTag(), "update1314: ", e);
            }
        }

        /**
         * The recipient is shown as the first non-empty of: nickname, first name plus last name,
         * masked phone. If all are empty, "" is returned.
         */
        public final String getRecipientDisplayName(MoneyOrderBean order) {
            if (order == null) {
                return "";
            }

            if (!TextUtils.isEmpty(order.recipientNickname)) {
                return order.recipientNickname;
            }

            if (!TextUtils.isEmpty(order.recipientFirstName)) {
                // Only the first name is checked; the last name is appended after a single space,
                // with a missing last name turned into "".
                return order.recipientFirstName + " " + StringUtils.null2Length0(order.recipientLastName);
            }

            if (!TextUtils.isEmpty(order.recipientPhone)) {
                return maskPhoneNumber(order.recipientPhone);
            }

            // Reached when every recipient field is empty, giving a blank detail after the label.
            return "";
        }

        /**
         * Unlike the recipient lookup, the sender has no first or last name step: nickname, then
         * masked phone, then "".
         */
        public final String getSenderDisplayName(MoneyOrderBean order) {
            if (order == null) {
                return "";
            }

            if (!TextUtils.isEmpty(order.senderNickname)) {
                return order.senderNickname;
            }

            if (!TextUtils.isEmpty(order.senderPhone)) {
                return maskPhoneNumber(order.senderPhone);
            }

            return "";
        }

        /**
         * Keeps the first three characters and the last three (when isTanzania() is true) or last
         * four, with " **** " between them. An empty or null input is returned as it is.
         */
        public final String maskPhoneNumber(String phoneNo) {
            if (TextUtils.isEmpty(phoneNo)) {
                return phoneNo;
            }
            // The country code is removed first, so the three kept characters come from the number
            // after stripping.
            phoneNo = CommonUtils.stripCountryCode(phoneNo);
            StringBuilder sb = new StringBuilder();
            // The stripped number needs at least three characters here and at least three or four
            // for the tail. For example, "8031234567" becomes "803 **** 4567", or "803 **** 567"
            // when isTanzania() is true.
            sb.append(phoneNo.substring(0, 3));
            sb.append(" **** ");
            if (MainApplication.isTanzania()) {
                sb.append(phoneNo.substring(phoneNo.length() - 3));
            } else {
                sb.append(phoneNo.substring(phoneNo.length() - 4));
            }
            return sb.toString();
        }

        /**
         * Used by codes 1602 and 1603.
         */
        public final CompensateMsg getCompensateMsgBean(String businessInfo) {
            CompensateMsg msgBean = null;
            try {
                msgBean = gson.fromJson(businessInfo, CompensateMsg.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getCompensateMsgBean: ", e);
            }
            return msgBean;
        }

        /**
         * Used by codes 1418 and 1419.
         */
        public final RaldaRelApplicationMsg getRaldaRelApplicationMsgBean(String businessInfo) {
            RaldaRelApplicationMsg msgBean = null;
            try {
                msgBean = gson.fromJson(businessInfo, RaldaRelApplicationMsg.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getRaldaRelApplicationMsgBean: ", e);
            }
            return msgBean;
        }

        /**
         * Used by codes 1503 and 1504.
         */
        public final AutoDeductMsg getAutoDeductMsgBean(String businessInfo) {
            AutoDeductMsg autoDeductMsgBean = null;
            try {
                autoDeductMsgBean = gson.fromJson(businessInfo, AutoDeductMsg.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getAutoDeductMsgBean: ", e);
            }
            return autoDeductMsgBean;
        }

        /**
         * The most widely used parser. It serves most transfer cases in bindBusinessInfo and the
         * wallet and nickname helpers, and each call builds a new bean from the string.
         */
        public final MoneyOrderBean getMoneyOrderBean(String businessInfo) {
            MoneyOrderBean orderBean = null;
            try {
                orderBean = gson.fromJson(businessInfo, MoneyOrderBean.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getMoneyOrderBean: ", e);
            }
            return orderBean;
        }

        /**
         * Used by codes 1100 and 1105.
         */
        public final LoanOpenAccountMsgBean getLoanOpenAccountMsgBean(String businessInfo) {
            LoanOpenAccountMsgBean msgBean = null;
            try {
                msgBean = gson.fromJson(businessInfo, LoanOpenAccountMsgBean.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getLoanOpenAccountMsgBean: ", e);
            }
            return msgBean;
        }

        /**
         * Used by the loan-order codes 1106, 1108 to 1113, 1129 and 1130.
         */
        public final LoanOrderMsgBean getLoanOrderMsgBean(String businessInfo) {
            LoanOrderMsgBean msgBean = null;
            try {
                msgBean = gson.fromJson(businessInfo, LoanOrderMsgBean.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getLoanOrderBean: ", e);
            }
            return msgBean;
        }

        /**
         * Used by codes 1101 to 1104.
         */
        public final LoanBankCardMsgBean getLoanBankCardMsgBean(String businessInfo) {
            LoanBankCardMsgBean msgBean = null;
            try {
                msgBean = gson.fromJson(businessInfo, LoanBankCardMsgBean.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getLoanBankCardMsgBean: ", e);
            }
            return msgBean;
        }

        /**
         * Used by the point, reward and invitation codes in bindBusinessInfo and by 1516 in
         * bindGeneralMessage.
         */
        public final PointMessageBean getPointMessageBean(String businessInfo) {
            PointMessageBean messageBean = null;
            try {
                messageBean = gson.fromJson(businessInfo, PointMessageBean.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getPointBean: ", e);
            }
            return messageBean;
        }

        /**
         * Used by codes 1500 to 1502 and 1506 to 1510.
         */
        public final MerchantMsg getMerchantMsgBean(String businessInfo) {
            MerchantMsg messageBean = null;
            try {
                messageBean = gson.fromJson(businessInfo, MerchantMsg.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getMerchantMsgBean: ", e);
            }
            return messageBean;
        }

        /**
         * Used by codes 1301 and 1302.
         */
        public final BindBankCardMsg getBindBankCardMsgBean(String businessInfo) {
            BindBankCardMsg messageBean = null;
            try {
                messageBean = gson.fromJson(businessInfo, BindBankCardMsg.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getBindBankCardMsgBean: ", e);
            }
            return messageBean;
        }

        /**
         * Used by codes 1512, 1513 and 1515.
         */
        public final LuckyMoneyMsg getLuckyMoneyMsgBean(String businessInfo) {
            LuckyMoneyMsg messageBean = null;
            try {
                messageBean = gson.fromJson(businessInfo, LuckyMoneyMsg.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getLuckyMoneyMsgBean: ", e);
            }
            return messageBean;
        }

        /**
         * isAmount chooses which amount field is shown and its colour. The detail line is grayed
         * only when isAmount is false, which bindMessageContent resets to black on the next bind.
         */
        public final void bindQuickTellerMessage(boolean isAmount, String businessInfo) {
            QuickTellerMessageInfoBean bean = null;
            try {
                bean = gson.fromJson(businessInfo, QuickTellerMessageInfoBean.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getQuickTellerMessageInfoBean: ", e);
            }
            if (bean == null) {
                return;
            }

            if (isAmount) {
                mTextViewAmount.setText(formatAmount(bean.payAmount));
            } else {
                mTextViewAmount.setText(formatAmountGray(bean.amount));
            }

            if (!TextUtils.isEmpty(bean.title)) {
                mTextViewTitle.setText(bean.title);
            }

            // The order tag comes from orderNo. A null here leaves the tag cleared, as set before
            // dispatch.
            itemView.setTag(R.id.tag_order_number, bean.orderNo);

            mTextViewLine11.setText(bean.billerName);
            if (!isAmount) {
                mTextViewLine11.setTextColor(context.getResources().getColor(R.color.text_color_gray2));
            }
        }

        /**
         * Code 1043 shows payAmount in the normal colour, and the detail is the fixed
         * mobile-wallet string.
         */
        public final void bindWalletDebit(String businessInfo) {
            MoneyOrderBean orderMsgBean = getMoneyOrderBean(businessInfo);
            if (orderMsgBean == null) {
                return;
            }
            mTextViewAmount.setText(formatAmount(orderMsgBean.payAmount));

            if (!TextUtils.isEmpty(orderMsgBean.title)) {
                mTextViewTitle.setText(orderMsgBean.title);
            }

            itemView.setTag(R.id.tag_order_number, orderMsgBean.orderId);

            String name = context.getResources().getString(R.string.main_mobile_wallet);
            mTextViewLine11.setText(name);
        }

        /**
         * Code 1044 shows amount in gray. It binds exactly like bindWalletRefund under a different
         * code.
         */
        public final void bindWalletCredit(String businessInfo) {
            MoneyOrderBean orderMsgBean = getMoneyOrderBean(businessInfo);
            if (orderMsgBean == null) {
                return;
            }
            mTextViewAmount.setText(formatAmountGray(orderMsgBean.amount.longValue()));

            if (!TextUtils.isEmpty(orderMsgBean.title)) {
                mTextViewTitle.setText(orderMsgBean.title);
            }

            itemView.setTag(R.id.tag_order_number, orderMsgBean.orderId);

            String name = context.getResources().getString(R.string.main_mobile_wallet);
            mTextViewLine11.setText(name);
        }

        /**
         * Code 1045 binds the same fields as bindWalletCredit.
         */
        public final void bindWalletRefund(String businessInfo) {
            MoneyOrderBean orderMsgBean = getMoneyOrderBean(businessInfo);
            if (orderMsgBean == null) {
                return;
            }
            mTextViewAmount.setText(formatAmountGray(orderMsgBean.amount.longValue()));

            if (!TextUtils.isEmpty(orderMsgBean.title)) {
                mTextViewTitle.setText(orderMsgBean.title);
            }

            itemView.setTag(R.id.tag_order_number, orderMsgBean.orderId);

            String value = context.getResources().getString(R.string.main_mobile_wallet);
            mTextViewLine11.setText(value);
        }

        /**
         * Code 1047 writes recipientNickname directly. A blank nickname leaves the detail empty
         * instead of falling back to a phone number.
         */
        public final void bindRecipientNickname(String businessInfo) {
            MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
            if (bean == null) {
                return;
            }
            mTextViewAmount.setText(formatAmount(bean.payAmount));

            if (!TextUtils.isEmpty(bean.title)) {
                mTextViewTitle.setText(bean.title);
            }

            itemView.setTag(R.id.tag_order_number, bean.orderId);

            mTextViewLine11.setText(bean.recipientNickname);
        }

        /**
         * Code 1048 writes senderNickname with the amount field in the normal colour.
         */
        public final void bindSenderNickname(String businessInfo) {
            MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
            if (bean == null) {
                return;
            }
            mTextViewAmount.setText(formatAmount(bean.amount));

            if (!TextUtils.isEmpty(bean.title)) {
                mTextViewTitle.setText(bean.title);
            }

            itemView.setTag(R.id.tag_order_number, bean.orderId);

            mTextViewLine11.setText(bean.senderNickname);
        }

        /**
         * Code 1050 is like 1048 but sets no order tag. Instead it marks the row with its own type
         * in the message type tag.
         */
        public final void bindSenderNicknameTagged(String businessInfo) {
            MoneyOrderBean bean = getMoneyOrderBean(businessInfo);
            if (bean == null) {
                return;
            }
            mTextViewAmount.setText(formatAmount(bean.amount));

            if (!TextUtils.isEmpty(bean.title)) {
                mTextViewTitle.setText(bean.title);
            }

            itemView.setTag(R.id.tag_message_type, "1050");

            mTextViewLine11.setText(bean.senderNickname);
        }

        /**
         * isGrayAmount chooses the amount colour and isToCustomer chooses which nickname is shown.
         * The title comes from noticeTitle, not title.
         */
        public final void bindRaldaRelMessage(String businessInfo, boolean isGrayAmount, boolean isToCustomer) {
            RaldaRelMsg bean = null;
            try {
                bean = gson.fromJson(businessInfo, RaldaRelMsg.class);
            } catch (Exception e) {
                Log.e(getLogTag(), "getRaldaRelMsgBean: ", e);
            }
            if (bean == null) {
                return;
            }
            if (isGrayAmount) {
                mTextViewAmount.setText(formatAmountGray(bean.amount));
            } else {
                mTextViewAmount.setText(formatAmount(bean.amount));
            }

            if (!TextUtils.isEmpty(bean.noticeTitle)) {
                mTextViewTitle.setText(bean.noticeTitle);
            }
            // The order tag is set here for every caller. The 1400/1401 case clears it again
            // afterwards.
            itemView.setTag(R.id.tag_order_number, bean.orderId);

            mTextViewLine11.setText(isToCustomer ? bean.customerNickname : bean.agentNickname);
        }

        /**
         * Both spans force gray text colour, so the row's current mTextViewAmount colour has no
         * effect. The layout is the currency symbol and a space at 14sp, followed by the formatted
         * amount at 30sp.
         */
        public final SpannableStringBuilder formatAmountGray(long amount) {
            return new SpanUtils().append(MainApplication.getCurrencySymbol() + " ").setFontSize(SizeUtils.sp2px(14))
                    .setForegroundColor(context.getResources().getColor(R.color.text_color_gray3))
                    .append(CommonUtils.formatAmount(amount)).setFontSize(SizeUtils.sp2px(30))
                    .setForegroundColor(context.getResources().getColor(R.color.text_color_gray3))
                    .create();
        }

        /**
         * Same layout as formatAmountGray but with no colour span, so the text takes
         * mTextViewAmount's current colour: purple after the reset, or whatever a case set later.
         */
        public final SpannableStringBuilder formatAmount(long amount) {
            return new SpanUtils().append(MainApplication.getCurrencySymbol() + " ").setFontSize(SizeUtils.sp2px(14))
                    .append(CommonUtils.formatAmount(amount)).setFontSize(SizeUtils.sp2px(30))
                    .create();
        }

        /**
         * The number is printed as it is, without grouping. For example, 1500 becomes "P 1500",
         * with the prefix at 14sp and the number at 30sp, both in the point colour.
         */
        public final SpannableStringBuilder formatPointAmount(long amount) {
            return new SpanUtils().append("P ")
                    .setForegroundColor(context.getResources().getColor(R.color.point_text_color_1)).setFontSize(SizeUtils.sp2px(14))
                    .append(String.valueOf(amount))
                    .setForegroundColor(context.getResources().getColor(R.color.point_text_color_1)).setFontSize(SizeUtils.sp2px(30))
                    .create();
        }
    }

}
