package com.obteto.interactivity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.gson.Gson;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.weather.WeatherEntity;
import com.obteto.interactivity.device.DeviceScreens;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Weather for where the phone is, from the server stand-in, and on to the band. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobTest extends DeviceScreens {

    @Test
    public void weatherForTheLocationReachesTheBand() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        pair();
        TestObserver<String> details = BusinessHelper.getInstance().getWeatherBusinessComponentService()
                .getWeatherDetails(RuntimeEnvironment.getApplication()).test();
        waitUntil("weather", () -> details.valueCount() == 1 || details.errorCount() == 1);
        details.assertNoErrors();
        WeatherEntity weather = new Gson().fromJson(details.values().get(0), WeatherEntity.class);
        assertEquals(4, weather.getInfoList().size());
        assertNotNull(weather.getSunrise());
        assertTrue(weather.getSunrise().compareTo(weather.getSunset()) < 0);
        waitUntil("weather on the band", () -> band.setting(0x04, 0x01) != null);
        assertEquals(weather.getTemp(), band.setting(0x04, 0x01)[1]);
    }
}
