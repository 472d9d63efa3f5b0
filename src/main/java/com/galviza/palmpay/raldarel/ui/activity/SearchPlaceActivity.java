/*
 * Lets the user search for places near a center point and returns the chosen place to the caller.
 * setupView injects the extras, finds the views, and picks the center: the passed one, else the
 * last saved location, else fixed coordinates. It also configures the list and the clear button.
 * processLogic uses those views: its TextWatcher debounces typing through searchHandler message
 * 453, which ends in loadPlaces calling the maps search. SearchPlaceSubscriber handles the
 * results. Tapping a result finishes the screen with RESULT_OK and the place's location, address
 * and name.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.gms.maps.model.LatLng;
import com.galviza.palmpay.core.bean.LocationRecord;
import com.galviza.palmpay.custom_view.SwipeRecyclerView;
import com.galviza.palmpay.custom_view.adapter.BaseRecyclerViewAdapter;
import com.galviza.palmpay.raldarel.bean.gms.SearchPlaceResult;
import com.galviza.palmpay.raldarel.ui.adapter.PlaceListAdapter;

import app.base2.BaseActivity;
import app.prefs.UserPrefs;
import app.autotrack.AutoTrackEvents;
import app.res3.LayoutId;
import app.res3.StringResources;
import app.res3.ViewIds;
import app.raldarel.network.MapsApiClient;
import app.p2p.order.callbacks.SearchPlaceSubscriber;
import app.util.CommonUtils;

import com.alibaba.android.arouter.launcher.ARouter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Other screens open this one through ARouter with optional "center" and "extra_data" extras, and
 * they read the chosen place from the activity result.
 */
@Route(path = "/p2p/search_place")
public class SearchPlaceActivity extends BaseActivity implements BaseRecyclerViewAdapter.ItemViewOnClickListener<Object> {
    public AppCompatEditText editTextSearch;

    @Autowired(name = "center")
    public LatLng centerLocation;

    @Autowired(name = "extra_data")
    public String extraData;

    public ImageView imageViewClear;

    public PlaceListAdapter placeListAdapter;

    public SwipeRecyclerView placeList;

    public View progressBarSearch;

    public TextView textViewEmpty;

