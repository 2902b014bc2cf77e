/*
 * Builds string lists for wheel-style picker dialogs: hours, zero-padded minutes, months, and the
 * days of a given month. `getDayData` reads the current year and month from `Calendar` and passes
 * them to `getDays`. `getDays` uses `checkCurrentIsLeapYear` to choose between 28 and 29 days for
 * February.
 */
package com.obteto.basicres.util;

import android.util.Log;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogDataUtils {

    public static List<String> getDialogData(int type) {
        List<String> dataList = new ArrayList<>();

        // Type 0 and any unlisted type return an empty list. Type 1 gives "0"–"23", type 2 gives
        // "00"–"59", and type 3 gives "1"–"12".
        switch (type) {
            case 0:
                break;
            case 1:
                for (int i = 0; i < 24; i++) {
                    dataList.add(i + "");
                }
                break;
            case 2:
                int x = 0;
                for (int i = 0; i < 60; i++) {
                    String ii = x + "";
                    // Pads single digits so every minute has two characters, for example 5 becomes
                    // "05" while 42 stays "42".
                    if (ii.length() == 1) ii = "0" + ii;
                    dataList.add(ii);
                    x++;
                }
                break;
            case 3:
                for (int i = 1; i <= 12; i++) {
                    dataList.add(i + "");
                }
                break;
        }

        return dataList;
    }

    public static List<String> getMonthData() {
        List<String> dataList = new ArrayList<>();

        for (int i = 1; i < 13; i++) {
            dataList.add(i + "");
        }

        return dataList;
    }

    public static List<String> getDayData() {
        Calendar cal = Calendar.getInstance();
        int y = cal.get(Calendar.YEAR);
        // `Calendar.MONTH` counts from 0, which is why the call below adds 1: for example, March
        // is read as 2 and passed as 3.
        int m = cal.get(Calendar.MONTH);
        List<String> dataList = getDays(y, m + 1);

        return dataList;
    }


    public static List<String> getDays(int year, int month) {
        boolean f = checkCurrentIsLeapYear(year);
        List<String> dataList = new ArrayList<>();
        Log.d("WheelView", "mm+++++" + month);
        // `month` is 1-based. The listed months give "1"–"31" and month 2 gives 28 or 29 entries;
        // every other value, including 4, 6, 9 and 11, falls through to 30 entries.
        if (month == 1 || month == 3 || month == 5 || month == 7 || month == 8 || month == 10 || month == 12) {
            Log.d("WheelView", "mm+++++1");
            for (int i = 1; i <= 31; i++) {
                dataList.add(i + "");
            }
        } else if (month == 2) {
            Log.d("WheelView", "mm+++++2");
            if (f) {
                for (int i = 1; i <= 29; i++) {
                    dataList.add(i + "");
                }
            } else {
                for (int i = 1; i <= 28; i++) {
                    dataList.add(i + "");
                }
            }
        } else {
            Log.d("WheelView", "mm+++++3");
            for (int i = 1; i <= 30; i++) {
                dataList.add(i + "");
            }
        }

        Log.d("WheelView", "+++++" + dataList.size());
        return dataList;
    }


    /**
     * 检查指定年份是否为闰年
     */
    public static boolean checkCurrentIsLeapYear(int year) {

        // This is the Gregorian rule: 2024 is a leap year, 1900 is not because it is divisible by
        // 100 but not 400, and 2000 is again because it is divisible by 400.
        boolean leapYear1 = (year % 4 == 0) && (year % 100 != 0);
        boolean leapYear2 = (year % 400 == 0);
        return leapYear1 || leapYear2;
    }

}
