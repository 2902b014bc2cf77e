/*
 * Pins the behaviour of the shared date, unit, density, validation and language helpers under
 * Robolectric, on an xhdpi screen so that density is 2. Each test calls the helpers directly on
 * the application context, and the preference and language tests read back what they have just
 * written. The week and month checks run against the current clock, while the rest use fixed
 * calendar values. The default locale is put back after every test so that a language change
 * cannot carry over.
 */
package com.obteto.basicres;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.obteto.basicres.util.CurrentSystemLanguageUtil;
import com.obteto.basicres.util.DisplayUtil;
import com.obteto.basicres.util.MyDateUtils;
import com.obteto.basicres.util.RegexUtils;
import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.basicres.util.TextUtils;
import com.obteto.basicres.util.TimeSetUtils;
import com.obteto.basicres.util.language.LanguageUtil;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules of basicres' utilities that the screens rest on. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class BasicresRulesTest {
    /**
     * Robolectric builds a fresh application for each test, so stored preferences start empty.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Captured when the test instance is built, before the test body can change it.
     */
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private static Calendar day(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    @Test
    public void weekRunsMondayToSundayAndMonthHasAllItsDays() {
        // Seven dates at midnight are expected, Monday first, with now between the Monday and the
        // end of the Sunday; 24 hours are added to week[6] because it holds the Sunday's midnight
        // start.
        Date[] week = MyDateUtils.getThisWeek();
        assertEquals(7, week.length);
        assertEquals(Calendar.MONDAY, day(week[0]).get(Calendar.DAY_OF_WEEK));
        assertEquals(Calendar.SUNDAY, day(week[6]).get(Calendar.DAY_OF_WEEK));
        assertEquals(0, day(week[0]).get(Calendar.HOUR_OF_DAY));
        Calendar today = Calendar.getInstance();
        assertTrue(!week[0].after(today.getTime()) && week[6].getTime() + 24L * 3600 * 1000 > today.getTimeInMillis());

        // One date for each day of the current month, from the 1st, all within this month.
        Date[] month = MyDateUtils.getThisMonth();
        assertEquals(today.getActualMaximum(Calendar.DAY_OF_MONTH), month.length);
        assertEquals(1, day(month[0]).get(Calendar.DAY_OF_MONTH));
        assertEquals(today.get(Calendar.MONTH), day(month[month.length - 1]).get(Calendar.MONTH));
    }

    @Test
    public void lastDatesEndTheDayBeforeAcrossAMonthEnd() {
        Calendar c = Calendar.getInstance();
        // clear() zeroes every field, so the date is midnight on the first of March in a leap
        // year.
        c.clear();
        c.set(2024, Calendar.MARCH, 1);
        // TimeSetUtils months are 1-based, so month 3 asks for the length of February, 29 here;
        // getLastDate then yields the 29 days before the given date, from the 1st of February to
        // the 29th.
        Date[] last = MyDateUtils.getLastDate(c.getTime(), TimeSetUtils.daysOfLastMonth(2024, 3));
        assertEquals(29, last.length);
        assertEquals(1, day(last[0]).get(Calendar.DAY_OF_MONTH));
        assertEquals(Calendar.FEBRUARY, day(last[28]).get(Calendar.MONTH));
        assertEquals(29, day(last[28]).get(Calendar.DAY_OF_MONTH));
    }

    @Test
    public void monthLengthsLeapYearsAndNextHourRollOver() {
        // Months are 1-based and index 1 of the result holds the day count: a leap year gives
        // February 29 days, a century year not divisible by 400 gives 28, and one divisible by 400
        // gives 29.
        assertEquals(29, TimeSetUtils.SituationOfTheDayOverAYear(2024, 2)[1]);
        assertEquals(28, TimeSetUtils.SituationOfTheDayOverAYear(1900, 2)[1]);
        assertEquals(29, TimeSetUtils.SituationOfTheDayOverAYear(2000, 2)[1]);
        assertEquals(30, TimeSetUtils.SituationOfTheDayOverAYear(2023, 11)[1]);
        // For month 1 the previous month is December of the year before, with 31 days.
        assertEquals(31, TimeSetUtils.daysOfLastMonth(2024, 1));
        // Takes and returns year, 1-based month, day and hour; 23:00 rolls into the next day,
        // across a month end and a year end, while an earlier hour just adds one.
        assertArrayEquals(new int[]{2025, 1, 1, 0}, TimeSetUtils.getNextHour(2024, 12, 31, 23));
        assertArrayEquals(new int[]{2024, 3, 1, 0}, TimeSetUtils.getNextHour(2024, 2, 29, 23));
        assertArrayEquals(new int[]{2024, 2, 28, 11}, TimeSetUtils.getNextHour(2024, 2, 28, 10));
    }

    @Test
    public void timestampsInSecondsFormatAndParseBack() {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(2024, Calendar.FEBRUARY, 29, 13, 5, 0);
        String seconds = String.valueOf(c.getTimeInMillis() / 1000);
        // The input is epoch seconds as text, formatted with the pattern in the default time zone;
        // empty input gives empty text.
        assertEquals("2024-02-29 13:05", MyDateUtils.StringToTime(seconds, "yyyy-MM-dd HH:mm"));
        // The full Chinese year-month-day-hour-minute-second form parses back to the same seconds,
        // and text not in that form, such as a bare clock time, gives 0.
        assertEquals(c.getTimeInMillis() / 1000, MyDateUtils.getStringToDate(context, "2024年2月29日13时5分0秒"));
        assertEquals(0L, MyDateUtils.getStringToDate(context, "13:05"));
        assertEquals("", MyDateUtils.StringToTime("", "HH:mm"));
    }

    @Test
    public void overdueOnlyForAPassedReminderThatDoesNotRepeat() {
        // Epoch seconds, one hour before now and one hour after it.
        long past = System.currentTimeMillis() / 1000 - 3600;
        long future = past + 7200;
        // Only a passed time with both middle arguments 0 and a last argument of 1 is overdue; a
        // future time, a nonzero middle pair or a last argument of 0 each give false.
        assertTrue(MyDateUtils.isOverdue(past, 0, 0, 1));
        assertFalse(MyDateUtils.isOverdue(future, 0, 0, 1));
        assertFalse(MyDateUtils.isOverdue(past, 1, 2, 1));
        assertFalse(MyDateUtils.isOverdue(past, 0, 0, 0));
    }

    @Test
    public void clockFormFollowsTheUnitSettings() {
        // With no '_24h' entry stored the clock is 12-hour, and storing true switches it to 24.
        assertEquals(12, MyDateUtils.getTimeUtil(context));
        SharedPreferencesUtils.setParam(context, "_24h", true);
        assertEquals(24, MyDateUtils.getTimeUtil(context));
        // Heights go in as centimetres: 175 shows as written until '_inch' is set, then as 5 feet
        // 9 inches, since 175 cm is about 68.9 inches; the same flag turns 60 kg into 132 lb, as
        // 60 × 2.2046 is about 132.3.
        assertEquals("175cm", TextUtils.height2String(context, 175));
        SharedPreferencesUtils.setParam(context, "_inch", true);
        assertEquals("5'9\"", TextUtils.height2String(context, 175));
        assertEquals("132lb", TextUtils.weight2String(context, 60));
    }

    @Test
    public void densityConvertsDpAndSp() {
        // At density 2, 10 dp is 20 px and 1.5 dp is 3 px, and at the default font scale 12 sp is
        // 24 px.
        assertEquals(20, DisplayUtil.dp2px(context, 10));
        assertEquals(3, DisplayUtil.dip2px(context, 1.5f));
        assertEquals(24, DisplayUtil.sp2px(context, 12));
    }

    @Test
    public void phoneNumbersAreElevenDigitsFrom13To19() {
        // Exactly eleven digits starting with 13 to 19 pass; a 12 prefix, ten or twelve digits,
        // and null all fail.
        assertTrue(RegexUtils.isMobileExact("13812345678"));
        assertTrue(RegexUtils.isMobileExact("19912345678"));
        assertFalse(RegexUtils.isMobileExact("12812345678"));
        assertFalse(RegexUtils.isMobileExact("1381234567"));
        assertFalse(RegexUtils.isMobileExact("138123456789"));
        assertFalse(RegexUtils.isMobileExact(null));
    }

    @Test
    public void emailsNeedANameADomainAndATopLevelDomain() {
        // Dots and a plus in the name and a subdomain pass; a missing top-level domain, an empty
        // name, a space or empty text fail.
        assertTrue(RegexUtils.isEmail("a.b+c@mail.example.com"));
        assertFalse(RegexUtils.isEmail("a@b"));
        assertFalse(RegexUtils.isEmail("@example.com"));
        assertFalse(RegexUtils.isEmail("a b@example.com"));
        assertFalse(RegexUtils.isEmail(""));
    }

    @Test
    public void passwordsMixLettersAndDigitsIn8To18() {
        // Lengths of 8 and 18 pass and 20 fails; letters only, digits only, seven characters or an
        // inner space fail, so both letters and digits are needed.
        assertTrue(RegexUtils.isPassword("abc12345"));
        assertTrue(RegexUtils.isPassword("a12345678901234567"));
        assertFalse(RegexUtils.isPassword("a1234567890123456789"));
        assertFalse(RegexUtils.isPassword("abc1234"));
        assertFalse(RegexUtils.isPassword("abcdefgh"));
        assertFalse(RegexUtils.isPassword("12345678"));
        assertFalse(RegexUtils.isPassword("abc 12345"));
        // isBits checks the length range alone, so eight digits pass here although isPassword
        // rejects them.
        assertTrue(RegexUtils.isBits("12345678", 8, 18));
        // Each run of consecutive Chinese characters is collected in order, and the Latin letters
        // between runs are skipped.
        assertEquals(Arrays.asList("中文", "字"), Arrays.asList(RegexUtils.isChinese("ab中文c字").toArray()));
    }

    @Test
    public void savedLanguageBecomesTheContextsLanguage() {
        // An empty language code returns the given context unchanged.
        assertEquals(context, LanguageUtil.attachBaseContext(context, ""));
        // A bare language, a language and region joined by an underscore, and one joined by a
        // hyphen are all accepted; resources then resolve in that locale, which R.string.language
        // shows.
        Context zh = LanguageUtil.attachBaseContext(context, "zh");
        assertEquals("zh", zh.getString(R.string.language));
        assertEquals("zh", zh.getResources().getConfiguration().getLocales().get(0).getLanguage());
        Context tw = LanguageUtil.attachBaseContext(context, "zh_TW");
        assertEquals("TW", tw.getResources().getConfiguration().getLocales().get(0).getCountry());
        // Chinese with the TW region does not count as simplified Chinese, while the CN region
        // does.
        assertFalse(CurrentSystemLanguageUtil.isSimplifiedChinese(tw));
        assertTrue(CurrentSystemLanguageUtil.isSimplifiedChinese(LanguageUtil.attachBaseContext(context, "zh-CN")));
        Context en = LanguageUtil.attachBaseContext(context, "en");
        assertEquals("en", en.getString(R.string.language));
        assertFalse(CurrentSystemLanguageUtil.isSimplifiedChinese(en));
    }
}
