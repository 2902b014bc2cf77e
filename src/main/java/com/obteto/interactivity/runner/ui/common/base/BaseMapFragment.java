/*
 * Draws a recorded track on either a Google map or a Gaode (AMap) map, inside a container view
 * that the subclass names. initView looks up the container. displayMap then builds a fresh map
 * view of the chosen kind, attaches it, and passes the points to showGoogleMap or showGaoDeMap.
 * Each of those smooths the path, fits the camera to it, draws it as a polyline and marks its raw
 * start and end points. The map views are kept in fields so the fragment's lifecycle callbacks can
 * be forwarded to whichever views exist.
 */
package com.obteto.interactivity.runner.ui.common.base;

import android.databinding.ViewDataBinding;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.obteto.basicres.BaseFragment;
import com.obteto.basicres.mvvm.BaseViewModel;
import com.obteto.business.component.entity.sport.TrackEntity;
import com.obteto.business.util.GooglePathSmoothTool;
import com.obteto.business.util.PathSmoothTool;
import com.obteto.interactivity.runner.R;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMapFragment<VB extends ViewDataBinding, C extends BaseViewModel> extends BaseFragment<VB, C> {
    private static final String TAG = BaseMapFragment.class.getSimpleName();
    /**
     * Google map view created by the latest displayMap call on the Google path; null until then.
     */
    private MapView mMapView;
    /**
     * Container found in initView through getMapContainId(); displayMap only logs a warning while
     * it is null.
     */
    private ViewGroup mMapContain;
    /**
     * Gaode map view, created and released the same way as mMapView.
     */
    private com.amap.api.maps.MapView mAMapView;

    @Override
    protected void initView(View view) {
        // Must run before displayMap; if the id is not in the layout, findViewById returns null
        // and no map can be shown.
        mMapContain = view.findViewById(getMapContainId());
    }

    /**
     * Returns true only when Play services reports SUCCESS; any other status code, such as missing
     * or out-of-date services, gives false.
     */
    protected boolean isGooglePlayServicesAvailable() {
        GoogleApiAvailability googleApiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = googleApiAvailability.isGooglePlayServicesAvailable(getContext());
        return ConnectionResult.SUCCESS == resultCode;
    }

    /**
     * Each call replaces the previous map view, released, with a new one.
     * trackList needs at least one point, because the markers read its first and last entries.
     */
    public void displayMap(List<TrackEntity> trackList) {
        if (mMapContain == null) {
            Log.w(TAG, "map contain is null");
            return;
        }
        // The provider is chosen anew on every call, and only the previous view of the same kind
        // is released.
        if (useGoogleMap()) {
            // The old view is removed from the container first, then paused and destroyed, so its
            // map resources are released before the replacement is added.
            if (mMapView != null) {
                mMapContain.removeView(mMapView);
                mMapView.onPause();
                mMapView.onDestroy();
            }
            mMapView = new MapView(getContext());
            // The new view is driven through onCreate and onResume here because it did not exist
            // when the fragment went through those stages; null means no saved state is restored.
            mMapView.onCreate(null);
            mMapView.onResume();
            mMapContain.addView(mMapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            showGoogleMap(trackList);
        } else {
            // Same replace-and-release sequence as the Google branch, applied to the Gaode view.
            if (mAMapView != null) {
                mMapContain.removeView(mAMapView);
                mAMapView.onPause();
                mAMapView.onDestroy();
            }
            mAMapView = new com.amap.api.maps.MapView(getContext());
            mAMapView.onCreate(null);
            mAMapView.onResume();
            mMapContain.addView(mAMapView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            showGaoDeMap(trackList);
        }

    }

    private void showGaoDeMap(List<TrackEntity> trackList) {
        if (mAMapView == null) {
            Log.w(TAG, "高德地图为null");
            return;
        }
        // The Gaode map is available at once from the view, so the camera is moved immediately,
        // unlike the asynchronous Google path.
        AMap aMap = mAMapView.getMap();
        UiSettings uiSettings = aMap.getUiSettings();
        // Buttons are hidden and rotate and tilt gestures are turned off, so the user cannot turn
        // or tilt the track view.
        uiSettings.setMyLocationButtonEnabled(false);
        uiSettings.setZoomControlsEnabled(false);
        uiSettings.setLogoBottomMargin(-500);
        uiSettings.setRotateGesturesEnabled(false);
        uiSettings.setTiltGesturesEnabled(false);

        // Each TrackEntity becomes a LatLng in input order; this raw list is kept for the start
        // and end markers.
        List<LatLng> originPathList = new ArrayList<>();
        for (TrackEntity trackEntity : trackList) {
            originPathList.add(new LatLng(trackEntity.latitude, trackEntity.longitude));
        }
        PathSmoothTool pathSmoothTool = new PathSmoothTool();
        pathSmoothTool.setIntensity(4);
        // The bounds and the polyline both use the smoothed points, so the camera frames the line
        // that is actually drawn.
        List<LatLng> pathOptimizePointList = pathSmoothTool.pathOptimize(originPathList);
        LatLngBounds.Builder builder = LatLngBounds.builder();
        for (LatLng latLng : pathOptimizePointList) {
            builder.include(latLng);
        }
        // 100 is the padding in pixels kept between the track bounds and the map edges.
        aMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 100));

        PolylineOptions polylineOptions = new PolylineOptions();
        polylineOptions.width(20.0F)
                .addAll(pathOptimizePointList)
                .color(getResources().getColor(R.color.color_main));
        aMap.addPolyline(polylineOptions);
        // The markers use the first and last raw points, not the smoothed ones.
        MarkerOptions startOption = new MarkerOptions()
                .position(originPathList.get(0))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.run_path_icon_start)));

        MarkerOptions endOption = new MarkerOptions()
                .position(originPathList.get(originPathList.size() - 1))
                .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.run_path_icon_end)));
        aMap.addMarker(startOption);
        aMap.addMarker(endOption);
    }


    private void showGoogleMap(final List<TrackEntity> trackList) {
        if (mMapView == null) {
            Log.w(TAG, "GoogleMap为null");
            return;
        }
        // The GoogleMap arrives asynchronously, so all drawing happens in onMapReady; trackList is
        // captured by reference, so it is drawn in whatever state it has when the callback runs.
        mMapView.getMapAsync(new OnMapReadyCallback() {
            @Override
            public void onMapReady(final GoogleMap googleMap) {
                // Only the location button is turned off here; zoom, rotate and tilt keep their
                // defaults, unlike on the Gaode path.
                googleMap.getUiSettings().setMyLocationButtonEnabled(false);
                List<com.google.android.gms.maps.model.LatLng> originPathList = new ArrayList<>();

                for (TrackEntity trackEntity : trackList) {
                    originPathList.add(new com.google.android.gms.maps.model.LatLng(trackEntity.latitude, trackEntity.longitude));
                }
                GooglePathSmoothTool pathSmoothTool = new GooglePathSmoothTool();
                pathSmoothTool.setIntensity(4);
                List<com.google.android.gms.maps.model.LatLng> pathOptimizePointList = pathSmoothTool.pathOptimize(originPathList);

                com.google.android.gms.maps.model.LatLngBounds.Builder builder = com.google.android.gms.maps.model.LatLngBounds.builder();
                for (com.google.android.gms.maps.model.LatLng latLng : pathOptimizePointList) {
                    builder.include(latLng);
                }
                final com.google.android.gms.maps.model.LatLngBounds bounds = builder.build();
                // newLatLngBounds with padding alone needs the map to have been laid out, so the
                // camera move waits for the loaded callback, while the polyline and markers are
                // added right away.
                googleMap.setOnMapLoadedCallback(new GoogleMap.OnMapLoadedCallback() {
                    @Override
                    public void onMapLoaded() {
                        googleMap.moveCamera(com.google.android.gms.maps.CameraUpdateFactory.newLatLngBounds(bounds, 100));
                    }
                });
                com.google.android.gms.maps.model.PolylineOptions polylineOptions = new com.google.android.gms.maps.model.PolylineOptions();
                polylineOptions.width(20.0F)
                        .addAll(pathOptimizePointList)
                        .color(getResources().getColor(R.color.color_main));
                googleMap.addPolyline(polylineOptions);
                com.google.android.gms.maps.model.MarkerOptions startOption = new com.google.android.gms.maps.model.MarkerOptions()
                        .position(originPathList.get(0))
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.run_path_icon_start)));

                com.google.android.gms.maps.model.MarkerOptions endOption = new com.google.android.gms.maps.model.MarkerOptions()
                        .position(originPathList.get(originPathList.size() - 1))
                        .icon(com.google.android.gms.maps.model.BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.run_path_icon_end)));
                googleMap.addMarker(startOption);
                googleMap.addMarker(endOption);

            }
        });

    }

    /**
     * Id of the ViewGroup in the fragment's layout that hosts the map view.
     */
    public abstract int getMapContainId();

    /**
     * true draws on Google Maps and false on Gaode; it is read on each displayMap call.
     */
    public abstract boolean useGoogleMap();


    /**
     * Passes the saved state only to map views that already exist; a view created later by
     * displayMap gets onCreate(null) there instead.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mMapView != null) {
            mMapView.onCreate(savedInstanceState);
        }
        if (mAMapView != null) {
            mAMapView.onCreate(savedInstanceState);
        }

    }

    /**
     * This and the following lifecycle overrides forward the matching event to each map view that
     * has been created, checking both kinds because either one may exist.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mMapView != null) {
            mMapView.onResume();
        }
        if (mAMapView != null) {
            mAMapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
        }
        if (mAMapView != null) {
            mAMapView.onPause();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mMapView != null) {
            mMapView.onDestroy();
        }
        if (mAMapView != null) {
            mAMapView.onDestroy();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mMapView != null) {
            mMapView.onLowMemory();
        }
        if (mAMapView != null) {
            mAMapView.onLowMemory();
        }
    }

    /**
     * Each existing map view writes its own state into the fragment's bundle.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMapView != null) {
            mMapView.onSaveInstanceState(outState);
        }
        if (mAMapView != null) {
            mAMapView.onSaveInstanceState(outState);
        }
    }
}
