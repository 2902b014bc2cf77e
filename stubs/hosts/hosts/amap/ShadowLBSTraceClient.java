package hosts.amap;

/*
 * Plain stand-in for AMap's trace correction (com.amap.api.trace.LBSTraceClient, served SDK 3dmap
 * 6.9.2), which sends the points to AMap's own server (restapi.amap.com) to snap them to its roads;
 * that server and its road data can't be had here. This shadow hands the points back as they were
 * given, on the main thread, with the length of the line through them, as the finished trace. Every
 * other call runs the SDK itself. Registered in src/test/resources/robolectric.properties.
 */

import android.os.Handler;
import android.os.Looper;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.amap.api.trace.TraceListener;
import com.amap.api.trace.TraceLocation;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.amap.api.trace.LBSTraceClient")
public class ShadowLBSTraceClient {

    @Implementation
    protected void queryProcessedTrace(int lineId, List<TraceLocation> locations, int type, TraceListener listener) {
        List<LatLng> line = new ArrayList<>();
        float distance = 0;
        for (TraceLocation location : locations) {
            LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
            if (!line.isEmpty()) {
                distance += AMapUtils.calculateLineDistance(line.get(line.size() - 1), point);
            }
            line.add(point);
        }
        int meters = Math.round(distance);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinished(lineId, line, meters, 0));
    }
}
