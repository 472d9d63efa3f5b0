/*
 * Lets the user enter a phone number and pick a telecom operator, then opens the bundle type list
 * for them. setupView must run before initData, because it runs ARouter injection, which fills
 * phoneNumber, and binds the views initData writes to. initData prefills the number from that
 * extra or from the current user, then requests operator icons on an IO thread and hands the
 * response to BundleHomeSubscriber on the main thread. Grid taps go to
 * BundleHomeItemClickListener, and both helpers receive this activity, so its public operators,
 * operatorAdapter and selectedOperator fields are open to them.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.content.Intent;
import android.graphics.Rect;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.MobileWalletReq;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.custom_view.ModelEnterPhoneNumber;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;

import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import app.bill.select.MobileWalletGridAdapter;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import com.wallet.app.teller.R;
import teller.bill.callback.BundleHomeSubscriber;
import teller.bill.callback.BundleHomeItemClickListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/quick_teller/buy_bundle")
public class BuyBundleHomePage extends BaseActivity {
    /**
     * Filled from the "phone_number" intent extra by ARouter.inject in setupView; it stays null
     * when the route carried no such extra, which makes initData fall back to the current user's
     * number.
     */
    @Autowired(name = "phone_number")
    public String phoneNumber;

    public ModelEnterPhoneNumber phoneInputArea;
    public ModelTitleBar titleBar;
    public Button confirmButton;

    public RecyclerView operatorRecyclerView;
    public MobileWalletGridAdapter operatorAdapter;
    public List<MobileWalletResp.MobileWallet> operators;
    /**
     * Stays null until set outside this class; updateConfirmButton enables confirming only when it
     * is non-null with status 1, and the confirm click reads its name, logo URL and code.
     */
    public MobileWalletResp.MobileWallet selectedOperator;
    /**
     * Request code given to the contact screen navigation; onActivityResult does not compare it,
     * so any result carrying data is treated as a picked contact.
     */
    public int requestCode = 1811;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_bundle;
    }

    @Override
    public void setupView() {
        // Injection has to come first so phoneNumber holds the route extra before initData reads
        // it.
        ARouter.getInstance().inject(this);
        phoneInputArea = findViewById(R.id.abb_phone_num_input_area);
        titleBar = findViewById(R.id.abb_title_bar);
        confirmButton = findViewById(R.id.abb_confirm_btn);
        operatorRecyclerView = findViewById(R.id.abb_operator_rcv);
        LinearLayout ll = findViewById(R.id.abb_operator_container);

        phoneInputArea.phoneInput.setTextColor(this.getResources().getColor(R.color.text_color_black1));

        // Ghana caps the field at 12 characters, counting any dashes or spaces that are stripped
        // before validation.
        if (MainApplication.isGhana()) {
            phoneInputArea.phoneInput.setFilters(new InputFilter[]
		{new InputFilter.LengthFilter(12)});
        }

        // setup operator grid view
        operatorRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns per row, matching the % 3 and / 3 arithmetic in itemDecoration.
        operatorAdapter = new MobileWalletGridAdapter(this);
        operatorRecyclerView.addItemDecoration(itemDecoration);
        operatorRecyclerView.setAdapter(operatorAdapter);
        operatorAdapter.itemViewOnClickListener = new BundleHomeItemClickListener(this);

        // The title bar's right text, the confirm button and the contact icon share clickListener,
        // which branches on the clicked view's id.
        titleBar.rightTv.setOnClickListener(clickListener);
        confirmButton.setOnClickListener(clickListener);
        phoneInputArea.contactIcon.setOnClickListener(clickListener);

        phoneInputArea.phoneInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Re-checks the confirm button after every edit, so typing or deleting a digit can
                // enable or disable it.
                updateConfirmButton();
            }
        });
    }

    @Override
    public void processLogic() {

    }

    @Override
    public void initData() {
        operators = new ArrayList<>();

        // backfill phone number
        if (TextUtils.isEmpty(phoneNumber)) {
            // fill user phone number
            String localPhone = MainApplication.getInstance().getCurrentUser().getPhoneNumber();
            // Only a non-empty stored number is used; substring(4) then needs at least four
            // characters and keeps everything after the first four, so a 13-character number
            // leaves 9 characters in the field.
            if (!TextUtils.isEmpty(localPhone)) {
                phoneInputArea.phoneInput.clearFocus();
                String number = localPhone.substring(4);
                phoneInputArea.phoneInput.setText(number);
                phoneInputArea.phoneInput.setSelection(phoneInputArea.phoneInput.getText().toString().length());
                phoneInputArea.clearIcon.setVisibility(View.GONE);
                phoneInputArea.contactIcon.setVisibility(View.VISIBLE);
            }
        } else {
            // A number that DisplayUtils reports as local loses as many leading characters as the
            // configured prefix has; with a 4-character prefix, a 13-character number becomes 9.
            if (DisplayUtils.isLocalPhoneNumber(phoneNumber)) {
                String prefix = CommonUtils.getPhonePrefix();
                phoneNumber = phoneNumber.substring(prefix.length());
            }
            phoneInputArea.phoneInput.setText(phoneNumber);
            phoneInputArea.phoneInput.setSelection(phoneInputArea.phoneInput.getText().toString().length());
            phoneInputArea.clearIcon.setVisibility(View.GONE);
            phoneInputArea.contactIcon.setVisibility(View.VISIBLE);
        }

        String countryCode = MainApplication.getCountryLocale();
        MobileWalletReq req = new MobileWalletReq();
        req.setCountryCode(countryCode);
        req.setBusinessType("1");
        Observable<MobileWalletResp> observable = ApiClient.Holder.INSTANCE.apiService.queryBusinessIcons(req);
        // The request runs on an IO thread and is observed on the main thread, so
        // BundleHomeSubscriber's callbacks run on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BundleHomeSubscriber(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with no Intent leaves the field unchanged.
        if (data == null) return;
        String phoneNumber = data.getStringExtra("PHONE_NUMBER");
        String nickName = data.getStringExtra("contact_name");
        // Tanzania and Ghana normalise the picked number to nine digits, other countries to ten.
        if (MainApplication.isTanzania() || MainApplication.isGhana()) {
            phoneInputArea.phoneInput.setText(DisplayUtils.normalizeNineDigits(phoneNumber));
        } else {
            phoneInputArea.phoneInput.setText(DisplayUtils.normalizeTenDigits(phoneNumber));
        }
        phoneInputArea.clearIcon.setVisibility(View.GONE);
        phoneInputArea.contactIcon.setVisibility(View.VISIBLE);
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id = view.getId();
            // Opens the contact list route with orderType "0" for a result under requestCode; the
            // choice arrives in onActivityResult.
            if (id == R.id.lepn_contact_tv) {
                Postcard postcard = StringBuilderUtils.buildWithString("/contact/all", "orderType", "0");
                postcard.navigation(BuyBundleHomePage.this, requestCode);
            } else if (id == R.id.mtb_right_tv) {
                StringBuilderUtils.navigateWithString("/quick_teller/record_list", "orderType", "04");
            } else if (id == R.id.abb_confirm_btn) {
                // Checks run in order, and the first failure shows its toast and stops: empty
                // field, then invalid number after removing dashes and spaces, then, in Ghana
                // only, no operator chosen.
                if (DisplayUtils.isTextEmpty(phoneInputArea.phoneInput)) {
                    ToastUtils.showShort("please input phone number");
                    return;
                } else if (!CommonUtils.isValidPhoneNumber(phoneInputArea.phoneInput.getText().toString().replace("-", "").replace(" ", ""))) {
                    ToastUtils.showShort(R.string.qt_invalid_phone_number);
                    return;
                } else if ((MainApplication.isGhana() && selectedOperator == null)) {
                    ToastUtils.showShort("please select a telecom operator");
                    return;
                }
                // A tap is dropped when isFastClick returns true, so quick repeated taps do not
                // open the next page twice.
                if (!CommonUtils.isFastClick()) {
                    // Passes the number without dashes or spaces, plus the selected operator's
                    // name, logo URL and code, to the bundle type list.
                    ARouter.getInstance().build("/quick_teller/bundle_type_list")
                            .withString("PHONE_NUMBER", phoneInputArea.phoneInput.getText().toString().replace("-", "").replace(" ", ""))
                            .withString("OPERATOR_NAME", selectedOperator.operatorName)
                            .withString("OPERATOR_LOGO_URL", selectedOperator.operatorUrl)
                            .withString("OPERATOR_CODE", selectedOperator.operatorCode)
                            .navigation();
                }
            }
        }
    };

    public RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // Columns 0 and 1 of each row get a 5dp right gap and the last column none, and every
            // row after the first gets a 5dp top gap; for position 4, 4 % 3 = 1 gives a right gap
            // and 4 / 3 = 1 gives a top gap.
            if (parent.getChildLayoutPosition(view) % 3 < 2) {
                outRect.right = SizeUtils.dp2px(5);
            } else {
                outRect.right = 0;
            }
            if (parent.getChildLayoutPosition(view) / 3 > 0) {
                outRect.top = SizeUtils.dp2px(5);
            } else {
                outRect.top = 0;
            }
        }
    };

    /**
     * Enabled only when an operator is selected, its status is 1 and the number without dashes or
     * spaces passes CommonUtils.isValidPhoneNumber; otherwise disabled.
     */
    public final void updateConfirmButton() {
        if (selectedOperator != null &&
                selectedOperator.status == 1 &&
                CommonUtils.isValidPhoneNumber(phoneInputArea.phoneInput.getText().toString().replace("-", "").replace(" ", ""))) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }
}
