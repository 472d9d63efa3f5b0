/*
 * Lets the user top up airtime for a phone number that is typed, picked from contacts or returned
 * by a number-input screen, with an amount typed or chosen from four country-specific presets.
 * setupView wires views, adapters and listeners; initData loads the local user, registers on
 * EventBus, fetches loan terms for the title bar menu and, in Ghana only, the mobile-wallet
 * operators. inputPhoneNumber, selectedWallet and the amount text feed updateConfirmButton; the
 * confirm click checks them again and opens a country-specific confirm-and-pay screen. A
 * PAY_AIR_TIME_FINISH event saves a top-up record for the current number on an IO thread.
 */
package com.galviza.palmpay.airtime.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.galviza.palmpay.airtime.bean.RechargeAmount;
import com.galviza.palmpay.core.bean.MobileWalletReq;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.core.bean.message.MessageEvent;
import com.galviza.palmpay.core.bean.rsp.LoanSpanTypeRsp;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.core.dialog.LoanTypeMenuDialog;
import com.galviza.palmpay.core.dialog.SelectMobileWalletDialog;
import com.galviza.palmpay.custom_view.AmountEditText;
import com.galviza.palmpay.custom_view.ModelShowPhoneNumber;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.galviza.palmpay.util.IntentUtil;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpay.util.constant.PhoneContactUtil;

import app.util.CommonUtils;
import lib.mobile.payment.airtime.R;
import app.adapter.RechargeAmountAdapter;
import app.airtime.repository.TopUpRecordRepository;
import app.airtime.repository.entity.TopUpRecord;
import airtime.loan.callbacks.WalletListSubscriber;
import airtime.loan.callbacks.OperatorClickListener;
import airtime.loan.callbacks.LocalRechargeSaver;
import app.analytics.DisplayUtils;
import app.analytics.AnalyticsTracker;
import app.core.util.PhoneNumberUtils;
import app.bill.select.MobileWalletGridAdapter;
import app.base2.BaseActivity;
import app.base2.BaseObserver;
import app.base2.MainApplication;
import app.merchant.api.ApiClient;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The route path lets other modules open this screen through ARouter. Implementing
 * SelectMobileWalletDialog.CallBack lets a wallet chooser report the picked operator through
 * onItemClick.
 */
@Route(path = "/airtime/top_up_airtime")
public class TopupAirtimeActivity1 extends BaseActivity implements SelectMobileWalletDialog.CallBack {

    @Override
    public int getLayoutId() {
        return R.layout.activity_top_up_airtime;
    }

    public ModelTitleBar titleBar;
    public ModelShowPhoneNumber phoneNumberInput;
    public RecyclerView amountRecycler;
    public Button confirmButton;

    public AmountEditText amountEdit;
    public List<MobileWalletResp.MobileWallet> wallets;
    /**
     * Opened from the title bar's right icon; its items are replaced by the getLoanSpanType
     * response in initData.
     */
    public LoanTypeMenuDialog menuDialog;
    public RelativeLayout tradeFailHintContainer;
    /**
     * Local user from the repository, loaded in initData; the confirm click and the
     * payment-finished handler dereference it, so it must be set before either runs.
     */
    public User user;
    public TopUpRecordRepository presenter;
    public RecyclerView operatorRecycler;
    public MobileWalletGridAdapter operatorAdapter;
    /**
     * Operator picked in Ghana through onItemClick. While it is null, the Ghana confirm path stops
     * with a toast and the button stays disabled.
     */
    public MobileWalletResp.MobileWallet selectedWallet;
    public LinearLayout operatorContainer;
    public LinearLayout contentRoot;

