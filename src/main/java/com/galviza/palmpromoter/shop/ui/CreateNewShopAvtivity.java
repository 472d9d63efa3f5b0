/*
 * Collects a new shop's details and submits them as an AddShopReq. The details are name, phone,
 * house number, street, a landmark chosen on a place-search screen, and a state/area pair from a
 * two-wheel picker. processLogic loads the country's region list, emitting the disk-cached copy
 * first and then the network result, and hands it to RegionLoadObserver. The picker reads
 * stateNames and areaNamesMap, and refuses to open while stateNames is empty. The text watchers,
 * the place-search result and the picker each call updateConfirmButton, which keeps the confirm
 * button disabled until every required field is present. On confirm, the phone length is checked
 * per country before the request is sent. showAddSuccessDialog shows the success message.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Intent;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.android.gms.maps.model.LatLng;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.core.bean.rsp.CountryRegionList;
import com.galviza.palmpay.core.ui.fragment.StaticMapFragment;
import com.galviza.palmpay.custom_view.TitleEditView;
import com.galviza.palmpay.custom_view.model.TitleTextView1;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.req.AddShopReq;

import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.analytics.AnalyticsTracker;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.autotrack.AutoTrackEvents;
import app.dialog2.DoubleWheelDialog;
import app.dialog2.ResultDialog;
import app.main.shop.promoter.R;
import app.shop.callback.CreateShopDismissListener;
import app.shop.callback.RegionLoadObserver;
import app.shop.callback.ShopCreateObserver;
import app.shop.network.ShopApi;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class CreateNewShopAvtivity extends BaseActivity {
    public TextView confirmButton;
    public TextView hintTextView;
    public TitleEditView shopNameEdit;
    public TitleEditView phoneEdit;
    public TitleEditView houseNumberEdit;
    public TitleEditView streetEdit;

    public TitleTextView1 landmarkView;
    public TitleTextView1 localGovernmentAreaView;
    public TitleTextView1 belongShopView;

    /**
     * Set only by the picker's confirm callback. Its areaCode becomes the request's business state
     * code.
     */
    public CountryRegionList.DataBean selectedRegion;
    /**
     * A child of selectedRegion. Its areaCode becomes the request's business area code.
     */
    public CountryRegionList.DataBean.ChildrenBean selectedArea;

    /**
     * The picker's left-wheel position indexes this list directly. stateNames must therefore
     * follow the same order, or the chosen name and the submitted code will disagree.
     */
    public List<CountryRegionList.DataBean> regionList;

    /**
     * Passed to the picker with the current selections. The right-wheel position is used as an
     * index into the chosen region's children, so each name list must match that children order.
     */
    public HashMap<String, List<String>> areaNamesMap;
    public List<String> stateNames;

    /**
     * Remembered between picker openings so the wheels reopen at the last confirmed choice.
     */
    public int selectedStateIndex = 0;
    public int selectedAreaIndex = 0;

    public String landmark;
    public LatLng location;

    public StaticMapFragment mapFragment;
    /**
     * Request code for the place-search screen. onActivityResult only accepts results that carry
     * this code.
     */
    public int locationRequestCode = 152;
    public View mapView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_new_shop;
    }

    @Override
    public void initData() {

        // Starts empty. Until the region data fills stateNames, showRegionPicker only shows a
        // "Data Error" toast.
        regionList = new ArrayList<>();
        stateNames = new ArrayList<>();
        areaNamesMap = new HashMap<>();
    }

    @Override
    public void setupView() {
        confirmButton = findViewById(R.id.acns_confirm_tv);
        hintTextView = findViewById(R.id.acns_hint_tv);
        shopNameEdit = findViewById(R.id.acns_item_shop_name);
        phoneEdit = findViewById(R.id.acns_item_mobile_number);
        houseNumberEdit = findViewById(R.id.acns_item_buniess_house_nmber);
        streetEdit = findViewById(R.id.acns_item_street);
        landmarkView = findViewById(R.id.acns_item_bus_stop_landmarket);
        localGovernmentAreaView = findViewById(R.id.acns_item_local_goverment_area);
        belongShopView = findViewById(R.id.acns_item_belong_shop);

        landmarkView.rightIcon.setImageResource(R.drawable.cv_navagation);

        // Only these three fields trigger re-validation while typing. Street is optional and is
        // not part of updateConfirmButton.
        shopNameEdit.extraTextWatcher = textWatcher;
        phoneEdit.extraTextWatcher = textWatcher;
        houseNumberEdit.extraTextWatcher = textWatcher;

        landmarkView.setOnClickListener(clickListener);
        localGovernmentAreaView.setOnClickListener(clickListener);

        // Builds the hint text with a red star between its two halves, marking the required
        // fields.
        SpannableStringBuilder stringBuilder = new SpanUtils()
                .append(getString(R.string.core_request_star_hint1))
                .append(" " + "*" + " ").setForegroundColor(0xffff0000)
                .append(getString(R.string.core_request_star_hint2))
                .create();
        hintTextView.setText(stringBuilder);
        // Disabled until updateConfirmButton finds every required value.
        confirmButton.setEnabled(false);
        confirmButton.setOnClickListener(clickListener);
        belongShopView.setOnClickListener(clickListener);

        mapFragment = (StaticMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);
        // The map may not be ready yet when setupView runs. In that case this step is skipped and
        // scrolling stays enabled.
        if (mapFragment.googleMap != null) {
            mapFragment.googleMap.getUiSettings().setScrollGesturesEnabled(false);
        }
        mapView = findViewById(R.id.mapView);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, results from other requests and results without data.
        if (resultCode == RESULT_OK && requestCode == locationRequestCode && data != null) {


            landmark = data.getStringExtra("location_name");
            location = data.getParcelableExtra("location");
            landmarkView.textTv.setText(landmark);
            landmarkView.animateTitleUp();
            // The place name is shown even when no coordinates come back. Because location is
            // required, the confirm button then stays disabled.
            if (location != null) {
                mapFragment.setCenterMarker(location);
                mapView.setVisibility(View.VISIBLE);
            }

            updateConfirmButton();


        }
    }

    @Override
    public void processLogic() {
        // The cache key includes the locale, so the key for one country never serves another
        // country's regions.
        String countryLocale = MainApplication.getCountryLocale();
        String cacheKey = DiskCache.buildKey("getCountryRegionList" + countryLocale);
        Observable req = ShopApi.Holder.instance
                .shopService
                .getCountryRegionList(countryLocale)
                .compose(new CacheWriter(cacheKey));
        // concat subscribes to the cache read first and to the network request only after the
        // cache read completes. RegionLoadObserver can therefore receive two emissions, the cached
        // one and then the fresh one. CacheWriter stores the fresh one under the same key.
        Observable concat = Observable.concat(
                CommonUtils.readCacheAsync(cacheKey, CountryRegionList.class), req);
        concat.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RegionLoadObserver(this, 4, false));
    }


    /**
     * Only afterTextChanged does any work. It re-checks the form after each edit in the watched
     * fields.
     */
    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            updateConfirmButton();
        }
    };

    /**
     * Requires the three watched texts, the landmark, both picker selections and a location. For
     * example, a form with every text filled and a state/area chosen but no coordinates from place
     * search stays disabled.
     */
    public final void updateConfirmButton() {
        boolean isEnable = (!TextUtils.isEmpty(shopNameEdit.getEditText())
                && !TextUtils.isEmpty(phoneEdit.getEditText())
                && !TextUtils.isEmpty(houseNumberEdit.getEditText())
                && !TextUtils.isEmpty(landmark)
                && selectedRegion != null
                && selectedArea != null
                && location != null);

        if (isEnable) {
            confirmButton.setEnabled(true);
        } else {
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Only types 4 and 5 open the picker, and both click paths pass 4. The title is therefore the
     * local-government-area string, and type 5 would show the state title instead.
     */
    public final void showRegionPicker(int regionType) {
        if(stateNames.isEmpty()){
            ToastUtils.showShort("Data Error");
            return;
        }
        if (regionType == 4 || regionType == 5) {
            int title_2 = regionType == 5 ? R.string.core_state : R.string.core_local_government_area;

            DoubleWheelDialog addressChooseDialog = new DoubleWheelDialog(this);
            addressChooseDialog.setTitle(title_2);

            addressChooseDialog.setLeftData(stateNames);
            addressChooseDialog.setDataWithSelection(areaNamesMap, selectedStateIndex, selectedAreaIndex);

            // The area name goes to the local-government-area row and the state name to the
            // belong-shop row. The selections are saved so the picker reopens at them.
            addressChooseDialog.confirmCallback = (firstSelectedPosition, firstContent, secondSelectedPosition, secondContent) -> {
                localGovernmentAreaView.textTv.setText(secondContent);
                belongShopView.textTv.setText(firstContent);
                localGovernmentAreaView.animateTitleUp();
                belongShopView.animateTitleUp();

                selectedStateIndex = firstSelectedPosition;
                selectedAreaIndex = secondSelectedPosition;
                // If a position is out of range, the exception is logged. selectedRegion may
                // already be updated while selectedArea keeps its previous value.
                // updateConfirmButton still runs afterwards.
                try {
                    selectedRegion = regionList.get(firstSelectedPosition);
                    selectedArea = regionList.get(firstSelectedPosition).children.get(secondSelectedPosition);
                } catch (Exception e) {
                    Log.e(TAG, "onConfirm: ", e);
                }
                updateConfirmButton();

            };
            addressChooseDialog.show();
        }
    }

    public View.OnClickListener clickListener = new View.OnClickListener() {


        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            String errorTips;
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.acns_confirm_tv) {
                // Repeated taps in quick succession are dropped before any validation or
                // analytics.
                if (CommonUtils.isFastClick()) {
                    return;
                }
                boolean canCreate = true;
                // An empty phone blocks creation without an error message. A non-empty phone must
                // be 11 characters in Nigeria and 10 in Tanzania or Ghana. For example, an
                // 11-character number in Ghana shows the "10" error and blocks the request.
                if (!TextUtils.isEmpty(phoneEdit.getEditText())) {
                    if (MainApplication.isNigeria() && phoneEdit.getEditText().length() != 11) {
                        errorTips = getString(R.string.please_enter_phone_number, "11");
                        phoneEdit.setError(errorTips);
                        canCreate = false;
                    }
                    if (MainApplication.isTanzania() && phoneEdit.getEditText().length() != 10) {
                        errorTips = getString(R.string.please_enter_phone_number, "10");
                        phoneEdit.setError(errorTips);
                        canCreate = false;
                    }
                    if (MainApplication.isGhana() && phoneEdit.getEditText().length() != 10) {
                        errorTips = getString(R.string.please_enter_phone_number, "10");
                        phoneEdit.setError(errorTips);
                        canCreate = false;
                    }

                } else {

                    canCreate = false;
                }


                if (canCreate) {
                    // Disabled right away so a second tap cannot submit the same shop twice while
                    // the request is running.
                    confirmButton.setEnabled(false);
                    showLoadingDialog(true);
                    AddShopReq req = new AddShopReq();
                    req.setHourseNo(houseNumberEdit.getEditText());
                    req.setShopName(shopNameEdit.getEditText());
                    req.setShopPhone(phoneEdit.getEditText());
                    // Both selections are non-null here, because the button is only enabled once
                    // updateConfirmButton has seen them.
                    req.setBusinessStateCode(selectedRegion.areaCode);
                    req.setBusinessAreaCode(selectedArea.areaCode);
                    req.setLandmark(landmark);
                    req.setStreet(streetEdit.getEditText());
                    if (location != null) {
                        req.setLatitude(location.latitude);
                        req.setLongitude(location.longitude);
                    }

                    ShopApi.Holder.instance
                            .shopService
                            .addShop(req)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ShopCreateObserver(CreateNewShopAvtivity.this));
                }

                // Logged on every tap that passes the fast-click guard, whether or not validation
                // allowed the request.
                AnalyticsTracker.InstanceHolder.instance
                        .logClickEvent("My_shop_BRANCH_Create_branch_Click_Submit");

            } else if (id == R.id.acns_item_local_goverment_area) {
                // The area row and the belong-shop row open the same picker and fill both rows
                // together.
                showRegionPicker(4);
            } else if (id == R.id.acns_item_belong_shop) {
                showRegionPicker(4);
            } else if (id == R.id.acns_item_bus_stop_landmarket) {//地标
                // Opens the place-search route with locationRequestCode. The chosen name and
                // coordinates come back through onActivityResult.
                ARouter.getInstance().build("/p2p/search_place")
                        .navigation(CreateNewShopAvtivity.this, locationRequestCode);

            }
        }
    };

    /**
     * Shows a success-styled dialog that closes itself after the 4000 timeout given to
     * showWithTimeout. Its dismissal is handled by CreateShopDismissListener, which receives this
     * activity.
     */
    public static void showAddSuccessDialog(CreateNewShopAvtivity activity) {
        ResultDialog.Builder builder = new ResultDialog.Builder(activity);
        builder.setSuccessStyle();
        builder.setMessage(R.string.core_add_shop_success);
        ResultDialog dialog = builder.showWithTimeout(4000);
        dialog.setOnDismissListener(new CreateShopDismissListener(activity));
    }
}
