/*
 * Drives a location-picker map. Each time the camera settles, it takes the picked centre point,
 * drops a fixed centre marker and a radius circle there, and asks the host to reload supporters
 * around that point; any camera move clears the marker and circle until the next settle. A pixel
 * offset between the visible centre and the camera target is applied when moving the camera and
 * reversed when reading the position back. The host activity must implement OnActionListener,
 * which also receives device-location updates, and may implement OnMapReadyListener.
 */
package com.galviza.palmpay.raldarel.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.location.Location;
import android.util.Log;

import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.Circle;
import com.google.android.gms.maps.model.CircleOptions;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.SphericalUtil;
import com.blankj.utilcode.util.SizeUtils;

import app.p2p.ui.P2pMapFragment;
import app.res3.DrawableIds;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MapFragment extends P2pMapFragment {

    public Marker centerMarker;
    public Circle radiusCircle;
    public OnActionListener actionListener;
    public ArrayList<LatLng> supporterLocations;
    public final Map<LatLng, Marker> supporterMarkers = new HashMap<>();
    public OnMapReadyListener mapReadyListener;
    /**
     * Search radius in metres, used for the supporter request, the drawn circle and the zoom in
     * setRadius.
     */
    public int radius = 500;

    /**
     * Saves the current marker position as pendingCenter so the camera idle after the zoom reuses
     * it. It then zooms to a square around the camera target: each corner lies r·√2 metres away on
     * a diagonal, so each side sits r metres from the centre. For r = 500 the corners are about
     * 707 m away at bearings 225 and 45, giving roughly a 1 km square, padded by 30 dp.
     */
    public void setRadius(int r) {
        this.radius = r;
        if (this.centerMarker != null) {
            pendingCenter = centerMarker.getPosition();
        }

        if (this.map != null) {
            CameraPosition cameraPosition = map.getCameraPosition();

            LatLng center = cameraPosition.target;

            double distance = r * Math.sqrt(2);
            LatLng southWest = SphericalUtil.computeOffset(center, distance, 225);
            LatLng northEast = SphericalUtil.computeOffset(center, distance, 45);
            LatLngBounds bounds = new LatLngBounds(southWest, northEast);
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngBounds(bounds, SizeUtils.dp2px(30));

            this.map.animateCamera(cameraUpdate);
        }
    }

    /**
     * 屏幕中点的像素偏移（手机屏幕上的像素）
     */
    public int offsetX = 0, offsetY = 0;

    /**
     * One-shot centre for the next onCameraIdle, which clears it after use.
     */
    public LatLng pendingCenter;

    @Override
    public int getStyleResId() {
        supporterLocations = new ArrayList<>();
        super.getStyleResId();
        return 0;
    }

    /**
     * 修正经纬度偏移（像素偏移）导致需要校正坐标
     *
     * @param latLng 坐标
     * @return 修正后的坐标
     */
    public final LatLng applyOffset(LatLng latLng) {
        // Returns the input unchanged when there is no map or the offset is zero. Otherwise it
        // projects the point to screen pixels, subtracts the offset and projects back, which gives
        // the camera target that places latLng offsetX/offsetY pixels from the screen centre.
        // onCameraIdle adds the same offset to undo this.
        if (this.map == null || latLng == null) return latLng;
        if (this.offsetX == 0 && this.offsetY == 0) return latLng;

        // 将设定的像素偏移应用到地图上
        // 从坐标转化为地图中的像素坐标
        Point point = this.map.getProjection().toScreenLocation(latLng);
        // 减去偏移
        point.x -= this.offsetX;
        point.y -= this.offsetY;
        // 重新转为坐标
        latLng = this.map.getProjection().fromScreenLocation(point);

        return latLng;
    }

    /**
     * Animates to the offset-corrected point at the base zoom level; exceptions from the
     * projection or the camera are logged, not rethrown.
     */
    public void moveCameraTo(LatLng latLng) {
        if (this.map != null && latLng != null) {
            try {
                latLng = applyOffset(latLng);
                this.map.animateCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
            } catch (Exception e) {
                Log.e(tag, "setCenterMarker: ", e);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement OnActionListener makes attach throw; the
        // OnMapReadyListener below is optional.
        if (context instanceof OnActionListener) {
            actionListener = (OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnActionListener");

        }

        if (context instanceof OnMapReadyListener) {
            mapReadyListener = (OnMapReadyListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        actionListener = null;
        mapReadyListener = null;
    }


    @Override
    public void onMapClick(LatLng latLng) {
        latLng.toString();
    }

    @Override
    public void onCameraIdle() {
        LatLng latLng;
        // Order of preference: a pending centre from setRadius, then the camera target corrected
        // by the pixel offset, then the last marker position, or (0,0) when there is no map.
        if (this.pendingCenter != null) {
            latLng = this.pendingCenter;
            this.pendingCenter = null;

        } else if (this.map != null) {
            // 地图的中心点
            latLng = map.getCameraPosition().target;
            // Reverse of applyOffset: for example, with offsetY = 100 the picked point is the spot
            // 100 px below the camera target on screen.
            if (this.offsetX != 0 || this.offsetY != 0) {
                // 需要将像素中心转化为经纬度
                // 从坐标转化为地图中的像素坐标
                Point point = this.map.getProjection().toScreenLocation(latLng);
                point.x += this.offsetX;
                point.y += this.offsetY;
                // 重新转为坐标
                latLng = this.map.getProjection().fromScreenLocation(point);
            }
        } else {
            if (this.centerMarker != null) {
                latLng = this.centerMarker.getPosition();
            } else {
                latLng = new LatLng(0, 0);
            }
        }
        latLng.toString();

        if (actionListener != null) {
            // Asks the host for supporters around the newly picked point, using the current
            // radius.
            actionListener.onRequestSupportersUpdate(latLng, this.radius);
        }

        {
            MarkerOptions markerOptions = new MarkerOptions();
            markerOptions.position(latLng);
            markerOptions.icon(
                    BitmapDescriptorFactory.fromResource(DrawableIds.p2p_marker_center_picker)
            );

            // Only one centre marker exists at a time, so the old one is removed before the new
            // one is added.
            if (this.centerMarker != null) {
                this.centerMarker.remove();
            }

            // 将此处作为map中心的固定 marker
            this.centerMarker = map.addMarker(markerOptions);
        }

        // 范围小圈
        {
            float serviceRadiusForLoc = this.radius;
            if (this.map != null) {


                if (radiusCircle != null) {
                    radiusCircle.remove();
                }

                // A radius of zero or less leaves the circle cleared and draws no new one.
                if (serviceRadiusForLoc > 0) {
                    CircleOptions circle = new CircleOptions()
                            .center(latLng)
                            .radius(serviceRadiusForLoc)
                            .strokeWidth(0)
                            .fillColor(Color.parseColor("#0F8312FF"))
                            .clickable(false);

                    radiusCircle = map.addCircle(circle);
                }
            }
        }

    }

    @Override
    public void onCameraMoveStarted(int reason) {
        // The marker and circle are cleared as soon as the camera starts moving; onCameraIdle
        // redraws both at the new centre.
        if (radiusCircle != null) {
            radiusCircle.remove();
        }
        if (centerMarker != null) {
            centerMarker.remove();
        }
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onMapReady(GoogleMap googleMap) {
        super.onMapReady(googleMap);
        // Marks every position in supporterLocations now that the map exists, then notifies the
        // optional ready listener.
        if (this.supporterLocations != null && this.map != null) {
            for (LatLng supporterLocation : this.supporterLocations) {
                addSupporterMarker(supporterLocation);
            }
        }

        if (this.mapReadyListener != null) {
            this.mapReadyListener.onMapReady();
        }
    }

    /**
     * 向地图上添加 supporter 并标记在其位置
     *
     * @param supporterLocation 骑手经纬度坐标
     */
    public final void addSupporterMarker(LatLng supporterLocation) {
        // Does nothing until the map exists. Each marker is stored under its position, so a
        // repeated position overwrites the stored entry.
        if (super.map == null) return;
        MarkerOptions markerOptions = new MarkerOptions();
        markerOptions.position(supporterLocation);
        markerOptions.icon(
                BitmapDescriptorFactory.fromResource(DrawableIds.p2p_marker_supporter)
        );
        Marker supporterMarker = map.addMarker(markerOptions);
        supporterMarkers.put(supporterLocation, supporterMarker);
    }

    @Override
    public void onSuccess(Location location) {
        // With no last known location, live updates are requested and the host is not notified in
        // that case.
        if (location == null) {
            // 如果没有位置信息，请求实时位置
            requestLocationUpdates();
        } else {
            updateLocation(location);
        }

        if (actionListener != null && location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            actionListener.onMyLocationChange(latLng);
        }
    }

    @Override
    public void onMyLocationChange(Location location) {
        updateLocation(location);

        if (actionListener != null && location != null) {
            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
            actionListener.onMyLocationChange(latLng);
        }
    }

    public interface OnActionListener {
        void onMyLocationChange(LatLng location);

        void onRequestSupportersUpdate(LatLng center, int radius);
    }

    public interface OnMapReadyListener {
        void onMapReady();
    }
}
