/*
 * Test screen for routing between one fixed pair of coordinates. The first button asks the
 * RouteFragment in the layout to draw the route. The second calls the maps route service directly
 * and decodes each returned route's overview polyline into one list of points. The
 * MapFragment.OnActionListener callbacks have empty bodies.
 */
package com.galviza.palmpay.raldarel.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import app.util.CommonUtils;

import com.google.android.gms.maps.model.LatLng;
import com.google.maps.android.PolyUtil;
import com.mmc.lamandys.liba_datapick.AutoDataInstrumented;
import com.galviza.palmpay.raldarel.bean.gms.RouteRsp;
import com.galviza.palmpay.raldarel.ui.fragment.MapFragment;
import com.galviza.palmpay.raldarel.ui.fragment.RouteFragment;

import app.autotrack.AutoTrackEvents;
import app.base2.BaseObserver;
import app.res3.LayoutId;
import app.res3.ViewIds;
import app.raldarel.network.MapsApiClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

public class MapTestActivity extends AppCompatActivity implements MapFragment.OnActionListener {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutId.p2p_activity_map_test);
        // Must run after setContentView so the fragment in the layout exists. If the fragment at
        // this id is not a RouteFragment, the cast throws a ClassCastException.
        RouteFragment routeFragment = (RouteFragment) getSupportFragmentManager().findFragmentById(ViewIds.map);
        findViewById(ViewIds.buttonGet1).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                // The click is recorded for tracking before it is handled.
                AutoTrackEvents.trackViewOnClick(v);
                LatLng origin = new LatLng(22.52775378452157,113.94580621272326);
                LatLng dest = new LatLng(22.53623011960854,113.95360607653858);
               // Hands both points to the fragment, which does its own route drawing.
               routeFragment.updateRoute(origin,dest);
            }
        });
        findViewById(ViewIds.buttonGet2).setOnClickListener(new View.OnClickListener() {
            @Override
            @AutoDataInstrumented
            public void onClick(View v) {
                AutoTrackEvents.trackViewOnClick(v);
                LatLng origin = new LatLng(22.52775378452157,113.94580621272326);
                LatLng dest = new LatLng(22.53623011960854,113.95360607653858);
                // Each point is turned into a string by CommonUtils before the request. The call
                // runs on the io scheduler and the reply is delivered on the main thread.
                MapsApiClient.MapsApiHolder.instance.service.getRoute(CommonUtils.latLngToString(origin),CommonUtils.latLngToString(dest))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseObserver() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onSuccess(Object data) {
                                // The data is cast to RouteRsp, which assumes the service always
                                // answers with that type.
                                RouteRsp routeRsp = (RouteRsp) data;
                                ArrayList<LatLng> paths = new ArrayList<>();
                                for (RouteRsp.RoutesBean route: routeRsp.routes){
                                    // PolyUtil.decode turns an encoded polyline into LatLng
                                    // points. Points from several routes are appended in order
                                    // into one list.
                                    paths.addAll(PolyUtil.decode(route.overview_polyline.points));
                                }


                                paths.size();
                                for (LatLng latLng: paths){
                                    latLng.toString();
                                }
                            }

                            @Override
                            public void onFailure(String msg) {

                            }
                        });
            }
        });
    }

    @Override
    public void onMyLocationChange(final LatLng latLng) {

    }

    @Override
    public void onRequestSupportersUpdate(LatLng near, int range) {

    }
}
