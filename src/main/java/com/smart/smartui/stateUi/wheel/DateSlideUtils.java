/*
 * Decides Gregorian leap years by divisibility: 2024 and 2000 qualify, while 1900 does not, being
 * a century not divisible by 400.
 */
package com.smart.smartui.stateUi.wheel;

public class DateSlideUtils {

    /*
    *
    *计算当前时间是否是一个闰年
     */
    public static boolean checkCurrentIsLeapYear(int mYear) {

        boolean everyFourYears = mYear % 4 == 0 && mYear % 100 != 0;  //四年一闰，百年不闰
        boolean everyFourHundredYears = mYear % 400 == 0; //四百年后再闰
        return everyFourYears || everyFourHundredYears;
    }

}
