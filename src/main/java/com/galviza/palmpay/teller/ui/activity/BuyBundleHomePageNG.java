/*
 * Offers the same phone-number and operator entry as BuyBundleHomePage, but with a four-column
 * operator grid, a RecentBillerFragment that processLogic places in fragmentContainer, and
 * operator icons read from disk before the network. initData builds one request, derives a cache
 * key from it, passes the network stream through CacheWriter with that key and feeds the cached
 * and then the network response to BundleHomeNgSubscriber on the main thread. Contacts come either
 * from the system picker, which needs READ_CONTACTS (code 1811), or from results under 1812. The
 * confirm click also refuses the user's own number and picks the bundle list route by country.
 */
package com.galviza.palmpay.teller.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.MobileWalletReq;
import com.galviza.palmpay.core.bean.MobileWalletResp;
import com.galviza.palmpay.custom_view.ModelEnterPhoneNumber;
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.galviza.palmpay.util.IntentUtil;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpay.util.constant.PhoneContactUtil;

import app.util.CommonUtils;
import app.util.StringBuilderUtils;
import app.bill.select.MobileWalletGridAdapter;
import app.merchant.api.ApiClient;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.analytics.DisplayUtils;
import app.core.util.PhoneNumberUtils;
import app.autotrack.AutoTrackEvents;
import com.wallet.app.teller.R;
import teller.bill.callback.BundleHomeNgSubscriber;
import teller.bill.callback.BundleHomeNgItemClickListener;
import app.teller.ui.fragment.RecentBillerFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/quick_teller/buy_bundle_ng")
public class BuyBundleHomePageNG extends BaseActivity {
    /**
     * Held so processLogic can reuse a fragment already attached to fragmentContainer instead of
     * adding a second one.
     */
    public RecentBillerFragment operatorFragment;

    public ModelEnterPhoneNumber phoneInputArea;
    public ModelTitleBar titleBar;
    public TextView confirmButton;

    public RecyclerView operatorRecyclerView;
    public MobileWalletGridAdapter operatorAdapter;
    public List<MobileWalletResp.MobileWallet> operators;
    public MobileWalletResp.MobileWallet selectedOperator;

    @Override
    public int getLayoutId() {
        return R.layout.activity_buy_bundle_ng;
    }

