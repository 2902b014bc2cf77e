package hosts.amap;

/*
 * Plain stand-in for the part of AMap's map (com.amap.api.maps.AMap, served SDK 3dmap 6.9.2) that
 * only its native renderer carries out. On the JVM no GL surface is ever created, so the SDK's
 * native map engine never starts: a camera update is queued for that engine and dropped (the camera
 * stays at the SDK's default), clear() fails on its GL thread, and the my-location layer fails to make
 * its dot (its icon is read from the app's assets, into which an Android build merges the SDK jar's
 * assets/ and this build does not). This shadow keeps what the app sets and reads back (camera,
 * my-location style and switch, the polylines and markers added) and draws nothing (it prints each
 * line's point count); every other call runs the SDK itself.
 * Registered for every Robolectric run in src/test/resources/robolectric.properties.
 */

import static org.robolectric.util.reflector.Reflector.reflector;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.autonavi.amap.mapcore.AbstractCameraUpdateMessage;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

@Implements(className = "com.amap.api.maps.AMap")
public class ShadowAMap {
    @RealObject
    private AMap real;
    private CameraPosition camera;
    private MyLocationStyle style;
    private boolean myLocation;
    private final List<PolylineOptions> polylines = new ArrayList<>();
    private final List<MarkerOptions> markers = new ArrayList<>();

    @Implementation
    protected void moveCamera(CameraUpdate update) {
        AbstractCameraUpdateMessage message = update.getCameraUpdateFactoryDelegate();
        CameraPosition now = getCameraPosition();
        if (message.cameraPosition != null) {
            camera = message.cameraPosition;
            return;
        }
        LatLng target = now.target;
        if (message.bounds != null) {
            target = new LatLng((message.bounds.southwest.latitude + message.bounds.northeast.latitude) / 2,
                    (message.bounds.southwest.longitude + message.bounds.northeast.longitude) / 2);
        }
        camera = new CameraPosition(target, Float.isNaN(message.zoom) ? now.zoom : message.zoom,
                Float.isNaN(message.tilt) ? now.tilt : message.tilt, Float.isNaN(message.bearing) ? now.bearing : message.bearing);
    }

    @Implementation
    protected CameraPosition getCameraPosition() {
        return camera != null ? camera : reflector(AMapReflector.class, real).getCameraPosition();
    }

    @Implementation
    protected void setMyLocationStyle(MyLocationStyle style) {
        this.style = style;
    }

    @Implementation
    protected MyLocationStyle getMyLocationStyle() {
        return style;
    }

    @Implementation
    protected void setMyLocationEnabled(boolean enabled) {
        myLocation = enabled;
    }

    @Implementation
    protected boolean isMyLocationEnabled() {
        return myLocation;
    }

    @Implementation
    protected Polyline addPolyline(PolylineOptions options) {
        polylines.add(options);
        System.out.println("== the map is given a line of " + options.getPoints().size() + " points");
        return reflector(AMapReflector.class, real).addPolyline(options);
    }

    @Implementation
    protected Marker addMarker(MarkerOptions options) {
        markers.add(options);
        return reflector(AMapReflector.class, real).addMarker(options);
    }

    @Implementation
    protected void clear() {
        polylines.clear();
        markers.clear();
    }

    /** The polylines on the map, oldest first. */
    public List<PolylineOptions> getPolylines() {
        return polylines;
    }

    /** The markers on the map, oldest first. */
    public List<MarkerOptions> getMarkers() {
        return markers;
    }

    @ForType(AMap.class)
    interface AMapReflector {
        @Direct
        CameraPosition getCameraPosition();

        @Direct
        Polyline addPolyline(PolylineOptions options);

        @Direct
        Marker addMarker(MarkerOptions options);
    }
}
