package pmpd.lenovo.compat;

import android.content.Context;
import android.location.LocationManager;

/** From API 23 a BLE scan finds nothing while location is off. */
public class SDKCompat23 {

    public static boolean isGPSOpen(Context context) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return manager != null && (manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER));
    }
}
