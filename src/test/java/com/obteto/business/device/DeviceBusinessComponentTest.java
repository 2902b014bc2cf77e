/*
 * Runs the device business service against a simulated band and a leftover step database. The
 * real-services property is set before any test and cleared afterwards, so it does not reach other
 * test classes in the same JVM. done() runs the main looper so that results posted there arrive,
 * then requires no error and completion and returns the first value. Each command test connects
 * and authorizes first, and the move test calls checkAndStartMoveDB twice to show that the move
 * runs once.
 */
package com.obteto.business.device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import com.obteto.business.BusinessHelper;
import com.obteto.business.BusinessManager;
import com.obteto.business.component.DeviceBusinessComponentService;
import com.obteto.business.device.db.PackageDbManager;

import hosts.band.Band;

import io.reactivex.observers.TestObserver;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The device business's own rules on top of the band protocol. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeviceBusinessComponentTest {

    @BeforeClass
    public static void realServices() {
        System.setProperty("robolectric.bindRealServices", "true");
    }

    @AfterClass
    public static void defaultServices() {
        System.clearProperty("robolectric.bindRealServices");
    }

    /**
     * Returns only the first emitted value; a call that completes without emitting fails at
     * get(0).
     */
    private static <T> T done(TestObserver<T> observer) {
        shadowOf(Looper.getMainLooper()).idle();
        return observer.assertNoErrors().assertComplete().values().get(0);
    }

    @Test
    public void alarmsBatteryAndSwitchesAsTheScreensGiveThem() throws Exception {
        Band band = Band.start();
        // init must come before BusinessHelper hands out the device service, and the idle lets the
        // startup work posted to the main looper run.
        BusinessManager.init(RuntimeEnvironment.getApplication());
        shadowOf(Looper.getMainLooper()).idle();
        DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();
        // Connect, then authorize, before any command; the commands below all run on this session.
        done(device.connectDevice(band.mac).test());
        done(device.authorization(true).test());

        // Reading alarm 1 back gives times = 6 * 60 + 45 = 405, so the hour and minute arguments
        // come back as minutes of the day.
        done(device.setAlarmSetting2(1, 6, true, 45, true, 0x41).test());
        JSONObject alarm = new JSONObject(done(device.getAlarmSetting2(1).test()));
        assertEquals(6 * 60 + 45, alarm.getInt("times"));

        JSONObject battery = new JSONObject(done(device.reqElectricity().test()));
        // The reported value must match the battery level the simulated band holds.
        assertEquals(band.battery, battery.getInt("value"));

        done(device.setLanguageAndTime(1, 3).test());
        // setLanguageAndTime(1, 3) reads back language 3, so the second argument is the language.
        assertEquals(3, new JSONObject(done(device.getLanguageAndTime().test())).getInt("language"));
    }

    @Test
    public void oldStepRecordsMoveOncePerUser() {
        Application app = RuntimeEnvironment.getApplication();
        SQLiteDatabase old = app.openOrCreateDatabase("Smartmovt4", 0, null);
        // Three rows for user '1': two of STYLE 0 and one of STYLE 1, at times in milliseconds.
        old.execSQL("create table WATCH_NAME(TIME long UNIQUE, VALUE int, DEVICE_MAC varchar(30), USER_ID varchar(30), STYLE int)");
        old.execSQL("insert into WATCH_NAME values (1500000000000, 255, 'm', '1', 0), (1500000300000, 12, 'm', '1', 0), (1500000600000, 40, 'm', '1', 1)");
        old.close();
        BusinessManager.init(app);
        DeviceBusinessComponentService device = BusinessHelper.getInstance().getDeviceBusinessComponentService();

        TestObserver<Float> move = device.checkAndStartMoveDB().test();
        // Blocks this thread until the move ends instead of idling the looper, then takes the last
        // progress value, which must be 1.
        move.awaitTerminalEvent();
        move.assertComplete();
        assertEquals(1f, move.values().get(move.values().size() - 1), 0f);
        Cursor rows = PackageDbManager.getInstance(app).getReadableDatabase().rawQuery("select time, value, hex from watch_package order by time", null);
        // Three old rows become two package rows.
        assertEquals(2, rows.getCount());
        rows.moveToFirst();
        // The first row's time 1500000000000 ms is stored as 1500000000 seconds, and its value 255
        // is stored as hex "FF".
        assertEquals(1500000000L, rows.getLong(0));
        assertEquals("FF", rows.getString(2));
        rows.close();
        // A second call emits only 1, so nothing is moved again for the same user.
        TestObserver<Float> again = device.checkAndStartMoveDB().test();
        again.awaitTerminalEvent();
        again.assertValues(1f);
    }
}
