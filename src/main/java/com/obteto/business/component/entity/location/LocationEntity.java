/*
 * Carries one located place: country, province, city and district names, an int place value, and
 * longitude and latitude as doubles. The fields are set only by the full constructor. With the
 * empty constructor they start at null and zero for Gson to fill, and since there are no setters
 * they don't change after that. DeviceBusinessComponent.startGpsLocation turns an instance into
 * JSON with Gson, so the field names are the JSON keys.
 */
package com.obteto.business.component.entity.location;

/**
 * A located place, as the location service hands it on (also read from JSON with Gson).
 */
public class LocationEntity {
    private String country;
    private String province;
    private String city;
    private String district;
    private int place;
    private double longitude;
    private double latitude;

    public LocationEntity() {
    }

    public LocationEntity(String country, String province, String city, String district, int place,
                          double longitude, double latitude) {
        this.country = country;
        this.province = province;
        this.city = city;
        this.district = district;
        this.place = place;
        this.longitude = longitude;
        this.latitude = latitude;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public int getPlace() {
        return place;
    }

    public double getLongitude() {
        return longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    @Override
    public String toString() {
        // Any null name prints as "null". Latitude comes before longitude here, the reverse of the
        // constructor's order.
        return country + " " + province + " " + city + " " + district + " (" + latitude + ", " + longitude + ")";
    }
}