    @Override
    public void setupView() {
        ARouter.getInstance().inject(this);
        phoneInputArea = findViewById(R.id.abb_phone_num_input_area);
        titleBar = findViewById(R.id.abb_title_bar);
        confirmButton = findViewById(R.id.abb_confirm_btn);
        operatorRecyclerView = findViewById(R.id.abb_operator_rcv);

        phoneInputArea.phoneInput.setTextColor(this.getResources().getColor(R.color.text_color_black1));

        // Ghana caps the field at 12 characters, dashes and spaces included.
        if (MainApplication.isGhana()) {
            phoneInputArea.phoneInput.setFilters(new InputFilter[]
		{new InputFilter.LengthFilter(12)});
        }

        // setup operator grid view
        operatorRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        // Four columns per row, matching the % 4 and / 4 arithmetic in itemDecoration.
        operatorAdapter = new MobileWalletGridAdapter(this);
        operatorRecyclerView.addItemDecoration(itemDecoration);
        operatorRecyclerView.setAdapter(operatorAdapter);
        // Operator taps go to BundleHomeNgItemClickListener, which receives this activity.
        operatorAdapter.itemViewOnClickListener = new BundleHomeNgItemClickListener(this);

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
                // Re-checks the confirm button after every edit.
                updateConfirmButton();
            }
        });
    }

    @Override
    public void processLogic() {
        // Asks the fragment manager first, since after recreation it restores a fragment already
        // added to fragmentContainer; a new one is created and added only when none is found, so
        // this method does not add a duplicate.
        if (operatorFragment == null) {
            operatorFragment = (RecentBillerFragment) getSupportFragmentManager().findFragmentById(R.id.fragmentContainer);
        }
        if (operatorFragment == null) {
            operatorFragment = RecentBillerFragment.newInstance("6");
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fragmentContainer, operatorFragment)
                    .commit();
        }
    }

    @Override
    public void initData() {
        operators = new ArrayList<>();
        // query operator info
        String countryCode = MainApplication.getCountryLocale();
        MobileWalletReq req = new MobileWalletReq();
        req.setCountryCode(countryCode);
        req.setBusinessType("1");
        // CacheWriter and readCacheAsync both get this key, which comes from the request, so both
        // refer to the same entry for this country and business type.
        String key = DiskCache.buildKey(req);
        Observable<MobileWalletResp> network = ApiClient.Holder.INSTANCE.apiService.queryBusinessIcons(req)
                .compose(new CacheWriter(key));
        Observable<MobileWalletResp> disk = CommonUtils.readCacheAsync(key, MobileWalletResp.class);
        // concat subscribes to the network only after the disk stream completes, so cached data
        // reaches the subscriber first and fresh data after it; an error from the disk stream ends
        // the sequence before any network request is made.
        Observable<MobileWalletResp> observable = Observable.concat(disk, network);
        // Both streams are subscribed on an IO thread, and BundleHomeNgSubscriber's callbacks run
        // on the main thread.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BundleHomeNgSubscriber(this));

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // Results under 1812 carry the number as a PHONE_NUMBER extra and are normalised to nine
        // or ten digits by country.
        if (requestCode == 1812) {
            String phoneNumber = data.getStringExtra("PHONE_NUMBER");
            String nickName = data.getStringExtra("contact_name");
            if (MainApplication.isTanzania() || MainApplication.isGhana()) {
                phoneInputArea.phoneInput.setText(DisplayUtils.normalizeNineDigits(phoneNumber));
            } else {
                phoneInputArea.phoneInput.setText(DisplayUtils.normalizeTenDigits(phoneNumber));
            }
            phoneInputArea.clearIcon.setVisibility(View.GONE);
            phoneInputArea.contactIcon.setVisibility(View.VISIBLE);
        } else if (requestCode == 1811) {
            // system contacts
            String phoneNumber = PhoneContactUtil.getPhoneContacts(data.getData())[1];
            // Under 1811 the number comes from the system contact URI, taken as element 1 of
            // getPhoneContacts' result, and goes through normalizeContactNumber before the same
            // country normalisation used for 1812.
            phoneNumber = PhoneNumberUtils.normalizeContactNumber(phoneNumber);
            if (MainApplication.isTanzania() || MainApplication.isGhana()) {
                phoneInputArea.phoneInput.setText(DisplayUtils.normalizeNineDigits(phoneNumber));
            } else {
                phoneInputArea.phoneInput.setText(DisplayUtils.normalizeTenDigits(phoneNumber));
            }
            phoneInputArea.clearIcon.setVisibility(View.GONE);
            phoneInputArea.contactIcon.setVisibility(View.VISIBLE);
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {
        @AutoDataInstrumented
        @Override
        public void onClick(View view) {
            AutoTrackEvents.trackViewOnClick(view);
            int id = view.getId();
            if (id == R.id.lepn_contact_tv) {
                // Opening the system contacts needs READ_CONTACTS: without it, Android M and later
                // request it under code 1811 and the picker is not opened on this tap; with it,
                // the picker opens for a result under 1811.
                int checkCallPhonePermission = ContextCompat.checkSelfPermission(BuyBundleHomePageNG.this, Manifest.permission.READ_CONTACTS);
                if (checkCallPhonePermission != PackageManager.PERMISSION_GRANTED) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(new String[]{Manifest.permission.READ_CONTACTS}, 1811);
                    }
                } else {
                    IntentUtil.gotoSystemContactsPage(BuyBundleHomePageNG.this, 1811);
                }
            } else if (id == R.id.mtb_right_tv) {
                StringBuilderUtils.navigateWithString("/quick_teller/record_list", "orderType", "04");
            } else if (id == R.id.abb_confirm_btn) {
                // Checks run in order, and the first failure shows a long toast and stops: empty
                // field, then invalid number after removing dashes and spaces, then, in Ghana
                // only, no operator chosen.
                if (DisplayUtils.isTextEmpty(phoneInputArea.phoneInput)) {
                    ToastUtils.showLong("Please input phone number");
                    return;
                } else if (!CommonUtils.isValidPhoneNumber(phoneInputArea.phoneInput.getText().toString().replace("-", "").replace(" ", ""))) {
                    ToastUtils.showLong(R.string.qt_invalid_phone_number);
                    return;
                } else if ((MainApplication.isGhana() && selectedOperator == null)) {
                    ToastUtils.showLong("Please select a telecom operator");
                    return;
                }

                // Refuses a recharge to the signed-in user's own number by comparing the typed
                // number with the stored one minus its first four characters, so a 13-character
                // stored number is matched on its last 9; the length check keeps substring(4) from
                // throwing on shorter values.
                String originPhone = phoneInputArea.getPhoneNumInput().replace("-", "").replace(" ", "");
                String userPhone = MainApplication.getInstance().getCurrentUser().getPhoneNumber();
                if (userPhone != null && userPhone.length() >= 4 && userPhone.substring(4).equals(originPhone)) {
                    ToastUtils.showShort(R.string.core_msg_recharge_self_error);
                    return;
                }
                // A tap is dropped when isFastClick returns true; otherwise the click event is
                // logged before navigating.
                if (!CommonUtils.isFastClick()) {
                    AnalyticsTracker.InstanceHolder.instance.logClickEvent("Buy data bundle_Bills_Click_Next");
                    // Ghana goes to /quick_teller/bundle_type_list and every other country to the
                    // _v1 list.
                    String path = "/quick_teller/bundle_type_list_v1";
                    if (MainApplication.isGhana()) {
                        path = "/quick_teller/bundle_type_list";
                    }
                    // Besides dashes and spaces, the number sent also loses the Unicode
                    // LEFT-TO-RIGHT OVERRIDE (U+202D) and POP DIRECTIONAL FORMATTING (U+202C)
                    // marks, and it travels with the selected operator's name, logo URL and code.
                    ARouter.getInstance().build(path)
                            .withString("PHONE_NUMBER", phoneInputArea.phoneInput.getText().toString().replace("-", "").replace(" ", "").replace("\u202D", "").replace("\u202C", ""))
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
            // Columns 0 to 2 get a 5dp right gap and column 3 none, and rows after the first get a
            // 5dp top gap; for position 7, 7 % 4 = 3 gives no right gap and 7 / 4 = 1 gives a top
            // gap.
            if (parent.getChildLayoutPosition(view) % 4 < 3) {
                outRect.right = SizeUtils.dp2px(5);
            } else {
                outRect.right = 0;
            }
            if (parent.getChildLayoutPosition(view) / 4 > 0) {
                outRect.top = SizeUtils.dp2px(5);
            } else {
                outRect.top = 0;
            }
        }
    };

    /**
     * Enabled only when an operator with status 1 is selected and the number without dashes or
     * spaces is valid; anything else disables the confirm TextView.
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