    // Message 453 carries the debounced search text
    public Handler searchHandler = new Handler() {
        // Runs on the main thread, so loadPlaces can change views directly when a delayed search
        // message arrives.
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 453 starts a search. Its obj holds the text as it was when that message
            // was posted.
            if (msg.what == 453) {
                SearchPlaceActivity.loadPlaces(SearchPlaceActivity.this, (String) msg.obj);
            }
        }
    };

    @Override
    public void OnItemViewOnClick(View view, Object o, RecyclerView.ViewHolder hold) {
        // The cast requires every item in PlaceListAdapter to be a SearchPlaceResult.ResultsBean.
        SearchPlaceResult.ResultsBean place = (SearchPlaceResult.ResultsBean) o;
        Intent intent = new Intent();
        // The place's geometry coordinates are wrapped in a LatLng so they can be sent back as one
        // Parcelable extra.
        LatLng latLng = new LatLng(place.geometry.location.lat, place.geometry.location.lng);
        intent.putExtra("location", latLng);
        intent.putExtra("location_address", place.formatted_address);
        intent.putExtra("location_name", place.name);
        // The caller receives "location", "location_address" and "location_name" only on
        // RESULT_OK.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void initData() {
    }

    @Override
    public void onDestroy() {
        // Dropping pending messages stops a delayed search from starting after the activity is
        // gone.
        this.searchHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public int getLayoutId() {
        return LayoutId.p2p_activity_search_place;
    }

    @Override
    public void processLogic() {
        // Focus is requested so the user can type at once.
        this.editTextSearch.setFocusable(true);
        this.editTextSearch.setFocusableInTouchMode(true);
        this.editTextSearch.requestFocus();
        this.editTextSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Removing the earlier message restarts the 1-second wait. For example, typing
                // "abc" with gaps under a second sends one search for "abc", one second after the
                // last key.
                SearchPlaceActivity.this.searchHandler.removeMessages(453);
                Message msg = SearchPlaceActivity.this.searchHandler.obtainMessage(453);
                msg.obj = s.toString();
                SearchPlaceActivity.this.searchHandler.sendMessageDelayed(msg, 1000L);
                // The clear icon is shown only while the box holds text.
                if (s.length() <= 0) {
                    SearchPlaceActivity.this.imageViewClear.setVisibility(View.GONE);
                } else {
                    SearchPlaceActivity.this.imageViewClear.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Setting the passed text fires onTextChanged, so a search for it starts after the same
        // 1-second delay.
        if (!TextUtils.isEmpty(this.extraData)) {
            this.editTextSearch.setText(this.extraData);
        }
    }

    @Override
    public void setupView() {
        // ARouter injection of the @Autowired fields
        ARouter.getInstance().inject(this);
        showCustomHomeAsUp(false);
        getSupportActionBar().setElevation(0.0f);
        setTitle(StringResources.p2p_near_bus_stop);
        initStatusBar(-1);
        this.editTextSearch = (AppCompatEditText) findViewById(ViewIds.editTextSearch);
        this.imageViewClear = (ImageView) findViewById(ViewIds.imageViewClear);
        this.placeList = (SwipeRecyclerView) findViewById(ViewIds.placeList);
        this.textViewEmpty = (TextView) findViewById(ViewIds.textViewEmpty);
        this.progressBarSearch = findViewById(ViewIds.progressBarSearch);
        // The center is used only as the search origin. A fallback is chosen here so loadPlaces
        // never gets a null location.
        if (this.centerLocation == null) {
            LocationRecord locationRecord = UserPrefs.getInstance().getLastLocationRecord();
            if (locationRecord != null) {
                this.centerLocation = locationRecord.getLocation();
            } else {
                this.centerLocation = new LatLng(6.5243793d, 3.3792057d);
            }
        }
        this.placeListAdapter = new PlaceListAdapter(this);
        this.placeListAdapter.itemViewOnClickListener = this;
        // Orientation 1 is vertical, without reversed layout.
        this.placeList.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, 1, false));
        this.placeList.getRecyclerView().setItemViewCacheSize(4);
        // Refresh and load-more are turned off, which is why the load listener below does nothing.
        this.placeList.setRefreshEnable(false);
        this.placeList.setLoadMoreEnable(false);
        // textViewEmpty is shown while the list is empty, until loadPlaces swaps in the progress
        // view.
        this.placeList.setEmptyView(this.textViewEmpty);
        this.placeList.setOnLoadListener(new SwipeRecyclerView.OnLoadListener() {
            @Override
            public void onRefresh() {
            }

            @Override
            public void onLoadMore() {
            }
        });
        this.placeList.setAdapter(this.placeListAdapter);
        // Clearing empties the list and the text. The setText("") call also posts a search with
        // empty text, which loadPlaces ignores.
        this.imageViewClear.setOnClickListener(view -> {
            AutoTrackEvents.trackViewOnClick(view);
            this.placeListAdapter.clearData();
            this.placeListAdapter.notifyDataSetChanged();
            this.editTextSearch.setText("");
            this.imageViewClear.setVisibility(View.GONE);
        });
    }

    /**
     * Static so the handler can call it with the activity passed in.
     */
    public static void loadPlaces(SearchPlaceActivity activity, String key) {
        // Empty text starts no request, so clearing the box leaves the list empty.
        if (!TextUtils.isEmpty(key)) {
            // The progress view replaces the empty view only while no results are shown. Later
            // searches keep the old results visible until new ones arrive.
            if (activity.placeListAdapter != null && activity.placeListAdapter.dataList != null && activity.placeListAdapter.dataList.isEmpty()) {
                activity.placeList.setEmptyView(activity.progressBarSearch);
                activity.textViewEmpty.setVisibility(View.GONE);
                activity.progressBarSearch.setVisibility(View.VISIBLE);
            }
            // The center is turned into a string by CommonUtils.latLngToString and sent with the
            // typed key. SearchPlaceSubscriber receives the activity to fill the list.
            MapsApiClient.MapsApiHolder.instance.service.searchPlace(CommonUtils.latLngToString(activity.centerLocation), key).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SearchPlaceSubscriber(activity));
        }
    }
}
