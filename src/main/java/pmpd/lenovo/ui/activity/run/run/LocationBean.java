package pmpd.lenovo.ui.activity.run.run;

import java.io.Serializable;

/** One accepted location fix of a run: latitude, longitude and its time in ms. */
public class LocationBean implements Serializable {

    private double lat;
    private double lng;
    private long time;

    public LocationBean(double lat, double lng, long time) {
        this.lat = lat;
        this.lng = lng;
        this.time = time;
    }

    public double getLat() { return lat; }
    public double getLng() { return lng; }
    public long getTime() { return time; }
}
