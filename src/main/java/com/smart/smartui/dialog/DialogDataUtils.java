/*
 * Builds string lists for picker wheels: hour, minute or 1–12 lists chosen by an item number,
 * month numbers 1–12, and day numbers for a month, where February's length depends on
 * DateSlideUtils' leap-year check. getInstance lazily creates one shared instance under
 * synchronization. The object holds no state, so every call builds a fresh list.
 */
package com.smart.smartui.dialog;

import android.util.Log;

import com.smart.smartui.stateUi.wheel.DateSlideUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class DialogDataUtils {
    private DialogDataUtils() {

    }

    private static DialogDataUtils dialogDataUtils = null;

    public synchronized static DialogDataUtils getInstance() {
        if (dialogDataUtils == null) {
            dialogDataUtils = new DialogDataUtils();
        }

        return dialogDataUtils;
    }

    /**
     * Item 1 gives 24 hour entries folded to 12-hour form, item 2 gives minutes "00" to "59", item
     * 3 gives "1" to "12", and any other value gives an empty list.
     */
    public List<String> getDialogData(int mCurrentItem) {

        List<String> dataLists = new ArrayList<String>();
        int count = 0;
        int time = 0;
        boolean isTow = false;
        switch (mCurrentItem) {
            case 1:
                for (int i = 1; i < 24 + 1; i++) {
                    String data = i + "";
                    // Hours above 12 are shifted down, so 13 becomes "1" and 24 becomes "12", and
                    // the list runs 1–12 twice.
                    if (i > 12) {
                        int h = i - 12;
                        data = h + "";
                    }
                    dataLists.add(data);
                }

                break;
            case 2:
                count = 60;
                time = 0;
                isTow = true;
                for (int i = 0; i < count; i++) {
                    String data = time + "";
                    // isTow is set true just before the loop, so every single-digit minute is
                    // zero-padded, giving "00" to "09".
                    if (isTow) {
                        if (data.length() == 1) {
                            data = "0" + data;
                        }

                    }
                    dataLists.add(data);
                    time++;

                }
                break;
            case 3:
                count = 13;
                for (int i = 1; i < count; i++) {
                    String data = i + "";
                    dataLists.add(data);

                }
                break;

            default:
                break;
        }
        return dataLists;

    }

    public List<String> getMonthData() {
        List<String> month = new ArrayList<String>();

        for (int i = 1; i < 13; i++) {
            month.add("" + i);
        }
        return month;
    }

    public List<String> getDayData() {
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, so January is 0; the +1 below converts it to the 1-based
        // month getDays expects.
        int month = calendar.get(Calendar.MONTH);
        int year = calendar.get(Calendar.YEAR);

        return getDays(year, month + 1);
    }

    /**
     * mm is 1-based; the seven listed months get 31 days, February gets 29 or 28 by the leap-year
     * check, and every other value, including ones outside 1–12, gets 30.
     */
    public List<String> getDays(int yy, int mm) {
        boolean isleapyear = DateSlideUtils.checkCurrentIsLeapYear(yy);
        List<String> day = new ArrayList<String>();

        Log.d("WheelView", "mm+++++" + mm);

        if (mm == 1 || mm == 3 || mm == 5 || mm == 7 || mm == 8 || mm == 10
                || mm == 12) {
            Log.d("WheelView", "mm+++++1");
            for (int i = 1; i <= 31; i++) {
                day.add("" + i);
            }
        } else if (mm == 2) {
            Log.d("WheelView", "mm+++++2");
            if (isleapyear) {
                for (int i = 1; i <= 29; i++) {

                    day.add("" + i);
                }
            } else {
                for (int i = 1; i <= 28; i++) {

                    day.add("" + i);
                }

            }

        } else {
            Log.d("WheelView", "mm+++++3");
            for (int i = 1; i <= 30; i++) {

                day.add("" + i);
            }
        }
        Log.d("WheelView", "+++++" + day.size());
        return day;
    }

}
