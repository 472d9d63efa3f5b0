/*
 * Lets the user take an airtime top-up as a loan: the user enters or picks a phone number, chooses
 * a loan span from a dialog and taps one of six fixed amount tiles, which sends a loan calculation
 * request. setupView must run before initData, because initData fills the phone field that
 * setupView finds and then starts the loan span and credit account requests. The response handlers
 * are separate callback classes that receive this activity. A PAY_AIRTIME_BY_LOAN_FINISH event
 * from EventBus ends the flow: a top-up record is saved in the background and the screen closes.
 */
package com.galviza.palmpay.airtime.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.airtime.bean.RechargeAmount;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.req.LoanAirCalculateReq;
import com.galviza.palmpay.core.bean.rsp.LoanAirCalculateRsp;
import com.galviza.palmpay.core.bean.rsp.LoanType;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.dialog.LoanTypeMenuDialog;
import com.galviza.palmpay.custom_view.ModelEnterPhoneNumber;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.galviza.palmpay.util.IntentUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpay.util.constant.PhoneContactUtil;

import app.res.ViewIds;
import app.res.StringIds;
import app.res.LayoutRes;
import app.res.DrawableIds;
import app.adapter.RechargeAmountAdapter;
import airtime.loan.callbacks.LoanTypeCallback;
import airtime.loan.callbacks.LoanCalculateCallback;
import airtime.loan.callbacks.CreditAccountCallback;
import airtime.loan.callbacks.LoanRechargeSaver;
import app.analytics.DisplayUtils;
import app.core.util.PhoneNumberUtils;
import app.autotrack.AutoTrackEvents;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;
import app.airtime.repository.TopUpRecordRepository;
import app.airtime.repository.entity.TopUpRecord;
import app.prefs.UserPrefs;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/airtime/top_up_airtime_by_loan")
public class TopupAirtimeActivityByLoan extends BaseActivity {

    public ModelTitleBar titleBar;
    public ModelEnterPhoneNumber phoneNumberInput;
    public RecyclerView amountRecycler;
    public RechargeAmountAdapter amountAdapter;
    public TextView viewContactTv;

    /**
     * Keeps the tile text exactly as shown, commas included, for example "1,000"; the commas are
     * removed only when it is parsed.
     */
    public String selectedAmount;

    /**
     * Serves both as the permission request code and as the request code for the system contacts
     * page.
     */
    public int readContactsRequestCode = 1810;
    public int pickContactRequestCode = 1811;
    public TopUpRecordRepository presenter;
    public User user;

    public TextView loanTimeTv;
    public LoanTypeMenuDialog loanTypeDialog;
    /**
     * Current loan span choice. It starts as an empty LoanType and is replaced by loanTypeCallBack
     * when the user picks from the dialog. Its loanSpan goes into every calculate request.
     */
    public LoanType loanType;

    public LoanAirCalculateRsp calculateRsp;
    /**
     * Compared directly with loanAmount, which is in cents. A value of 0 turns the credit limit
     * check in amountClickListener off.
     */
    public int availableCredit;
    /**
     * Cent value of the tapped tile, clamped to 0 when parsing fails or gives a non-positive
     * result.
     */
    public long loanAmount = 0;


    /**
     * Name of the last picked contact. Each edit in the phone field clears it, so a number typed
     * by hand is not saved under that name.
     */
    public String contactName = "";


    @Override
    public int getLayoutId() {
        return LayoutRes.activity_top_up_airtime_by_loan;
    }

