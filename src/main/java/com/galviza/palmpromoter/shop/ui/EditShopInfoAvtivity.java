/*
 * Shows one shop's details for editing and sends the edited values to the shop service. initData
 * starts two loads: the country's region list, read from disk cache and then from the network, and
 * the shop record for the id in the intent. Each load's observer is given this activity. All
 * fields start disabled, and the title bar's right-hand text acts as the mode: tapping it in edit
 * mode enables the inputs and switches it to save, and tapping it in save mode validates and
 * submits. State and area codes come from the two-wheel region picker, while the landmark and
 * coordinates come from a place search screen returned through onActivityResult.
 */
package com.galviza.palmpromoter.shop.ui;

import android.content.Intent;
import android.text.Editable;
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
import com.galviza.palmpay.custom_view.model.ModelTitleBar;
import com.galviza.palmpay.custom_view.model.TitleTextView1;
import com.blankj.utilcode.util.ToastUtils;
import com.galviza.palmpromoter.shop.bean.ShopBean;
import com.galviza.palmpromoter.shop.bean.req.UpdataShopReq;

import app.util.StringBuilderUtils;
import app.base2.BaseActivity;
import app.base2.MainApplication;
import app.analytics.CacheWriter;
import app.analytics.DiskCache;
import app.analytics.DisplayUtils;
import app.autotrack.AutoTrackEvents;
import app.dialog2.DoubleWheelDialog;
import app.dialog2.ResultDialog;
import app.main.promoter.module.R;
import app.shop.callback.CountryRegionCallback;
import app.shop.callback.ShopInfoDismissListener;
import app.shop.callback.ShopInfoLoadObserver;
import app.shop.callback.ShopInfoSaveObserver;
import app.shop.network.ShopApi;
import app.util.CommonUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Form state is kept in public fields so the static helpers below, which take the activity as a
 * parameter, can read and write it.
 */
public class EditShopInfoAvtivity extends BaseActivity {

    public ShopBean shop;
    /**
     * Request code for the place search screen. onActivityResult ignores results that carry any
     * other code.
     */
    public int requestCode = 152;

    /**
     * Both values are required at save. fillShopInfo sets landmark from the loaded shop, but
     * latLng is assigned only in onActivityResult.
     */
    public String landmark;
    public LatLng latLng;

    public ModelTitleBar titleBar;
    public TitleEditView shopNameView;
    public TitleEditView mobileView;
    public TitleEditView houseNumberView;
    public TitleEditView streetView;
    public TitleTextView1 landmarkView;
    public TitleTextView1 areaView;
    public TitleTextView1 stateView;

    public StaticMapFragment mapFragment;
    public View mapView;

    /**
     * shopId comes from the intent. stateCode and areaCode are the codes sent on save, taken from
     * the loaded shop or from the picker's confirm callback.
     */
    public String shopId;
    public String stateCode;
    public String areaCode;

    /**
     * Region data for the picker, created empty in initData. The confirm callback uses picker
     * indexes to look up codes in regionList, and fillShopInfo uses the name maps to turn codes
     * into display names.
     */
    public List<CountryRegionList.DataBean> regionList;
    public List<String> stateList;
    public HashMap<String,List<String>> areasByState;
    public HashMap<String,String> stateNames;
    public HashMap<String,String> areaNames;
    /**
     * Remembered picker positions, so the picker reopens at the last confirmed state and area.
     */
    public int selectedStateIndex;
    public int selectedAreaIndex;