    @Override
    public void setupView() {
        // 多模块跳转初始化.
        ARouter.getInstance().inject(this);

        phoneNumberInput = findViewById(R.id.atua_phone_num_input_area);
        amountRecycler = findViewById(R.id.atua_pick_amount_rcv);
        titleBar = findViewById(R.id.atua_title_bar);
        confirmButton = findViewById(R.id.atua_confirm_btn);
        amountEdit = findViewById(R.id.atua_amount_et);
        // Built before its items arrive. The callback sends the chosen term's position in items as
        // loanTypeIndex, which is -1 if the term is not in the list.
        menuDialog = new LoanTypeMenuDialog(this);
        // The title bar menu lists the airtime loan terms; choosing one tops up on credit instead.
        menuDialog.callBack = loanType -> ARouter.getInstance().build("/airtime/top_up_airtime_by_loan").withInt("loanTypeIndex", menuDialog.items.indexOf(loanType)).navigation();
        tradeFailHintContainer = findViewById(R.id.atua_trade_fail_hint_container);
        TextView atua_trade_fail_iv = findViewById(R.id.atua_trade_fail_iv);
        operatorRecycler = findViewById(R.id.atua_operator_rcv);
        operatorContainer = findViewById(R.id.atua_operator_container);
        contentRoot = findViewById(R.id.atua_content_root);

        // Three operators per row; operatorItemDecoration computes rows and columns with the same
        // count of 3.
        operatorRecycler.setLayoutManager(new GridLayoutManager(this, 3));
        operatorAdapter = new MobileWalletGridAdapter(this);
        operatorRecycler.addItemDecoration(operatorItemDecoration);
        operatorRecycler.setAdapter(operatorAdapter);
        operatorAdapter.itemViewOnClickListener = new OperatorClickListener(this);

        // One shared listener serves the title bar, phone field, contact icon and confirm button
        // and dispatches on the view id.
        titleBar.rightIv.setOnClickListener(viewClickListener);
        titleBar.rightTv.setOnClickListener(viewClickListener);
        phoneNumberInput.phoneText.setOnClickListener(viewClickListener);
        CommonUtils.setFontFromAsset(phoneNumberInput.phoneText, "fonts/Atilla_Bold.ttf");
        // Four presets per row, matching the four items built below and amountItemDecoration,
        // which puts a gap after the first three only.
        amountRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        amountRecycler.addItemDecoration(amountItemDecoration);
        amountAdapter = new RechargeAmountAdapter(TopupAirtimeActivity1.this);
        // The country check chooses the preset strings and currency label: Tanzania, then Ghana,
        // otherwise the default list labelled NAIRA.
        if (MainApplication.isTanzania()) {
            String[] colorNameArr = {"500", "1,000", "5,000", "10,000"};
            List<RechargeAmount> list = new ArrayList<>();
            // Always builds exactly four items; an array shorter than four would pad the remaining
            // slots with "0".
            for (int i = 0; i < 4; i++) {
                RechargeAmount type = new RechargeAmount();
                if (i < colorNameArr.length) {
                    // Display strings keep thousands separators such as "1,000";
                    // amountClickListener strips the comma before filling the edit field.
                    type.amount = colorNameArr[i];
                } else {
                    type.amount = "0";
                }
                type.currency = "TZS";
                list.add(type);
            }
            amountAdapter.dataList = list;
        } else if (MainApplication.isGhana()) {
            String[] colorNameArr = {"1", "2", "5", "10"};
            List<RechargeAmount> list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                RechargeAmount type = new RechargeAmount();
                if (i < colorNameArr.length) {
                    type.amount = colorNameArr[i];
                } else {
                    type.amount = "0";
                }
                type.currency = "GHS";
                list.add(type);
            }
            amountAdapter.dataList = list;
        } else {
            String[] colorNameArr = {"100", "200", "500", "1,000"};
            List<RechargeAmount> list = new ArrayList<>();
            for (int i = 0; i < 4; i++) {
                RechargeAmount type = new RechargeAmount();
                if (i < colorNameArr.length) {
                    type.amount = colorNameArr[i];
                } else {
                    type.amount = "0";
                }
                type.currency = "NAIRA";
                list.add(type);
            }
            amountAdapter.dataList = list;
        }
        amountRecycler.setAdapter(amountAdapter);
        amountAdapter.itemViewOnClickListener = amountClickListener;
        // inputPhoneNumber starts empty, so the button starts disabled.
        updateConfirmButton();