    @Override
    public void initData() {
        // Requires a locally stored user. Its phone number pre-fills the field here and is
        // compared again later to detect a self top-up.
        user = MainApplication.getInstance().getRepository().getLocalUser();
        // Paired with unregister in onDestroy. It must be in place before the finish event can be
        // delivered to onReceivePushMessage.
        EventBus.getDefault().register(this);
        String phone = user.getPhoneNumber();
        if (!TextUtils.isEmpty(phone)) {
            phoneNumberInput.getPhoneNumberEditText().clearFocus();
            // Drops the first four characters of the stored number, the same cut the self top-up
            // check in onReceivePushMessage uses.
            phone = phone.substring(4);
            phoneNumberInput.getPhoneNumberEditText().setText(phone);
            // Puts the cursor after the last character of the pre-filled number.
            phoneNumberInput.getPhoneNumberEditText().setSelection(phoneNumberInput.getPhoneNumberEditText().getText().toString().length());
        }
        presenter = new TopUpRecordRepository(this);
        // Placeholder, so loanTypeCallBack can clear isChoosed on it before any span has been
        // chosen.
        loanType = new LoanType();
        // Shown before both requests start; this method never hides it.
        showLoadingDialog(true);

        // Both requests run on an io thread and deliver on the main thread, so their callbacks can
        // update views.
        ApiClient.Holder.INSTANCE.apiService.getLoanSpanType("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new LoanTypeCallback(this));


        ApiClient.Holder.INSTANCE.apiService.getLoanAccountInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CreditAccountCallback(this));

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns null data and leaves the field unchanged.
        if (data == null) {
            return;
        }
        // Any result that carries data is read as a contact pick: element 0 is the display name
        // and element 1 the number.
        String[] pickContacts = PhoneContactUtil.getPhoneContacts(data.getData());
        String phoneNumber = pickContacts[1];
        phoneNumber = PhoneNumberUtils.normalizeContactNumber(phoneNumber);
        phoneNumberInput.getPhoneNumberEditText().setText(DisplayUtils.removeCountryCode(phoneNumber));
        // Assigned after setText. If the field's edit callback fires during setText and clears
        // contactName, the picked name is still kept.
        contactName = pickContacts[0];
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent messageEvent) {
        if (messageEvent == null) {
            return;
        }
        switch (messageEvent.getEventType()) {
            // Only this event type is handled; any other type passes through the switch with no
            // effect.
            case MessageEvent.PAY_AIRTIME_BY_LOAN_FINISH:
                TopUpRecord topUpRecord = new TopUpRecord();
                topUpRecord.memberId = user.getMemberId();
                String phone = phoneNumberInput.getPhoneNumberEditText().getText().toString();
                topUpRecord.phoneNumber = phone;
                // The record keeps the phone text as shown, but the comparison uses a copy without
                // spaces and underscores, for example "80 12_34" is compared as "801234".
                phone = phoneNumberInput.getPhoneNumberEditText().getText().toString();
                phone = phone.replace(" ", "").replace("_", "");

                String ownNumber = user.getPhoneNumber();
                // Counts as a self top-up when the cleaned number equals the stored number minus
                // its first four characters. The length check keeps substring from throwing on a
                // short stored number.
                boolean isSelfTopup = !TextUtils.isEmpty(phone) && ownNumber != null && ownNumber.length() >= 4
                        && phone.equals(ownNumber.substring(4));
                // A self top-up is named after the user; any other number gets contactName, which
                // is empty unless a contact was picked and not edited since.
                if (isSelfTopup){
                    topUpRecord.name = user.getFullName();
                }else {
                    topUpRecord.name = contactName;
                }

                topUpRecord.topUpTime = CommonUtils.formatDateTime(System.currentTimeMillis());
                // The save runs on an io thread with no observer, so finish() below does not wait
                // for it and save errors are not reported here.
                Observable.create(new LoanRechargeSaver(this, topUpRecord))
                        .subscribeOn(Schedulers.io())
                        .subscribe();
                finish();
                break;

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == readContactsRequestCode) {
            // Only one permission was requested, so exactly one grant result is expected. An empty
            // array from a dismissed dialog counts as refused.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                //授权成功
                IntentUtil.gotoSystemContactsPage(this, readContactsRequestCode);
            } else {
                ToastUtils.showShort(StringIds.cant_get_contact_permission);
            }
        }
    }

    @Override
    public void setupView() {
        phoneNumberInput = (ModelEnterPhoneNumber) findViewById(ViewIds.atua_phone_num_input_area);
        amountRecycler = (RecyclerView) findViewById(ViewIds.atua_pick_amount_rcv);
        titleBar = (ModelTitleBar) findViewById(ViewIds.atua_title_bar);
        viewContactTv = (TextView) findViewById(ViewIds.atua_view_contact_tv);
        // Choices made in the dialog reach loanTypeCallBack, which updates loanType and the label.
        loanTypeDialog = new LoanTypeMenuDialog(this);
        loanTypeDialog.callBack = loanTypeCallBack;
        loanTimeTv = (TextView) findViewById(ViewIds.attabl_loan_time_tv);

        titleBar.rightTv.setOnClickListener(clickListener);

        CommonUtils.setFontFromAsset(phoneNumberInput.getPhoneNumberEditText(), "fonts/Atilla_Bold.ttf");
        // In Ghana the number field is capped at 12 characters.
        if (MainApplication.isGhana()) {
            phoneNumberInput.getPhoneNumberEditText()
                    .setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }
        phoneNumberInput.setCallBack(new ModelEnterPhoneNumber.CallBack() {

            @Override
            public void onNumberInputComplete(String phoneNumber) {

            }

            @Override
            public void onNumberEditing(String phoneNumber) {
                // Any typing invalidates a previously picked contact name.
                contactName = "";
            }
        });
        // Three columns. gridSpacingDecoration computes its gaps from this count, so the two must
        // change together.
        amountRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        amountRecycler.addItemDecoration(gridSpacingDecoration);
        amountAdapter = new RechargeAmountAdapter(this);
        List<RechargeAmount> items = new ArrayList<>();
        String[] amounts = new String[]{"1,000", "2,000", "3,000", "4,000", "5,000", "10,000"};
        // The label is NAIRA when the country locale is NG and the app currency everywhere else.
        String currency = "NAIRA";
        if (!MainApplication.getCountryLocale().equals("NG")) {
            currency = MainApplication.getCurrency();
        }

        RechargeAmount item;
        // Builds one RechargeAmount for each of the six entries in amounts, each with the same
        // currency label.
        for (int i = 0; i < 6; i++) {
            item = new RechargeAmount();
            if (i < 6) {
                item.amount = amounts[i];
            } else {
                item.amount = "0";
            }
            item.currency = currency;
            items.add(item);
        }

        amountAdapter.dataList = items;
        amountRecycler.setAdapter(amountAdapter);
        // Tile taps go to amountClickListener, which starts the loan calculation.
        amountAdapter.itemViewOnClickListener = amountClickListener;
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this, DrawableIds.rcv_gray_divider));

        // The contacts button, the view-contact text and the loan time label share clickListener,
        // which dispatches by view id.
        phoneNumberInput.getContactsBn().setOnClickListener(clickListener);
        viewContactTv.setOnClickListener(clickListener);
        loanTimeTv.setOnClickListener(clickListener);
    }

    /**
     * Moves the isChoosed mark from the previous choice to the new one and labels the choice; for
     * example, a loanSpan of 7 shows "Airtime loan for 7 days".
     */
    public LoanTypeMenuDialog.CallBack loanTypeCallBack = new LoanTypeMenuDialog.CallBack() {
        @Override
        public void onItemClick(LoanType item) {
            loanType.isChoosed = false;
            loanType = item;
            loanType.isChoosed = true;
            item.text = "Airtime loan for " + loanType.loanSpan + " days";
            loanTimeTv.setText(loanType.text);
        }
    };

    /**
     * Checks run in order: empty phone, invalid phone, then amount against credit. A calculate
     * request is sent only when all of them pass and a device id is stored.
     */
    public BaseRecyclerViewAdapter.ItemViewOnClickListener<RechargeAmount> amountClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<RechargeAmount>() {
        @Override
        public void OnItemViewOnClick(View view, RechargeAmount data, RecyclerView.ViewHolder holder) {
            // Recorded even when validation below fails.
            selectedAmount = data.amount;
            if (DisplayUtils.isTextEmpty(phoneNumberInput.getPhoneNumberEditText())) {
                ToastUtils.showShort("please input phone number");
            } else if (!CommonUtils.isValidPhoneNumber(phoneNumberInput.getPhoneNumberEditText().getText().toString()
                    .replace("-", "").replace(" ", ""))) {
                ToastUtils.showShort(StringIds.invalid_phone_number);

            } else {
                long centAmount;
                try {
                    // Commas are removed before parsing, so "5,000" parses to 5000.0, which
                    // doubleToCents then converts. Zero or negative results are clamped to 0.
                    centAmount = CommonUtils.doubleToCents(Double.parseDouble(selectedAmount.toString().replace(",","")));
                    if (centAmount <= 0) {
                        centAmount = 0;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    centAmount = 0;
                }
                loanAmount = centAmount;
                // The credit check is skipped while availableCredit is 0.
                if (loanAmount > availableCredit && availableCredit != 0) {
                    ToastUtils.showShort("Your available credit is lower than the loan amount");
                } else if (loanAmount > 0) {
                    if (loanAmount > 0) {
                        // isFastClick suppresses rapid repeat taps, so they do not send duplicate
                        // requests.
                        if (!CommonUtils.isFastClick()) {

                            // A stored device id is required. Without one, nothing is sent and the
                            // loading dialog is not shown.
                            if (TextUtils.isEmpty(UserPrefs.getInstance().prefs.getString("key_tudc_deviceid", ""))) {
                                ToastUtils.showShort(StringIds.cant_get_device_id);
                            } else {
                                showLoadingDialog(true);
                                LoanAirCalculateReq loanAirCalculateReq = new LoanAirCalculateReq();
                                loanAirCalculateReq.setLoanAmt(loanAmount);
                                loanAirCalculateReq.setLoanSpan(loanType.loanSpan);
                                loanAirCalculateReq.setTopupPhone(CommonUtils.prefixWithPhone(phoneNumberInput.getPhoneNumberEditText().getText().toString()
                                        .replace("-", "").replace(" ", "")));
                                loanAirCalculateReq.setDeviceId(UserPrefs.getInstance().prefs.getString("key_tudc_deviceid", ""));
                                // LoanCalculateCallback handles the response on the main thread.
                                // The loading dialog shown above is not dismissed in this
                                // listener.
                                ApiClient.Holder.INSTANCE.apiService.loanAirCalculate(loanAirCalculateReq)
                                        .subscribeOn(Schedulers.io())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(new LoanCalculateCallback(TopupAirtimeActivityByLoan.this));
                            }
                        }

                    } else {
                        ToastUtils.showShort("Your available credit is lower than the loan amount");
                    }
                } else {
                    ToastUtils.showShort("please input amount");
                }
            }
        }
    };

    public RecyclerView.ItemDecoration gridSpacingDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Columns 0 and 1 get a 5dp right gap and column 2 none; for example, position 4 is
            // column 1 and gets the gap.
            if (parent.getChildLayoutPosition(view) % 3 < 2) {
                outRect.right = SizeUtils.dp2px(5);
            } else {
                outRect.right = 0;
            }

            // Only the first row, positions 0 to 2, gets a 5dp bottom gap, which separates the two
            // rows of tiles.
            if (parent.getChildLayoutPosition(view) < 3) {
                outRect.bottom = SizeUtils.dp2px(5);
            } else {
                outRect.bottom = 0;
            }
        }
    };

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            // Every click is tracked before it is dispatched by id.
            AutoTrackEvents.trackViewOnClick(v);
            if (v.getId() == ViewIds.lepn_contact_tv) {

                // Without READ_CONTACTS it asks for the permission, and onRequestPermissionsResult
                // opens the contacts page once it is granted. The runtime request is made only on
                // API 23 and above.
                if (ContextCompat.checkSelfPermission(TopupAirtimeActivityByLoan.this, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
                        //读取通讯录权限未被授予，申请权限
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, readContactsRequestCode);
                    }
                } else {
                    IntentUtil.gotoSystemContactsPage(TopupAirtimeActivityByLoan.this, readContactsRequestCode);
                }

            } else if (v.getId() == ViewIds.attabl_loan_time_tv) {
                loanTypeDialog.show();
            } else if (v.getId() == ViewIds.mtb_right_tv) {
            } else if (v.getId() == ViewIds.atua_view_contact_tv) {
                // isFastClick keeps rapid taps from stacking toasts.
                if (!CommonUtils.isFastClick()) {
                    ToastUtils.showShort("view contract");
                }
            }
        }
    };

}
