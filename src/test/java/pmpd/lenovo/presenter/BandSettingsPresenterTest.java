/*
 * Round-trips device settings between the presenters and the test band. Each test connects the
 * band, calls a presenter or component setter, and idles so the write lands. It then checks the
 * band's recorded field or reads the value back through a view callback or listener. Long-sit
 * periods, the disconnect alert, alarm slots and the small-dial position are covered.
 */
package pmpd.lenovo.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.smart.alarmcomponent.AlarmComponent;
import com.smart.alarmcomponent.IAlarm;
import com.smart.smartble.SmartBandTestBase;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pmpd.lenovo.presenter.time.TimeContract;

/**
 * Settings written to the band by the device screens' presenters and read back from it.
 */
@RunWith(RobolectricTestRunner.class)
public class BandSettingsPresenterTest extends SmartBandTestBase {

    /**
     * Only hour and minute are set; seconds and milliseconds keep the current time, which hm()
     * ignores.
     */
    private static Date time(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        return calendar.getTime();
    }

    /**
     * Minutes are not padded, so 13:00 formats as 13:0, the form the assertion expects.
     */
    private static String hm(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
    }

    /**
     * Holds the last values the presenter pushed; open stays null until sitOpen is called.
     */
    static class SitView implements LongSitContract.LongSitView {
        Boolean open;
        String times;

        public void sitOpen(boolean value) {
            open = value;
        }

        public void sitTime(Date s1, Date e1, Date s2, Date e2, int space) {
            times = hm(s1) + "-" + hm(e1) + "," + hm(s2) + "-" + hm(e2) + "/" + space;
        }
    }

    @Test
    public void longSitTimesRoundTrip() {
        connectBand();
        SitView sit = new SitView();
        LongSitContract.LongSitPresenter sitPresenter = new LongSitContract.LongSitPresenter();
        sitPresenter.attachView(sit);
        idle();
        sitPresenter.setSitOpen(true);
        sitPresenter.setSitTime(time(8, 30), time(11, 45), time(13, 0), time(17, 15), 45);
        idle();
        assertTrue(band.sitOpen);
        sitPresenter.getSitMessage();
        idle();
        assertTrue(sit.open);
        // Two periods, 8:30 to 11:45 and 13:00 to 17:15, with a 45-minute interval must come back
        // unchanged from the band.
        assertEquals("8:30-11:45,13:0-17:15/45", sit.times);
        sitPresenter.detachView();
    }

    @Test
    public void disconnectAlertRoundTrip() {
        connectBand();
        final List<Boolean> alert = new ArrayList<>();
        DeviceMainContract.DeviceMainPresenter device = new DeviceMainContract.DeviceMainPresenter();
        DeviceMainContract.DeviceMainView view = new DeviceMainContract.DeviceMainView() {
            public void switchChange(boolean isOpen) {
                alert.add(isOpen);
            }

            public void connectChange() {
            }
        };
        device.attachView(view);
        idle();
        device.setDisconnectNotify(false);
        idle();
        assertFalse(band.disconnectAlert);
        device.detachView();
        device.attachView(view);
        idle();
        // Trace: the first attach reads true from the band, setDisconnectNotify(false) adds no
        // callback, and the second attach reads false, which gives [true, false].
        assertEquals("[true, false]", alert.toString());
        device.detachView();
    }

    @Test
    public void alarmsAreWrittenAndReadBackSlotBySlot() {
        connectBand();
        AlarmComponent alarms = AlarmComponent.getInstance(manager);
        // Time is minutes since midnight, so 7*60+15 = 435; the repeat value 0x80|0x3E is 190.
        alarms.setAlarm(1, 7 * 60 + 15, 1, 0x80 | 0x3E);
        alarms.setAlarm(2, 21 * 60, 0, 0x08);
        idle();
        final List<String> read = new ArrayList<>();
        // The listener is added after the writes, so it hears only the read-back.
        alarms.addAlarmListener(new IAlarm() {
            public void alarm(int index, int time, int open, int repeat) {
                read.add(index + ":" + time + ":" + open + ":" + repeat);
            }
        });
        alarms.getAlarm(0);
        idle();
        // getAlarm(0) must yield slots 0, 1 and 2 in order; slot 0 was never written and reads as
        // all zeros.
        assertEquals("[0:0:0:0, 1:435:1:190, 2:1260:0:8]", read.toString());
    }

    @Test
    public void aSmallDialIsMovedToItsPosition() {
        connectBand();
        TimeContract.TimePresenter presenter = new TimeContract.TimePresenter();
        presenter.attachView(new TimeContract.TimeView() {
        });
        idle();
        presenter.intoSmall(16, 4);
        idle();
        // Dial 16 is expected at position 4 in the band's hand map.
        assertEquals(Integer.valueOf(4), band.hands.get(16));
        presenter.detachView();
    }
}
