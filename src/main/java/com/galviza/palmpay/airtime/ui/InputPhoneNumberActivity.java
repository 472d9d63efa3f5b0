/*
 * Lets the user type a phone number, tap one from their saved top-up history, or pick one from the
 * system contacts, and then returns it to the calling activity. setupView binds the views and
 * wires the listeners. initData then uses phoneNumberInput, so it needs setupView to have run
 * first; it also creates the record repository and reads the local user. processLogic loads that
 * user's records into the history list. Every way of filling the field goes through setText, so
 * the text watcher keeps the clear and confirm buttons in step. The back key, the back button and
 * confirm all leave through finishWithResult, which puts the number and contactName into the
 * result Intent.
 */
package com.galviza.palmpay.airtime.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.db.entity.User;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.util.IntentUtil;
import com.galviza.palmpay.util.constant.PhoneContactUtil;

import app.airtime.R;
import app.adapter.NumberHistoryAdapter;
import airtime.loan.callbacks.ClearHistoryConsumer;
import airtime.loan.callbacks.ClearHistoryOnSubscribe;
import airtime.loan.callbacks.IgnoreErrorConsumer;
import app.airtime.repository.TopUpRecordRepository;
import app.airtime.repository.entity.TopUpRecord;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.analytics.DisplayUtils;
import app.core.util.PhoneNumberUtils;
import app.autotrack.AutoTrackEvents;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class InputPhoneNumberActivity extends BaseActivity {
    public EditText phoneNumberInput;
    public RecyclerView recentRecordList;
    public ImageView backButton, clearButton, contactButton;
    public TextView confirmButton;
    /**
     * The same code is used both for the READ_CONTACTS permission request and for launching the
     * contacts picker.
     */
    public int requestCode = 1811;
    public NumberHistoryAdapter recordAdapter;
    public TopUpRecordRepository repository;
    public User user;
    /**
     * Set only by a history tap or a contact pick; typing in the field leaves it unchanged, and it
     * is null until one of those happens.
     */
    public String contactName;

    @Override
    public int getLayoutId() {
        return R.layout.layout_input_phone_number_page;
    }

    @Override
    public void initData() {
        repository = new TopUpRecordRepository(this);
        // May be null; the clear-history footer checks this before it does anything.
        user = MainApplication.getInstance().getRepository().getLocalUser();
        phoneNumberInput.setFocusable(true);
        phoneNumberInput.setFocusableInTouchMode(true);
        // Focus goes to the input field so the user can type as soon as the page opens.
        phoneNumberInput.requestFocus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Element 0 of the returned array is used as the contact name and element 1 as the number.
        String[] contacts = PhoneContactUtil.getPhoneContacts(data.getData());
        String originNumber = contacts[1];
        originNumber = PhoneNumberUtils.normalizeContactNumber(originNumber);
        // Tanzania and Ghana numbers are shown in nine-digit form and all other markets in
        // ten-digit form; setText then fires the watcher, which updates the buttons.
        if (MainApplication.isTanzania() || MainApplication.isGhana()) {
            phoneNumberInput.setText(DisplayUtils.normalizeNineDigits(originNumber));
        } else {
            phoneNumberInput.setText(DisplayUtils.normalizeTenDigits(originNumber));
        }
        contactName = contacts[0];
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event, with repeat count 0, is handled; it ends through
        // finishWithResult so the typed number is still returned.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            finishWithResult();
            return true;
        }
        return false;
    }

    @Override
    public void processLogic() {
        loadTopupRecords();
    }

    @Override
    public void setupView() {
        phoneNumberInput = findViewById(R.id.lipnp_input_et);
        recentRecordList = findViewById(R.id.lipnp_rcv);
        backButton = findViewById(R.id.lipnp_iv_back);
        clearButton = findViewById(R.id.lipnp_clear_tv);
        contactButton = findViewById(R.id.lipnp_contact_tv);
        confirmButton = findViewById(R.id.lipnp_confirm_btn);
        // Stays disabled until the watcher sees a number long enough for the current locale.
        confirmButton.setEnabled(false);

        recentRecordList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        recordAdapter = new NumberHistoryAdapter(this);
        recentRecordList.setAdapter(recordAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(this, DividerItemDecoration.VERTICAL);
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.rcv_gray_divider);
        itemDecoration.setDrawable(drawable);
        recentRecordList.addItemDecoration(itemDecoration);

        // A history row copies both its number and its name, so the result carries that record's
        // contact name.
        recordAdapter.itemViewOnClickListener = new BaseRecyclerViewAdapter.ItemViewOnClickListener() {
            @Override
            public void OnItemViewOnClick(View view, Object data, RecyclerView.ViewHolder viewHolder) {
                TopUpRecord record = (TopUpRecord) data;
                phoneNumberInput.setText(record.phoneNumber);
                contactName = record.name;
            }
        };
        // The clear-history footer does nothing until both repository and user exist.
        // ClearHistoryOnSubscribe runs on an io thread, its result reaches ClearHistoryConsumer on
        // the main thread, and errors go to IgnoreErrorConsumer.
        recordAdapter.itemFooterViewOnClickListener = new BaseRecyclerViewAdapter.ItemFooterViewOnClickListener() {
            @Override
            public void OnItemFooterViewOnClick(View view, RecyclerView.ViewHolder viewHolder) {
                if (repository == null) {
                    return;
                }
                if (user == null) {
                    return;
                }
                Observable.create(new ClearHistoryOnSubscribe(InputPhoneNumberActivity.this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new ClearHistoryConsumer(InputPhoneNumberActivity.this),
                                new IgnoreErrorConsumer(InputPhoneNumberActivity.this));
            }
        };
        backButton.setOnClickListener(clickListener);
        clearButton.setOnClickListener(clickListener);
        contactButton.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);

        phoneNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String number = s.toString();
                if (TextUtils.isEmpty(number)) {
                    clearButton.setVisibility(View.GONE);
                    confirmButton.setEnabled(false);
                } else {
                    clearButton.setVisibility(View.VISIBLE);
                    // Set confirm button status
                    number = number.replace(" ", "");
                    // Markets not listed below keep this default of 20. Ghana and Tanzania need 10
                    // characters, so "024 123 456" (9 characters after stripping) keeps confirm
                    // disabled.
                    int minNumberLength = 20;
                    String locale = MainApplication.getCountryLocale();
                    if ("NG".equals(locale) || "CN".equals(locale)) {
                        minNumberLength = 11;
                    } else if ("GH".equals(locale) || "TZ".equals(locale)) {
                        minNumberLength = 10;
                    }
                    if (number.length() < minNumberLength) {
                        confirmButton.setEnabled(false);
                    } else {
                        confirmButton.setEnabled(true);
                    }
                }
            }
        });
    }

    /**
     * One listener serves all four buttons and branches on the view id.
     */
    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.lipnp_iv_back) {
                finishWithResult();
            } else if (id == R.id.lipnp_clear_tv) {
                phoneNumberInput.setText("");
            } else if (id == R.id.lipnp_contact_tv) {
                // Without the contacts permission, the request is only made on API 23 and above,
                // and the picker is not opened on that tap. Once permission is granted, a tap
                // opens the picker, and its reply arrives in onActivityResult.
                if (ContextCompat.checkSelfPermission(InputPhoneNumberActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, requestCode);
                    }
                } else {
                    IntentUtil.gotoSystemContactsPage(InputPhoneNumberActivity.this, requestCode);
                }
            } else if (id == R.id.lipnp_confirm_btn) {
                finishWithResult();
            }
        }
    };

    /**
     * Non-empty text gives RESULT_OK with the raw field text, spaces included, under
     * "PHONE_NUMBER" and contactName, which may be null, under "contact_name". Empty text gives
     * RESULT_CANCELED. The activity finishes in both cases.
     */
    public final void finishWithResult() {
        String phoneNumber = phoneNumberInput.getText().toString();
        if (!TextUtils.isEmpty(phoneNumber)) {
            Intent intent = new Intent();
            intent.putExtra("PHONE_NUMBER", phoneNumberInput.getText().toString());
            intent.putExtra("contact_name", contactName);
            setResult(RESULT_OK, intent);
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }

    /**
     * Queries the user's records by member id on an io thread and hands the list to the adapter on
     * the main thread. It needs repository and user set by initData; any exception in the query
     * goes to the error consumer, which leaves the list as it was.
     */
    public final void loadTopupRecords() {
        Observable.create(new ObservableOnSubscribe<List<TopUpRecord>>() {
                    @Override
                    public void subscribe(ObservableEmitter<List<TopUpRecord>> emitter) {
                        List<TopUpRecord> list = repository.recordDao.queryTopupRecord(user.getMemberId());
                        list.toString();
                        emitter.onNext(list);
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<TopUpRecord>>() {
                    @Override
                    public void accept(List<TopUpRecord> t) throws Exception {
                        // The new list replaces the adapter's history, and notifyDataSetChanged
                        // redraws every row.
                        recordAdapter.setHistoryList(t);
                        recordAdapter.notifyDataSetChanged();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {

                    }
                });
    }
}