        if (MainApplication.isGhana()) {
            // Ghana caps the phone text at 12 characters; setFilters replaces any filters the view
            // already had.
            phoneNumberInput.phoneText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
        }
        phoneNumberInput.setCallBack(new ModelShowPhoneNumber.CallBack() {
            @Override
            public void onNumberEditing(String phoneNumber) {
                // A manual edit drops any name taken from a contact, so a typed number is not
                // saved under the previous contact's name.
                contactName = "";
                // Only this callback updates inputPhoneNumber, and updateConfirmButton checks this
                // field rather than the text view.
                inputPhoneNumber = phoneNumber;
                updateConfirmButton();
            }

            @Override
            public void onNumberInputComplete(String phoneNumber) {
            }
        });
        phoneNumberInput.contactIcon.setOnClickListener(viewClickListener);
        confirmButton.setOnClickListener(viewClickListener);
        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                s.toString();
                // Any amount change, typed or from a preset, hides the trade-failure hint and
                // re-evaluates the button.
                tradeFailHintContainer.setVisibility(View.GONE);
                updateConfirmButton();

            }
        });
        amountEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // With focus the currency icon shows on the left. On losing focus it is removed
                // only if a positive amount was entered, so an empty field keeps the icon.
                if (hasFocus) {
                    amountEdit.setCompoundDrawablesWithIntrinsicBounds(DisplayUtils.getCurrencyIcon(), 0, 0, 0);
                } else if (amountEdit.hasPositiveAmount()) {
                    amountEdit.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                }
            }
        });
        contentRoot.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning false does not consume the touch, so the event is still handled
                // elsewhere after the keyboard is hidden.
                KeyboardUtils.hideSoftInput(TopupAirtimeActivity1.this);
                return false;
            }
        });
    }

    @Override
    public void processLogic() {
    }

    /**
     * Returns the amount converted by CommonUtils.doubleToCents, or -1. Commas are removed first,
     * so "1,000" parses as 1000.0. Empty or non-numeric text makes parseDouble throw
     * NumberFormatException, which also gives -1.
     */
    public final long parseAmount() {
        String text = amountEdit.getText().toString().replace(",", "");
        long amount;
        try {
            amount = CommonUtils.doubleToCents(Double.parseDouble(text));
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return -1L;
        }
        // Zero and negative results also become -1, so callers only need to test for <= 0.
        if (amount > 0) {
            return amount;
        }
        return -1L;
    }

    /**
     * A preset tap fills the edit field without commas and shows the currency icon, the same icon
     * focusing the field shows.
     */
    public BaseRecyclerViewAdapter.ItemViewOnClickListener<RechargeAmount> amountClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener<RechargeAmount>() {
        @Override
        public void OnItemViewOnClick(View v, RechargeAmount data, RecyclerView.ViewHolder holder) {
            amountEdit.setText(data.amount.replace(",", ""));
            amountEdit.setCompoundDrawablesWithIntrinsicBounds(DisplayUtils.getCurrencyIcon(),
                    0, 0, 0);
        }
    };
    /**
     * Holds the parseAmount result from the latest confirm click.
     */
    public long amountValue = 0;
    public String inputPhoneNumber = "";

    /**
     * Used for both the READ_CONTACTS permission request and the contacts-picker launch.
     * onActivityResult treats any request code other than 103 as a contact pick.
     */
    public int contactRequestCode = 1810;
    /**
     * The name saved with the top-up record. A contact pick or the number-input screen sets it,
     * and hand edits clear it.
     */
    public String contactName = "";
    public RechargeAmountAdapter amountAdapter;
    public RecyclerView.ItemDecoration amountItemDecoration = new RecyclerView.ItemDecoration() {

        @Override

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Four columns: positions 0 to 2 get a 5dp right gap and position 3, the last column,
            // gets none. Any position after 3 would also get none.
            if (parent.getChildLayoutPosition(view) < 3)
                outRect.right = SizeUtils.dp2px(5);
            else
                outRect.right = 0;
        }

    };
    public RecyclerView.ItemDecoration operatorItemDecoration = new RecyclerView.ItemDecoration() {

        @Override

        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // position % 3 is the column and position / 3 is the row. Columns 0 and 1 get a 5dp
            // right gap, and every row after the first gets a 5dp top gap. For example, position 4
            // is row 1, column 1, so it gets both gaps.
            if (parent.getChildLayoutPosition(view) % 3 < 2)
                outRect.right = SizeUtils.dp2px(5);
            else
                outRect.right = 0;
            if (parent.getChildLayoutPosition(view) / 3 > 0)
                outRect.top = SizeUtils.dp2px(5);
            else
                outRect.top = 0;
        }

    };
    public View.OnClickListener viewClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.lepn_contact_tv) {
                // Without the permission, it asks for it (the runtime request exists only from M
                // on), and onRequestPermissionsResult opens the picker once it is granted. With
                // the permission, it opens the picker at once.
                if (ContextCompat.checkSelfPermission(TopupAirtimeActivity1.this, Manifest.permission.READ_CONTACTS)
                        != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, contactRequestCode);
                    }
                } else {
                    IntentUtil.gotoSystemContactsPage(TopupAirtimeActivity1.this, contactRequestCode);
                }
            } else if (id == R.id.mtb_right_iv) {
                menuDialog.show();

            } else if (id == R.id.mtb_right_tv) {
                Intent intent = new Intent(TopupAirtimeActivity1.this, TopUpRecordActivity.class);
                startActivity(intent);

            } else if (id == R.id.atua_confirm_btn) {
                // Checks run in order: a number is present, it is valid, it is not the user's own
                // number, the amount is positive, Ghana has an operator, then a fast-click guard.
                // Each failure shows a toast and stops.
                if (DisplayUtils.isTextEmpty(phoneNumberInput.phoneText)) {
                    ToastUtils.showShort("please input phone number");
                } else {
                    // Dashes and spaces are removed before validation, so "080-1234 5678" becomes
                    // "08012345678".
                    String phoneNumber = phoneNumberInput.phoneText.getText().toString().replace("-", "");
                    phoneNumber = phoneNumber.replace(" ", "");
                    if (!CommonUtils.isValidPhoneNumber(phoneNumber)) {
                        ToastUtils.showShort(R.string.invalid_phone_number);
                        return;
                    }
                    String number = phoneNumberInput.phoneText.getText().toString().replace("-", "");
                    number = number.replace(" ", "");
                    String mobileNumber = user.getPhoneNumber();
                    // The user's stored number without its first four characters must equal the
                    // cleaned input to count as their own. For example, a stored "12340801"
                    // matches the input "0801".
                    if (mobileNumber != null && mobileNumber.length() >= 4 && mobileNumber.substring(4).equals(number)) {
                        ToastUtils.showShort(R.string.core_msg_recharge_self_error);
                        return;
                    }
                    amountValue = parseAmount();
                    if (amountValue <= 0) {
                        ToastUtils.showShort("please input amount");
                        return;
                    }

                    // Ghana needs an operator because its confirm screen receives the operator
                    // code.
                    if (MainApplication.isGhana() && selectedWallet == null) {
                        ToastUtils.showShort("please select a telecom operator");
                        return;
                    }
                    // ignore repeated fast clicks
                    if (CommonUtils.isFastClick())
                        return;
                    // The target screen depends on the country; only Ghana adds OPERATOR_CODE.
                    Intent intent;
                    if (MainApplication.isTanzania()) {
                        intent = new Intent(TopupAirtimeActivity1.this, ConfirmAndPayAirtimeOrderActivity_TZ.class);
                    } else if (MainApplication.isGhana()) {
                        intent = new Intent(TopupAirtimeActivity1.this, ConfirmAndPayAirtimeOrderActivity_GH.class);
                        intent.putExtra("OPERATOR_CODE", selectedWallet.operatorCode);
                    } else {
                        intent = new Intent(TopupAirtimeActivity1.this, ConfirmAndPayAirtimeOrderActivity.class);
                    }
                    // The amount is sent as text with commas removed. PHONE_NUMBER has only its
                    // dashes removed, so any spaces remain.
                    intent.putExtra("AmountNum", amountEdit.getText().toString().replace(",", ""));
                    intent.putExtra("PHONE_NUMBER", phoneNumberInput.phoneText.getText().toString().replace("-", ""));
                    startActivity(intent);
                    AnalyticsTracker.Holder.INSTANCE.logEventName("AIRTIME_PAGE_CLICK_NEXT");
                    AnalyticsTracker.Holder.INSTANCE.logClickEvent("Top_up_Airtime_Click_Next");
                }
            } else if (id == R.id.lepn_num_input_tv) {
                // Request code 103 sends the result to the first branch of onActivityResult.
                startActivityForResult(new Intent(TopupAirtimeActivity1.this, InputPhoneNumberActivity.class), 103);

            }
        }
    };

    @Override

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // A result without an intent is ignored for every request code.
        if (null == data) return;
        // The number-input screen's result is used only with RESULT_OK: it fills the field and
        // remembers the returned contact name.
        if (103 == requestCode) {
            if (resultCode == RESULT_OK) {
                String phoneNumber = data.getStringExtra("PHONE_NUMBER");
                String contactName = data.getStringExtra("contact_name");
                phoneNumberInput.phoneText.setText(phoneNumber);
                this.contactName = contactName;
            }
        } else {
            // The data returned from the selected contact

            Uri contactData = data.getData();

            // Every other request code is handled as a contact pick, without checking resultCode.
            // result[0] is used as the name and result[1] as the number.
            String[] result = PhoneContactUtil.getPhoneContacts(contactData);

            String normalizeStr = PhoneNumberUtils.normalizeContactNumber(result[1]);
            // Tanzania and Ghana pass the normalized number through the nine-digit step, and other
            // countries through the ten-digit step, before it is shown.
            if (MainApplication.isTanzania() || MainApplication.isGhana()) {
                normalizeStr = DisplayUtils.normalizeNineDigits(normalizeStr);
                phoneNumberInput.phoneText.setText(normalizeStr);
            } else {
                normalizeStr = DisplayUtils.normalizeTenDigits(normalizeStr);
                phoneNumberInput.phoneText.setText(normalizeStr);
            }

            contactName = result[0];
        }

    }

    @Override
    public void initData() {
        wallets = new ArrayList<>();
        user = MainApplication.getInstance().getRepository().getLocalUser();
        // Registration here is paired with unregister in onDestroy; removing either one breaks
        // delivery of payment-finished events.
        EventBus.getDefault().register(this);
        presenter = new TopUpRecordRepository(this);
        // The loan terms the title bar menu offers, as the loan top-up screen loads them.
        ApiClient.Holder.INSTANCE.apiService.getLoanSpanType("1")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<LoanSpanTypeRsp>() {
                    @Override
                    public void onSuccess(LoanSpanTypeRsp rsp) {
                        // Items are replaced only by a successful response that has data; failures
                        // leave the previous items and are otherwise ignored.
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            menuDialog.items = rsp.getData();
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                    }
                });
        // Only Ghana loads the mobile-wallet operators, using the country locale;
        // WalletListSubscriber is given this activity to report the response to.
        if (MainApplication.isGhana()) {
            String countryCode = MainApplication.getCountryLocale();
            MobileWalletReq req = new MobileWalletReq();
            req.setCountryCode(countryCode);
            ApiClient.Holder.INSTANCE.apiService.queryMobileWallets(req)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new WalletListSubscriber(this));
        }
    }


    /**
     * Enables confirm only when a number was typed and parseAmount is positive; Ghana also needs a
     * selected wallet whose status is 1. For example, a number with amount "0" leaves it disabled,
     * and so does a number with "5" in Ghana when no wallet is selected.
     */
    public final void updateConfirmButton() {
        if (TextUtils.isEmpty(inputPhoneNumber) || parseAmount() <= 0) {
            confirmButton.setEnabled(false);
        } else {
            if (MainApplication.isGhana()) {
                if (selectedWallet != null
                        && selectedWallet.status == 1) { // 可以选择使用

                    confirmButton.setEnabled(true);
                } else {
                    confirmButton.setEnabled(false);
                }
            } else {
                confirmButton.setEnabled(true);
            }
        }
    }

    @Override
    public void onItemClick(MobileWalletResp.MobileWallet wallet) {
        // Only stores the choice; the button state is recomputed on the next number or amount
        // edit.
        this.selectedWallet = wallet;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread because it reads the phone text view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceivePushMessage(MessageEvent event) {
        if (event == null) {
            return;
        }
        // Only this event type is handled; any other event is ignored.
        if (event.getEventType() == MessageEvent.PAY_AIR_TIME_FINISH) {
            TopUpRecord record = new TopUpRecord();
            record.memberId = user.getMemberId();
            // The record keeps the field's text as shown; only the comparison copy drops spaces
            // and underscores.
            record.phoneNumber = phoneNumberInput.phoneText.getText().toString();
            String tempNumber = phoneNumberInput.phoneText.getText().toString();
            tempNumber = tempNumber.replace(" ", "");
            tempNumber = tempNumber.replace("_", "");
            // Uses the same own-number test as the confirm click. A match stores the user's full
            // name; otherwise the contact name is stored, which is empty for a hand-typed number.
            boolean isMobileNumber = !TextUtils.isEmpty(tempNumber)
                    && user.getPhoneNumber() != null && user.getPhoneNumber().length() >= 4
                    && tempNumber.equals(user.getPhoneNumber().substring(4));
            if (isMobileNumber) {
                record.name = user.getFullName();
            } else {
                record.name = contactName;
            }
            record.topUpTime = CommonUtils.formatDateTime(System.currentTimeMillis());
            // LocalRechargeSaver runs when subscribed, and subscribeOn moves the save off the main
            // thread.
            Observable.create(new LocalRechargeSaver(TopupAirtimeActivity1.this, record))
                    .subscribeOn(Schedulers.io())
                    .subscribe();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == contactRequestCode) {
            // The picker opens only when exactly one result comes back granted. A denial, or an
            // empty array from an interrupted request, shows a toast.
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                IntentUtil.gotoSystemContactsPage(TopupAirtimeActivity1.this, contactRequestCode);

            } else {
                ToastUtils.showShort(R.string.cant_get_contact_permission);
            }
        }
    }

}
