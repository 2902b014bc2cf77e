/*
 * Checks weather for a fixed phone location in two places. On the weather screen, the shown fields
 * are compared with a separately fetched forecast. On a paired band, the stored setting must hold
 * the forecast's temperature and mapped weather code. The location is the GPS last-known location
 * set on Robolectric's location manager. The waits run the looper forward in simulated time while
 * also letting real time pass.
 */
package com.obteto.interactivity.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obteto.business.BusinessHelper;
import com.obteto.business.component.entity.weather.WeatherEntity;
import com.obteto.interactivity.device.DeviceScreens;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Weather for where the phone is, from the server stand-in: on the weather screen and on to the band. */
@RunWith(RobolectricTestRunner.class)
public class WeatherJobTest extends DeviceScreens {

    /** Waits up to 30 s of real time, the clock running: AMap's client times out here, then the last known location is taken. */
    private static void settle(java.util.function.BooleanSupplier done) {
        // Each pass moves Robolectric's clock one second and sleeps 100 ms of real time, so timed
        // looper tasks and background threads both progress; once the 30 s run out, the final
        // assertion fails.
        for (long end = System.currentTimeMillis() + 30000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            idleFor(1000);
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // An interrupt ends the wait with an unchecked exception, so the helper needs no
                // throws clause.
                throw new IllegalStateException(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    private static void here() {
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(31.23);
        here.setLongitude(121.47);
        // Only the last known GPS location is set, and no live fixes are delivered.
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void theWeatherScreenShowsTodayAndTheForecast() {
        here();
        // A plain activity serves as the starting point, so its next started activity is the
        // weather screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        BusinessHelper.getInstance().getWeatherInteractivityComponentService().startWeatherActivity(from);
        WeatherActivity screen = open(WeatherActivity.class, shadowOf(from).getNextStartedActivity());
        TextView sunrise = screen.findViewById(R.id.sunrise_tv);
        // The sunrise field fills once the screen's own weather request has completed.
        settle(() -> sunrise.length() > 0);
        // A second fetch of the details supplies the expected values that the screen's fields are
        // compared with.
        TestObserver<String> details = BusinessHelper.getInstance().getWeatherBusinessComponentService()
                .getWeatherDetails(RuntimeEnvironment.getApplication()).test();
        settle(() -> details.valueCount() > 0);
        WeatherEntity weather = new Gson().fromJson(details.values().get(0), WeatherEntity.class);
        assertEquals(weather.getSunrise(), sunrise.getText().toString());
        assertEquals("--", ((TextView) screen.findViewById(R.id.location_tv)).getText().toString());
        assertTrue(((TextView) screen.findViewById(R.id.weather_des_tv)).getText().toString().endsWith(" " + weather.getTemp() + "°"));
        // Index 1 of the forecast list is the day after today, shown as low then high.
        WeatherEntity.InfoListBean tomorrow = weather.getInfoList().get(1);
        assertEquals(tomorrow.getLow() + "° / " + tomorrow.getHigh() + "°", ((TextView) screen.findViewById(R.id.one_day_tv)).getText().toString());
    }

    @Test
    public void weatherForTheLocationReachesTheBand() {
        here();
        // Pairing comes before the fetch so the fetched weather can be passed on to the band.
        pair();
        TestObserver<String> details = BusinessHelper.getInstance().getWeatherBusinessComponentService()
                .getWeatherDetails(RuntimeEnvironment.getApplication()).test();
        // Waits for exactly one value or one error, and an error then fails assertNoErrors with
        // its cause.
        waitUntil("weather", () -> details.valueCount() == 1 || details.errorCount() == 1);
        details.assertNoErrors();
        WeatherEntity weather = new Gson().fromJson(details.values().get(0), WeatherEntity.class);
        assertEquals(4, weather.getInfoList().size());
        assertNotNull(weather.getSunrise());
        // Sunrise and sunset are compared as strings, so this holds only while both share a format
        // that sorts in time order.
        assertTrue(weather.getSunrise().compareTo(weather.getSunset()) < 0);
        // Polls until the band stores a setting under 0x04, 0x01: byte 1 must be the temperature
        // and byte 0 the code the weather_num.json asset maps the weather number to.
        waitUntil("weather on the band", () -> band.setting(0x04, 0x01) != null);
        assertEquals(weather.getTemp(), band.setting(0x04, 0x01)[1]);
        assertEquals(BusinessHelper.getInstance().getDeviceBusinessComponentService().getWeatherJsonCode(RuntimeEnvironment.getApplication(),
                "weather/weather_num.json", weather.getWeatherNumber()), band.setting(0x04, 0x01)[0]);
    }
}
