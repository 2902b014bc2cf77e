/*
 * Robolectric tests run DbManager under SmartApplication against band records and UV readings
 * built with fixed local timestamps. The first test creates the table for user 42, points
 * WatchHelper.WATCH_NAME at it, and inserts rows. It then checks the count, the earliest record,
 * the day query with and without a style, and delete. The second test checks the single stored
 * user id and the UV day query filtered by user and MAC.
 */
package pmpd.lenovo.db;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import pmpd.lenovo.base.SmartApplication;
import pmpd.lenovo.bean.DbWatchBean;
import pmpd.lenovo.bean.UvDataBean;

/** The queries the older screens read: band records by day and style, the user id, UV readings. */
@RunWith(RobolectricTestRunner.class)
@Config(application = SmartApplication.class)
public class DbManagerTest {

    /**
     * Builds a local-time instant for a given day and hour in one fixed month, with seconds and
     * milliseconds zeroed, so stored times compare exactly.
     */
    private static long at(int day, int hour) {
        Calendar c = Calendar.getInstance();
        c.set(2026, Calendar.MARCH, day, hour, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    private static DbWatchBean record(String userId, long time, int value, int style) {
        DbWatchBean bean = new DbWatchBean();
        bean.setUserId(userId);
        bean.setTime(time);
        bean.setValue(value);
        bean.setStyle(style);
        // Every record gets the same serial; none of the queries tested here take a serial.
        bean.setDeviceSN("SN1");
        return bean;
    }

    @Test
    public void recordsAreReadPerUserDayAndStyle() {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        DbManager.getmWatchHelper().onCreateTable(42);
        // The queries below rely on this static name naming the table just created for user 42.
        WatchHelper.WATCH_NAME = "WATCH_NAME_42";
        db.insertDbWatchBean(Arrays.asList(
                record("42", at(11, 9), 300, 0),
                record("42", at(10, 23), 2, 1),
                record("42", at(11, 2), 3, 1),
                record("42", at(11, 0), 1, 1), // midnight: the day it begins
                record("42", at(11, 9), 999, 0), // the same time again: kept once
                record("7", at(11, 10), 50, 0)));

        // User 42 gave five rows, but the two at day 11, 9:00 share a time and count once, giving
        // 4; user 7's row is excluded.
        assertEquals(4, db.getDataSum("42"));
        assertEquals(at(10, 23), db.getFirstDbWatchBean("42").getTime());
        List<DbWatchBean> day = db.getDbWatchBean("42", at(11, 12));
        // At noon on day 11 the day query returns the midnight, 2:00 and 9:00 rows in time order,
        // leaving out the day-10 23:00 row. The 9:00 row keeps value 300 from the first insert,
        // not 999.
        assertEquals(3, day.size());
        assertEquals(at(11, 2), day.get(1).getTime());
        assertEquals(300, day.get(2).getValue());
        // the screens ask with the time now, milliseconds and all
        List<DbWatchBean> sleep = db.getDbWatchBean("42", new Date(at(11, 12) + 345), 1);
        // With style 1 only the midnight and 2:00 rows of that day match. The extra 345 ms on the
        // query time does not shift the day.
        assertEquals(2, sleep.size());
        assertEquals(at(11, 0), sleep.get(0).getTime());
        assertEquals(3, sleep.get(1).getValue());

        // delete returns the four rows removed for user 42 and leaves user 7's single row.
        assertEquals(4, db.delete("42"));
        assertEquals(0, db.getDataSum("42"));
        assertEquals(1, db.getDataSum("7"));
    }

    @Test
    public void oneUserIdIsKeptAndUvReadingsAreReadByDay() {
        DbManager db = DbManager.getInstance(RuntimeEnvironment.getApplication());
        // With nothing stored the id reads as 0. deleteUserId takes the id as a string and
        // restores 0.
        assertEquals(0, db.getUserId());
        db.insertUserId(1001);
        assertEquals(1001, db.getUserId());
        db.deleteUserId("1001");
        assertEquals(0, db.getUserId());

        db.insertUvDataBean("42", "MAC", new UvDataBean(4f, at(11, 12), 0));
        db.insertUvDataBean("42", "MAC", new UvDataBean(7f, at(12, 12), 1));
        db.insertUvDataBean("42", "OTHER", new UvDataBean(9f, at(11, 13), 0));
        // Of the three readings only the 4.0 one matches: the 7.0 reading falls on the next day
        // and the 9.0 reading has another MAC.
        List<UvDataBean> uv = db.getUvDateBeen("42", "MAC", new Date(at(11, 8)));
        assertEquals(1, uv.size());
        assertEquals(4f, uv.get(0).getValue(), 0f);
    }
}
