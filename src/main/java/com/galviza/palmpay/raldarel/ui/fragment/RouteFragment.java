/*
 * Shows a route map between a start point and a destination: both come from the FROM and TO
 * arguments or from updateRoute, the camera is fitted once to the pair, and drawRoute draws
 * routePoints as a polyline plus a destination marker. When no start point is known, the first
 * device location reported becomes the start. drawRoute runs again when the map becomes ready or
 * the route changes, replacing the previous line and marker each time.
 */
package com.galviza.palmpay.raldarel.ui.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.Polyline;
import com.google.android.gms.maps.model.PolylineOptions;
import com.blankj.utilcode.util.ScreenUtils;

import app.p2p.ui.P2pMapFragment;
import app.res3.DrawableIds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RouteFragment extends P2pMapFragment {
    /**
     * Argument keys for the start and destination LatLng values read in onCreate.
     */
    public static final String FROM = "from";
    public static final String TO = "to";
    public Polyline routeLine;
    public List<LatLng> routePoints;

    public LatLng fromLocation;
    public LatLng toLocation;
    public Marker destinationMarker;

    /**
     * Needs both points and an attached fragment. With only one point it just stores that one, so
     * a later call or initViews can complete the pair.
     */
    public void updateRoute(LatLng from, LatLng to) {
        if (from != null && to != null) {
            if (!isAdded()) {
                // 如果没有关联到上下文，不做任何操作
                return;
            }
            this.fromLocation = from;
            this.toLocation = to;

            // The fit-to-bounds update is built only while cameraUpdate is still null, so later
            // route changes redraw the route without zooming again.
            if (cameraUpdate == null) {
                // 自动缩放地图
                List<LatLng> addressList = Arrays.asList(fromLocation, toLocation);
                LatLngBounds.Builder cameraBuilder = new LatLngBounds.Builder();
                for (LatLng address : addressList) {
                    cameraBuilder.include(address);
                }
                // Falls back to the screen size until the root view has been laid out. The padding
                // is 12% of the width, for example 129 px on a view 1080 px wide.
                int screenWidth = ScreenUtils.getScreenWidth();
                int screenHeight = ScreenUtils.getScreenHeight();
                if (this.rootView != null) {
                    if (this.rootView.getWidth() > 0) {
                        screenWidth = this.rootView.getWidth();
                    }

                    if (this.rootView.getHeight() > 0) {
                        screenHeight = this.rootView.getHeight();
                    }
                }
                LatLngBounds bounds = cameraBuilder.build();
                cameraUpdate = CameraUpdateFactory.newLatLngBounds(
                        bounds,
                        screenWidth,
                        screenHeight,
                        (int) (screenWidth * 0.12)
                );
                if (map != null) {
                    map.animateCamera(cameraUpdate);
                }
            }

            drawRoute();
        } else {
            if (from != null) this.fromLocation = from;
            if (to != null) this.toLocation = to;
        }
    }

    @Override
    public int getStyleResId() {
        super.getStyleResId();
        return 0;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Replays points stored before the views existed.
        updateRoute(this.fromLocation, this.toLocation);
    }

    @Override
    public int getTitleResId() {
        super.getTitleResId();
        // Redraws the route as a side effect each time this is called.
        drawRoute();
        return 0;
    }

    public final void drawRoute() {
        // The line is drawn only when there is a map and at least one route point, and it replaces
        // any previous polyline.
        if (this.map != null && !routePoints.isEmpty()) {
            if (routeLine != null) {
                routeLine.remove();
            }

            routeLine = map.addPolyline(new PolylineOptions()
                    .addAll(routePoints)
                    .color(Color.parseColor("#FFFF8F00")));
        }

        // The destination marker is rebuilt on each call so it follows toLocation.
        if (this.toLocation != null && this.map != null) {
            if (destinationMarker != null) {
                destinationMarker.remove();
            }

            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.icon(
                    BitmapDescriptorFactory.fromResource(DrawableIds.p2p_marker_center_picker)
            );
            markerOptions.position(this.toLocation);
            destinationMarker = this.map.addMarker(markerOptions);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            this.fromLocation = getArguments().getParcelable(FROM);
            this.toLocation = getArguments().getParcelable(TO);
        }
        // Created here because drawRoute reads routePoints without a null check.
        this.routePoints = new ArrayList<>();
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        drawRoute();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onSuccess(Location location) {
        if (location == null) {
            // 如果没有位置信息，请求实时位置
            requestLocationUpdates();
        } else {
            updateLocation(location);
        }

        // Once updateRoute has stored a start point, later fixes no longer change it. If the
        // fragment is not yet added, nothing is stored and the next fix tries again.
        if (this.fromLocation == null && location != null) {
            // 从坐标为空，表示获取supporter自己的gps位置坐标时获取为空
            updateRoute(new LatLng(location.getLatitude(), location.getLongitude()), this.toLocation);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        updateLocation(location);
        if (this.fromLocation == null && location != null) {
            // 从坐标为空，表示获取supporter自己的gps位置坐标时获取为空
            updateRoute(new LatLng(location.getLatitude(), location.getLongitude()), this.toLocation);
        }
    }

}
