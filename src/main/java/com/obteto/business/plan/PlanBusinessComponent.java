/*
 * Provides the plan component's operations for plan lists and plans. Each network method reads the
 * logged-in user's id from BusinessHelper and passes it, with its own arguments, to the matching
 * call on KernelHelper's HTTP protocol service. It then applies RxUtils.singleSchedulers to the
 * returned Single<String>. Two "first time" flags are written and read through SpUtils under fixed
 * keys, and each setter must share its key with its getter. The remaining methods build a reminder
 * timestamp or display text from a Calendar or from epoch milliseconds, picking the hour handling
 * from the is24Hour and IS24HOURS arguments.
 */
package com.obteto.business.plan;

import android.content.Context;

import com.obteto.basicres.util.MyDateUtils;
import com.obteto.business.BusinessHelper;
import com.obteto.business.base.component.BasePlanBusinessComponent;
import com.obteto.core.KernelHelper;
import com.obteto.core.util.RxUtils;
import com.obteto.core.util.SpUtils;

import io.reactivex.Single;

import java.util.Calendar;

public class PlanBusinessComponent extends BasePlanBusinessComponent {

    /**
     * The allInstall, install and uninstall hooks do nothing here, because the class holds no
     * fields to set up or release.
     */
    @Override
    public void allInstall(Context context) {

    }

    @Override
    public String getVersion() {
        return "1.0.0";
    }

    @Override
    public void onInstall(Context context) {

    }

    @Override
    public void onUninstall(Context context) {

    }

    //添加计划列表
    @Override
    public Single<String> addPlanList(String planListName) {
        // getUserId is called while the Single is being built, not when it is subscribed. A Single
        // created before a login change therefore keeps the old user id.
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .addPlanList(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                        planListName
                )
                .compose(RxUtils.singleSchedulers());
    }

    //删除计划列表
    @Override
    public Single<String> delPlanList(long planListId) {
        // The plan list id goes to the server as given. Nothing here checks that the list exists
        // or belongs to the user.
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .delPlanList(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                        planListId
                )
                .compose(RxUtils.singleSchedulers());
    }

