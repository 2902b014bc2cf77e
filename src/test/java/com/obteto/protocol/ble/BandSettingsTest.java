package com.obteto.protocol.ble;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obteto.core.component.model.api.MessageType;
import com.obteto.protocol.ble.c001.BleProtocolC001Impl;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Settings written to the band and read back, and what the band reports about itself. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BandSettingsTest extends BandTestBase {

    private static Date at(int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c.getTime();
    }

    @Test
    public void settingsRoundTrip() throws Exception {
        connectAndAuthorize();

        Calendar then = Calendar.getInstance();
        then.set(2025, Calendar.MARCH, 4, 5, 6, 7);
        done(protocol.setWatchTime(then.getTime()).test());
        JSONObject time = new JSONObject(done(protocol.getWatchTime().test()));
        assertEquals(25, time.getInt("year"));
        assertEquals(3, time.getInt("month"));
        assertEquals(5, time.getInt("hour"));
        assertEquals(TimeZone.getDefault().getOffset(then.getTimeInMillis()) / 3600000, time.getInt("timeZoneInt"));

        done(protocol.setAlarmSetting2(2, 1, true, 0x1F, true, 7 * 60 + 30).test());
        JSONObject alarm = new JSONObject(done(protocol.getAlarmSetting2(2).test()));
        assertEquals(450, alarm.getInt("times"));
        assertEquals(0x1F, alarm.getInt("repeat"));
        assertTrue(alarm.getBoolean("isOpen"));
        assertFalse(new JSONObject(done(protocol.getAlarmSetting2(3).test())).getBoolean("isOpen"));

        done(protocol.setNotDisturbStatus(at(22, 0), at(7, 15), true).test());
        JSONObject quiet = new JSONObject(done(protocol.getNotDisturbStatus().test()));
        assertEquals(1320, quiet.getInt("startTime"));
        assertEquals(435, quiet.getInt("endTime"));
        done(protocol.setNotDisturbSwitch(true).test());
        assertTrue(done(protocol.getNotDisturbSwitch().test()));

        done(protocol.setLongSitStatus(at(9, 0), at(12, 0), at(14, 0), at(18, 0), 45).test());
        JSONObject sit = new JSONObject(done(protocol.getLongSitStatus().test()));
        assertEquals(14 * 60, sit.getInt("startTime2"));
        assertEquals(45, sit.getInt("time"));

        done(protocol.setNotifySwitch2(1, 0, 1, 0, 0, 0, 0, 0, 1, 1, 1, 0, 0, 0, 1, 0, 0, 0, 1).test());
        JSONObject notify = new JSONObject(done(protocol.getNotifySwitchStatus().test()));
        assertEquals(1, notify.getInt("qq"));
        assertEquals(0, notify.getInt("weChat"));
        assertEquals(1, notify.getInt("call"));
        assertEquals(1, notify.getInt("instagram"));

        done(protocol.setFunctionSwitch(1, 0).test());
        JSONObject function = new JSONObject(done(protocol.getFunctionSwitchStatus().test()));
        assertTrue(function.getBoolean("lightScreen"));
        assertFalse(function.getBoolean("refuseCall"));

        done(protocol.setLanguageAndTime(2, 1).test());
        assertEquals(1, new JSONObject(done(protocol.getLanguageAndTime().test())).getInt("timeUnit"));
        done(protocol.setSportAims(12000).test());
        assertEquals(12000, (int) done(protocol.getSportAims().test()));

        done(protocol.setInfraredTemperatureAlarmSetting(true, 35.5f, 38.0f).test());
        JSONObject alarmTemp = new JSONObject(done(protocol.getInfraredTemperatureAlarmStatus().test()));
        assertEquals(38.0, alarmTemp.getDouble("highTemp"), 0.001);
        assertEquals(35.5, alarmTemp.getDouble("lowTemp"), 0.001);

        done(protocol.setWeather(3, 25, 30, -2).test());
        assertArrayEquals(new byte[]{3, 25, 30, -2}, band.setting(BleProtocolC001Impl.GROUP_WEATHER, BleProtocolC001Impl.WEATHER));

        assertEquals(String.valueOf(band.battery), done(protocol.reqElectricity().test()));
        assertEquals(band.firmware, done(protocol.getFirmwareVersion().test()));

        done(protocol.notify2(MessageType.Call).test());
        done(protocol.setMessageDetail2(MessageType.Call, "Alice\u0000Incoming call").test());
        assertEquals("1:Alice\u0000Incoming call", band.messages.get(0));
        done(protocol.cancelNotify2(MessageType.Call).test());
        assertTrue(band.alerts.isEmpty());
    }
}