    public TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };





    /**
     * Copies the loaded shop into the views and the code fields. The phone is shown with its
     * country code removed by DisplayUtils. State and area labels are looked up by code in the
     * name maps, so a code missing from those maps yields null text.
     */
    public static void fillShopInfo(EditShopInfoAvtivity activity) {
        // A null shop leaves the form as it is.
        if (activity.shop != null) {
            activity.shopNameView.setEditText(activity.shop.shopName);
            activity.mobileView.setEditText(DisplayUtils.removeCountryCode(activity.shop.getShopPhone()));
            activity.houseNumberView.setEditText(activity.shop.getHourseNo());
            activity.streetView.setEditText(activity.shop.getStreet());
            activity.landmark= activity.shop.getLandmark();
            activity.stateCode = activity.shop.getBusinessStateCode();
            activity.areaCode = activity.shop.getBusinessAreaCode();
            activity.landmarkView.textTv.setText(activity.shop.getLandmark());
            activity.areaView.textTv.setText(activity.areaNames.get(activity.shop.getBusinessAreaCode()));
            activity.stateView.textTv.setText(activity.stateNames.get(activity.shop.getBusinessStateCode()));
            activity.landmarkView.animateTitleUp();
            activity.areaView.animateTitleUp();
            activity.stateView.animateTitleUp();
        }

    }


    public View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        @AutoDataInstrumented
        public void onClick(View v) {
            // Reports the click to auto-tracking before any branch runs, so every tap on these
            // views is recorded.
            AutoTrackEvents.trackViewOnClick(v);
            int id = v.getId();
            if (id == R.id.mtb_right_tv) {

                    // The mode is decided by comparing the right-hand text with the localized edit
                    // and save strings, so this text must only ever be set from those two
                    // resources.
                    if (titleBar.rightTv.getText().equals(getString(R.string.core_edit))){

                        // Edit mode cannot be entered until the shop record has been loaded.
                        if (shop == null){
                            ToastUtils.showShort("No staff information");
                            return;
                        }else {
                            setInputsEnabled(true);
                            titleBar.rightTv.setText(R.string.core_save);
                        }

                    }else if (titleBar.rightTv.getText().equals(getString(R.string.core_save))){
                        // Every check runs without returning early, so all field errors appear at
                        // once.
                        boolean isValid = true;
                        if (TextUtils.isEmpty(shopNameView.getEditText())) {
                            shopNameView.setError(getString(R.string.core_input_empty));
                            isValid = false;
                        }

                        // Required length depends on the country: 11 for Nigeria, 10 for Tanzania
                        // and Ghana, and any non-empty text elsewhere. For example, "024123456" in
                        // Ghana is 9 characters long and gets the "10" error. An empty phone fails
                        // without setting a field error.
                        if (!TextUtils.isEmpty(mobileView.getEditText())) {

                            if(MainApplication.isNigeria() && mobileView.getEditText().length()!=11){
                                mobileView.setError(getString(R.string.please_enter_phone_number,"11"));
                                isValid = false;
                            }

                            if(MainApplication.isTanzania() && mobileView.getEditText().length()!=10){
                                mobileView.setError(getString(R.string.please_enter_phone_number,"10"));
                                isValid = false;
                            }

                            if(MainApplication.isGhana() && mobileView.getEditText().length() != 10){
                                mobileView.setError(getString(R.string.please_enter_phone_number,"10"));
                                isValid = false;
                            }

                        } else {
                            isValid = false;
                        }

                        if (TextUtils.isEmpty(houseNumberView.getEditText())) {
                            houseNumberView.setError(getString(R.string.core_input_empty));
                            isValid = false;
                        }

                        // Landmark, state and area are checked through their backing fields, not
                        // the displayed text.
                        if (TextUtils.isEmpty(landmark)) {
                            landmarkView.setError(getString(R.string.core_input_empty));
                            isValid = false;
                        }
                        if (TextUtils.isEmpty(stateCode)) {
                            stateView.setError(getString(R.string.core_input_empty));
                            isValid = false;
                        }

                        if (TextUtils.isEmpty(areaCode)) {
                            areaView.setError(getString(R.string.core_input_empty));
                            isValid = false;
                        }

                        // A missing location produces only a toast, because there is no field view
                        // for it.
                        if (latLng == null) {
                            isValid = false;
                            ToastUtils.showShort("LatLng is null");
                        }

                        // The loading dialog is shown before the request starts.
                        // ShopInfoSaveObserver receives this activity for the result.
                        if (isValid) {
                            showLoadingDialog(true);
                            UpdataShopReq req = new UpdataShopReq();
                            req.setHourseNo(houseNumberView.getEditText());
                            req.setShopName(shopNameView.getEditText());
                            // The phone is sent exactly as typed, without a country code added
                            // back.
                            req.setShopPhone(mobileView.getEditText());
                            req.setBusinessStateCode(stateCode);
                            req.setBusinessAreaCode(areaCode);
                            req.setLandmark(landmark);
                            req.setStreet(streetView.getEditText());
                            req.setShopId(shopId);
                            if (latLng != null) {
                                req.setLatitude(latLng.latitude);
                                req.setLongitude(latLng.longitude);
                            }
                            // The request runs on the io scheduler and its result is delivered on
                            // the main thread.
                            ShopApi.Holder.instance.shopService.updateShop(req)
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new ShopInfoSaveObserver(EditShopInfoAvtivity.this));
                        }

                    }

            } else if (id == R.id.acns_item_local_goverment_area || id == R.id.acns_item_belong_shop) {
                    // Both the area row and the state row open the same picker with type 4.
                    showRegionPicker(4);
            } else if (id == R.id.acns_item_bus_stop_landmarket) {

                    // Opens the place search screen for a result. The landmark and coordinates
                    // arrive in onActivityResult under requestCode.
                    ARouter.getInstance().build("/p2p/search_place")
                            .navigation(EditShopInfoAvtivity.this, requestCode);
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_edit_shop_info;
    }

    @Override
    public void initData() {

        // All region collections are replaced with fresh empty ones each time initData runs.
        regionList = new ArrayList<>();
        stateList = new ArrayList<>();
        areasByState = new HashMap<>();
        stateNames = new HashMap<>();
        areaNames = new HashMap<>();

        String country = MainApplication.getCountryLocale();
        // The cache key is built from the request name and the country, so each country has its
        // own cached region list.
        String key = StringBuilderUtils.getKey("getCountryRegionList", country);
        String diskKey = DiskCache.buildKey(key);

        Observable net = ShopApi.Holder.instance.shopService.getCountryRegionList(country);

        // Wraps the network call with a CacheWriter that uses the same disk key the cache read
        // uses.
        net = net.compose(new CacheWriter(diskKey));

        // cached region list first, then the network response
        Observable.concat(CommonUtils.readCacheAsync(diskKey, CountryRegionList.class), net)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CountryRegionCallback(this, 4, false));

        // If the KEY_SHOP_ID extra is absent, shopId is null and is still passed to getShopById.
        Intent intent = getIntent();
        if (intent != null) {

            shopId = intent.getStringExtra("KEY_SHOP_ID");
            showLoadingDialog(true);
            ShopApi.Holder.instance.shopService.getShopById(shopId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ShopInfoLoadObserver(this));
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Skips results from other requests, cancelled results and results with no intent.
        if (resultCode != RESULT_OK || requestCode != this.requestCode || data == null) {
            return;
        }

        // The landmark text is updated even when no coordinates come back.
        landmark = data.getStringExtra("location_name");
        latLng = data.getParcelableExtra("location");
        landmarkView.textTv.setText(landmark);
        landmarkView.animateTitleUp();
        // The map is only centered and shown when coordinates were returned. Otherwise it keeps
        // its previous visibility.
        if (latLng != null) {
            mapFragment.setCenterMarker(latLng);
            mapView.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void processLogic() {

    }

    @Override
    public void setupView() {
        titleBar = (ModelTitleBar) findViewById(R.id.aeh_title_bar);
        TextView hintTv = (TextView) findViewById(R.id.acns_hint_tv);

        shopNameView = (TitleEditView) findViewById(R.id.acns_item_shop_name);
        mobileView = (TitleEditView) findViewById(R.id.acns_item_mobile_number);
        houseNumberView = (TitleEditView) findViewById(R.id.acns_item_buniess_house_nmber);
        streetView = (TitleEditView) findViewById(R.id.acns_item_street);

        landmarkView = (TitleTextView1) findViewById(R.id.acns_item_bus_stop_landmarket);
        areaView = (TitleTextView1) findViewById(R.id.acns_item_local_goverment_area);
        stateView = (TitleTextView1) findViewById(R.id.acns_item_belong_shop);
        // Gives the landmark row its navigation icon.
        landmarkView.rightIcon.setImageResource(R.drawable.cv_navagation);

        shopNameView.extraTextWatcher = textWatcher;
        mobileView.extraTextWatcher = textWatcher;
        houseNumberView.extraTextWatcher = textWatcher;

        landmarkView.setOnClickListener(clickListener);
        areaView.setOnClickListener(clickListener);
        titleBar.rightTv.setOnClickListener(clickListener);
        stateView.setOnClickListener(clickListener);

        // The form stays read-only until edit mode is entered.
        setInputsEnabled(false);

        mapFragment = (StaticMapFragment) getSupportFragmentManager().findFragmentById(R.id.mapFragment);

        // Scroll gestures are turned off only if the fragment's map is already available here.
        // Otherwise they keep their default.
        if (mapFragment.googleMap != null) {
            mapFragment.googleMap.getUiSettings().setScrollGesturesEnabled(false);
        }

        // This view is made visible in onActivityResult once coordinates are known.
        mapView = findViewById(R.id.mapView);
    }

    /**
     * Toggles the four text inputs and the three picker rows together. It is called with false in
     * setupView and with true when edit mode starts.
     */
    public final void setInputsEnabled(boolean enabled){

        shopNameView.setEnabled(enabled);
        mobileView.setEnabled(enabled);
        houseNumberView.setEnabled(enabled);
        streetView.setEnabled(enabled);


        landmarkView.setEnabled(enabled);
        areaView.setEnabled(enabled);
        stateView.setEnabled(enabled);
        stateView.setEnabled(enabled);

    }



    // type 4 opens the picker titled as area, type 5 titled as state
    public final void showRegionPicker(int type) {
        // Any other type does nothing.
        if (type == 4 || type == 5) {
            int titleId = type == 5 ? R.string.core_state : R.string.core_local_government_area;

            DoubleWheelDialog dialog = new DoubleWheelDialog(this);
            dialog.setTitle(titleId);
            dialog.setLeftData(stateList);

            // Reopens the wheels at the previously confirmed state and area indexes.
            dialog.setDataWithSelection(areasByState, selectedStateIndex, selectedAreaIndex);
            // Shows the chosen names, stores the indexes, then reads the codes from regionList at
            // the same positions. For example, state index 2 and area index 0 give
            // regionList.get(2).areaCode and regionList.get(2).children.get(0).areaCode. If that
            // lookup throws, the error is only logged and both codes keep their previous values.
            dialog.confirmCallback = (indexState, state, indexArea, area) -> {
                areaView.textTv.setText(area);
                stateView.textTv.setText(state);
                areaView.animateTitleUp();
                stateView.animateTitleUp();

                selectedStateIndex = indexState;
                selectedAreaIndex = indexArea;

                try {
                    stateCode = regionList.get(selectedStateIndex).areaCode;
                    areaCode = regionList.get(selectedStateIndex).children.get(indexArea).areaCode;
                } catch (Exception e) {
                    Log.e(TAG, "onConfirm: ", e);
                }

            };
            dialog.show();
        }

    }


    /**
     * Shows a success-style result dialog with a 4000 ms timeout. A ShopInfoDismissListener
     * holding the activity handles its dismissal.
     */
    public static void showEditSuccessDialog(EditShopInfoAvtivity activity) {
        ResultDialog.Builder builder = new ResultDialog.Builder(activity);
        builder.setSuccessStyle();
        builder.setMessage(R.string.core_edit_shop_success);
        builder.showWithTimeout(4000).setOnDismissListener(new ShopInfoDismissListener(activity));
    }
}