    //修改计划列表名称
    @Override
    public Single<String> updatePlanList(long planListId, String planListName) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .updatePlanList(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                        planListId, planListName
                )
                .compose(RxUtils.singleSchedulers());
    }

    //获取计划列表
    @Override
    public Single<String> reqPlanList(int size) {
        // size is forwarded unchecked, so zero or negative values reach the HTTP layer exactly as
        // passed.
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .reqPlanList(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                        size
                )
                .compose(RxUtils.singleSchedulers());
    }

    //计划列表中添加计划
    @Override
    public Single<String> addPlan(Long planListId, Integer planId, String title, String description, Integer frequence, Long planDate, Integer repaymentInterval, Integer priority) {
        // The boxed parameters are forwarded without null checks, so a null title, date or
        // priority reaches the HTTP service unchanged.
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .addPlan(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                        planListId, planId, title, description,
                        frequence, planDate, repaymentInterval,
                        priority
                )
                .compose(RxUtils.singleSchedulers());
    }

    //计划列表中删除计划
    @Override
    public Single<String> delPlan(long planListId, long taskId) {
        // taskId picks the plan to remove within planListId. Both ids are sent together with the
        // user id.
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .delPlan(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                        planListId, taskId
                )
                .compose(RxUtils.singleSchedulers());
    }

    //修改计划内容
    @Override
    public Single<String> updatePlan(Long planListId, long taskId, Integer planId, String title, String description, Integer frequence, Long planDate, Integer repaymentInterval, Integer priority, Integer status) {
        // Takes the same fields as addPlan plus taskId, which identifies the plan to change, and
        // status. All values are passed through in the same order the service call lists them.
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .updatePlan(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                        planListId, taskId, planId, title, description, frequence,
                        planDate, repaymentInterval, priority, status
                )
                .compose(RxUtils.singleSchedulers());
    }

    //获取计划列表内的计划
    @Override
    public Single<String> reqPlans(long planListId, int size) {
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .reqPlans(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                        planListId, size
                )
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> reqTodayPlans(int size) {
        // No plan list id is sent, so this query is scoped only by the user id and size.
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .reqTodayPlans(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId(),
                        size
                )
                .compose(RxUtils.singleSchedulers());
    }

    @Override
    public Single<String> reqTodayPlanSize() {
        // Sends only the user id. The count arrives as the Single's String and is not parsed here.
        return KernelHelper.getInstance().getHttpProtocolComponentService()
                .reqTodayPlanSize(
                        BusinessHelper.getInstance().getLoginBusinessComponentService().getUserId()
                )
                .compose(RxUtils.singleSchedulers());
    }

    /*
     *
     * 设置是否第一次进入计划列表
     *
     * */
    @Override
    public void setFirstTimeIntoList(Context context, boolean IsFirstTime) {
        // The key FirstIntoMyPlanList must match the one read in isFirstTimeIntoList. Renaming
        // only one of them makes the stored flag unreachable.
        SpUtils.putBoolean(context, "FirstIntoMyPlanList", IsFirstTime);
    }

    /*
     *
     * 设置是否第一次进入今日计划列表
     *
     * */
    @Override
    public void setFirstTimeToTodayPlanList(Context context, boolean IsFirstTime) {
        // This key must match isFirstToTodayPlanList's key, just as the plan-list flag does.
        SpUtils.putBoolean(context, "FirstTimeToTodayPlanList", IsFirstTime);
    }

    /*
     *
     * 获取是否第一次进入计划列表
     *
     * */
    @Override
    public boolean isFirstTimeIntoList(Context context) {
        // The result when the key was never written comes from SpUtils.getBoolean's own default,
        // not from this class.
        return SpUtils.getBoolean(context, "FirstIntoMyPlanList");
    }


    /*
     *
     * 获取是否第一次进入今日计划列表
     *
     * */
    @Override
    public boolean isFirstToTodayPlanList(Context context) {
        return SpUtils.getBoolean(context, "FirstTimeToTodayPlanList");
    }

    /*
     *
     * 由所选日历时间生成提醒时间戳
     *
     * */
    @Override
    public long getSelectedTimeStamp(Context context, Calendar c, int is24Hour, int IS24HOURS) {
        // Builds a date string from year, month, day, hour, minute and a literal seconds "0",
        // joined by localised separator strings, then converts it with
        // MyDateUtils.getStringToDate. Only the hour text differs between branches. Example: with
        // is24Hour 12, IS24HOURS not 12 and HOUR_OF_DAY 3, the hour is written as 15.
        if (is24Hour == 12) {
            if (IS24HOURS == 12) {
                if (c.get(Calendar.HOUR_OF_DAY) == 12) {
                    // Calendar.MONTH is zero-based, so 1 is added and January (0) is written as 1.
                    // In this branch, HOUR_OF_DAY 12 is written as hour 0.
                    return MyDateUtils.getStringToDate(context, c.get(Calendar.YEAR)
                            + context.getResources().getString(R.string.plan_year_dateformat)
                            + (c.get(Calendar.MONTH) + 1)
                            + context.getResources().getString(R.string.plan_month_dateformat)
                            + c.get(Calendar.DAY_OF_MONTH)
                            + context.getResources().getString(R.string.plan_day_dateformat)
                            + "0" + context.getResources().getString(R.string.plan_hour_dateformat)
                            + c.get(Calendar.MINUTE) + context.getResources().getString(R.string.plan_min_dateformat)
                            + "0" + context.getResources().getString(R.string.plan_sec_dateformat));
                } else {
                    // Other hours are written straight from HOUR_OF_DAY. Minutes are not
                    // zero-padded, so minute 5 is written as 5.
                    return MyDateUtils.getStringToDate(context, c.get(Calendar.YEAR)
                            + context.getResources().getString(R.string.plan_year_dateformat)
                            + (c.get(Calendar.MONTH) + 1)
                            + context.getResources().getString(R.string.plan_month_dateformat)
                            + c.get(Calendar.DAY_OF_MONTH)
                            + context.getResources().getString(R.string.plan_day_dateformat)
                            + c.get(Calendar.HOUR_OF_DAY)
                            + context.getResources().getString(R.string.plan_hour_dateformat)
                            + c.get(Calendar.MINUTE) + context.getResources().getString(R.string.plan_min_dateformat)
                            + "0" + context.getResources().getString(R.string.plan_sec_dateformat));
                }
            } else {
                if (c.get(Calendar.HOUR_OF_DAY) == 12) {
                    // When IS24HOURS is not 12, an hour of 12 is written as the literal "12" and
                    // is not shifted.
                    return MyDateUtils.getStringToDate(context, c.get(Calendar.YEAR)
                            + context.getResources().getString(R.string.plan_year_dateformat)
                            + (c.get(Calendar.MONTH) + 1)
                            + context.getResources().getString(R.string.plan_month_dateformat)
                            + c.get(Calendar.DAY_OF_MONTH)
                            + context.getResources().getString(R.string.plan_day_dateformat)
                            + "12"
                            + context.getResources().getString(R.string.plan_hour_dateformat)
                            + c.get(Calendar.MINUTE) + context.getResources().getString(R.string.plan_min_dateformat)
                            + "0" + context.getResources().getString(R.string.plan_sec_dateformat));
                } else {
                    // Adds 12 to HOUR_OF_DAY without wrapping, so 3 becomes 15.
                    return MyDateUtils.getStringToDate(context, c.get(Calendar.YEAR)
                            + context.getResources().getString(R.string.plan_year_dateformat)
                            + (c.get(Calendar.MONTH) + 1)
                            + context.getResources().getString(R.string.plan_month_dateformat)
                            + c.get(Calendar.DAY_OF_MONTH)
                            + context.getResources().getString(R.string.plan_day_dateformat)
                            + (c.get(Calendar.HOUR_OF_DAY) + 12)
                            + context.getResources().getString(R.string.plan_hour_dateformat)
                            + c.get(Calendar.MINUTE) + context.getResources().getString(R.string.plan_min_dateformat)
                            + "0" + context.getResources().getString(R.string.plan_sec_dateformat));
                }
            }

        } else {
            // When is24Hour is not 12, IS24HOURS is not consulted and HOUR_OF_DAY is written
            // directly.
            return MyDateUtils.getStringToDate(context, c.get(Calendar.YEAR)
                    + context.getResources().getString(R.string.plan_year_dateformat)
                    + (c.get(Calendar.MONTH) + 1)
                    + context.getResources().getString(R.string.plan_month_dateformat)
                    + c.get(Calendar.DAY_OF_MONTH)
                    + context.getResources().getString(R.string.plan_day_dateformat)
                    + (c.get(Calendar.HOUR_OF_DAY))
                    + context.getResources().getString(R.string.plan_hour_dateformat)
                    + c.get(Calendar.MINUTE) + context.getResources().getString(R.string.plan_min_dateformat)
                    + "0" + context.getResources().getString(R.string.plan_sec_dateformat));
        }
    }

    /*
     *
     * 由所选日历时间生成提醒时间显示文本
     *
     * */
    @Override
    public String remindTvSetText(Context context, Calendar c, int is24Hour, int IS24HOURS) {
        // Pads single-digit minutes to two characters, so 5 becomes 05. The timestamp method does
        // not do this.
        String mins = String.valueOf(c.get(Calendar.MINUTE));
        if (mins.length() == 1)
            mins = "0" + mins;
        // In every is24Hour 12 branch, the printed hour equals HOUR_OF_DAY; the literal "12"
        // matches it when HOUR_OF_DAY is 12. Only the suffix changes: " AM" when IS24HOURS is 12
        // and " PM" otherwise.
        if (is24Hour == 12) {
            if (IS24HOURS == 12) {
                if (c.get(Calendar.HOUR_OF_DAY) == 12) {
                    // Month text is MONTH + 1 because Calendar months start at 0. The localised
                    // remind strings follow year, month and day.
                    return c.get(Calendar.YEAR)
                            + context.getResources().getString(R.string.plan_year_remind)
                            + (c.get(Calendar.MONTH) + 1)
                            + context.getResources().getString(R.string.plan_month_remind)
                            + c.get(Calendar.DAY_OF_MONTH)
                            + context.getResources().getString(R.string.plan_day_remind)
                            + " "
                            + c.get(Calendar.HOUR_OF_DAY)
                            + ":" + mins
                            + " AM";
                } else {
                    return c.get(Calendar.YEAR)
                            + context.getResources().getString(R.string.plan_year_remind)
                            + (c.get(Calendar.MONTH) + 1)
                            + context.getResources().getString(R.string.plan_month_remind)
                            + c.get(Calendar.DAY_OF_MONTH)
                            + context.getResources().getString(R.string.plan_day_remind)
                            + " " + c.get(Calendar.HOUR_OF_DAY)
                            + ":" + mins
                            + " AM";
                }
            } else {
                if (c.get(Calendar.HOUR_OF_DAY) == 12) {
                    return c.get(Calendar.YEAR)
                            + context.getResources().getString(R.string.plan_year_remind)
                            + (c.get(Calendar.MONTH) + 1)
                            + context.getResources().getString(R.string.plan_month_remind)
                            + c.get(Calendar.DAY_OF_MONTH)
                            + context.getResources().getString(R.string.plan_day_remind)
                            + " "
                            + "12"
                            + ":" + mins
                            + " PM";
                } else {
                    return c.get(Calendar.YEAR)
                            + context.getResources().getString(R.string.plan_year_remind)
                            + (c.get(Calendar.MONTH) + 1)
                            + context.getResources().getString(R.string.plan_month_remind)
                            + c.get(Calendar.DAY_OF_MONTH)
                            + context.getResources().getString(R.string.plan_day_remind)
                            + " "
                            + c.get(Calendar.HOUR_OF_DAY)
                            + ":" + mins
                            + " PM";
                }
            }
        } else {
            // With no suffix, HOUR_OF_DAY 18 and minute 7 print as 18:07 after the day text.
            return c.get(Calendar.YEAR)
                    + context.getResources().getString(R.string.plan_year_remind)
                    + (c.get(Calendar.MONTH) + 1)
                    + context.getResources().getString(R.string.plan_month_remind)
                    + c.get(Calendar.DAY_OF_MONTH)
                    + context.getResources().getString(R.string.plan_day_remind)
                    + " "
                    + c.get(Calendar.HOUR_OF_DAY)
                    + ":" + mins;
        }
    }


    /*
     *
     * 由时间戳生成提醒时间显示文本
     *
     * */
    @Override
    public String initRemindTvSetText(Context context, long timeStamp, int is24Hour, int IS24HOURS) {
        // Each field is formatted separately from the same timestamp with MyDateUtils.StringToTime
        // and then parsed back to int. Integer.parseInt drops leading zeros, so a month text of 03
        // becomes 3. Text that is not numeric throws NumberFormatException.
        int year = Integer.parseInt(MyDateUtils.StringToTime(timeStamp + "", "yyyy"));
        int month = Integer.parseInt(MyDateUtils.StringToTime(timeStamp + "", "MM"));
        int day = Integer.parseInt(MyDateUtils.StringToTime(timeStamp + "", "dd"));
        int hour = Integer.parseInt(MyDateUtils.StringToTime(timeStamp + "", "HH"));
        int min = Integer.parseInt(MyDateUtils.StringToTime(timeStamp + "", "mm"));
        // Pads minutes below 10 with a zero, so 7 becomes 07.
        String mins = min >= 10 ? min + "" : "0" + min;
        // Unlike the Calendar-based methods, only IS24HOURS decides the format here; is24Hour is
        // never read.
        if (IS24HOURS == 12) {
            // Hour 0 prints as 12AM, 12 as 12PM, 1 to 11 unchanged with AM, and higher hours minus
            // 12 with PM, so 18 becomes 6PM. The suffix follows the minutes with no space.
            if (hour == 0) {
                return year + context.getResources().getString(R.string.plan_year_remind)
                        + month + context.getResources().getString(R.string.plan_month_remind)
                        + day + context.getResources().getString(R.string.plan_day_remind)
                        + " " + "12" + ":" + mins + "AM";
            } else if (hour == 12) {
                return year + context.getResources().getString(R.string.plan_year_remind)
                        + month + context.getResources().getString(R.string.plan_month_remind)
                        + day + context.getResources().getString(R.string.plan_day_remind)
                        + " " + hour + ":" + mins + "PM";
            } else if (hour < 12) {
                return year + context.getResources().getString(R.string.plan_year_remind)
                        + month + context.getResources().getString(R.string.plan_month_remind)
                        + day + context.getResources().getString(R.string.plan_day_remind)
                        + " " + hour + ":" + mins + "AM";
            } else {
                return year + context.getResources().getString(R.string.plan_year_remind)
                        + month + context.getResources().getString(R.string.plan_month_remind)
                        + day + context.getResources().getString(R.string.plan_day_remind)
                        + " " + (hour - 12) + ":" + mins + "PM";
            }
        } else {
            // Any IS24HOURS other than 12 prints the parsed hour unchanged, with no AM or PM
            // suffix.
            return year + context.getResources().getString(R.string.plan_year_remind)
                    + month + context.getResources().getString(R.string.plan_month_remind)
                    + day + context.getResources().getString(R.string.plan_day_remind)
                    + " " + hour + ":" + mins;
        }
    }
}
