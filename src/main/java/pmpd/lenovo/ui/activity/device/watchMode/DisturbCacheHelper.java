/*
 * Persists the do-not-disturb time ranges as one JSON array string in shared preferences under a
 * single key. Each element holds a start string, an end string and a selected flag. Every public
 * mutator reads the whole array, changes it and writes the whole array back, so rewriting a list
 * with reAddDisturbTimeBeen costs one read and one write per bean. getSelectTime and
 * getDateBySaveString turn the first selected range's "hh:mm AM/PM" strings into Date objects for
 * today.
 */
package pmpd.lenovo.ui.activity.device.watchMode;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pmpd.lenovo.utils.SPUtils;

public class DisturbCacheHelper {

    private static final String TAG = "DisturbCacheHelper";
    private static final String DISTURB_TIME_KEY = "DISTURB_TIME_KEY";

    private static final String START_TIME = "START_TIME";
    private static final String END_TIME = "END_TIME";
    private static final String SELECT = "SELECT";

    /**
     * Returns a fresh list in stored order. A missing key reads as "[]" and gives an empty list.
     * If parsing fails partway, the exception is printed and the beans read before it are still
     * returned.
     */
    public static List<DisturbTimeBean> getDisturbList(Context context) {
        List<DisturbTimeBean> list = new ArrayList<>();
        String json = SPUtils.getString(context, DISTURB_TIME_KEY, "[]");
        try {
            if (!TextUtils.isEmpty(json)) {
                JSONArray jsonArray = new JSONArray(json);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    DisturbTimeBean alarmEventBean = createDisturbTimeBean(jsonObject);
                    list.add(alarmEventBean);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * getString and getBoolean throw JSONException when a key is missing, which ends the caller's
     * whole loop.
     */
    private static DisturbTimeBean createDisturbTimeBean(JSONObject jsonObject) throws JSONException {
        String start = jsonObject.getString(START_TIME);
        String repeat = jsonObject.getString(END_TIME);
        boolean select = jsonObject.getBoolean(SELECT);
        return new DisturbTimeBean(start, repeat, select);
    }

    /**
     * Appends one bean to the stored array. The return value only says that the stored string was
     * non-empty: a JSONException is printed, nothing is written, and the method still returns
     * true.
     */
    public static boolean addDisturbTime(Context context, DisturbTimeBean disturbTimeBean) {
        boolean result = false;
        String json = SPUtils.getString(context, DISTURB_TIME_KEY, "[]");
        if (!TextUtils.isEmpty(json)) {
            JSONArray jsonArray = null;
            try {
                jsonArray = new JSONArray(json);
                JSONObject jsonObject = createTimeBeanJson(disturbTimeBean);
                jsonArray.put(jsonObject);
                SPUtils.putString(context, DISTURB_TIME_KEY, jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            result = true;
        }
        return result;
    }

    private static JSONObject createTimeBeanJson(DisturbTimeBean bean) throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(START_TIME, bean.getStartTime());
        jsonObject.put(END_TIME, bean.getEndTime());
        jsonObject.put(SELECT, bean.isSelect());
        return jsonObject;
    }

    public static void clearDisturbTime(Context context) {
        SPUtils.putString(context, DISTURB_TIME_KEY, "[]");
    }

    /**
     * Makes storage match the list in the same order. There is no duplicate check, so equal ranges
     * are all kept.
     */
    public static void reAddDisturbTimeBeen(Context context, List<DisturbTimeBean> list) {
        clearDisturbTime(context);
        for (DisturbTimeBean bean : list) {
            addDisturbTime(context, bean);
        }
    }

    //是否有勾选
    public static boolean hasSelectDisturb(List<DisturbTimeBean> list) {
        // Stops at the first selected bean; an empty list gives false.
        boolean hasSelect = false;
        for (DisturbTimeBean bean : list) {
            if (bean.isSelect()) {
                hasSelect = true;
                break;
            }
        }
        return hasSelect;
    }

    //得到勾选时间区间
    public static Date[] getSelectTime(List<DisturbTimeBean> list) {
        // Callers test for length 2. An empty array means no bean is selected; otherwise both
        // dates come from the first selected bean only.
        Date[] dates = new Date[0];
        for (DisturbTimeBean bean : list) {
            if (bean.isSelect()) {
                dates = getSelectDate(bean);
                break;
            }
        }
        return dates;
    }

    private static Date[] getSelectDate(DisturbTimeBean bean) {
        Date[] dates = new Date[2];
        dates[0] = getDateBySaveString(bean.getStartTime());
        dates[1] = getDateBySaveString(bean.getEndTime());
        return dates;
    }

    //将所有选中状态清空
    public static void clearSelect(Context context) {
        // Clears the flags in storage only; a list already loaded in memory keeps its flags.
        List<DisturbTimeBean> disturbTimeBeen = getDisturbList(context);
        for (DisturbTimeBean bean : disturbTimeBeen) {
            bean.setSelect(false);
        }
        reAddDisturbTimeBeen(context, disturbTimeBeen);
    }

    /**
     * Parses a saved string such as "09:30 PM": the last three characters are dropped and the rest
     * is split on ":". PM adds 12 unless the hour is 12, and a 12 AM hour subtracts 12. So "09:30
     * PM" gives 21:30, "12:15 AM" gives 00:15 and "00:30 PM" gives 12:30. The date keeps today's
     * day and the current seconds. Null or strings shorter than three characters give the current
     * time, and a value without ":" or with non-digits throws uncaught.
     */
    private static Date getDateBySaveString(String dtString) {
        Date date;
        if (!TextUtils.isEmpty(dtString) && dtString.length() >= 3) {
            String[] hourAndMinute = dtString.substring(0, dtString.length() - 3).split(":");
            int count = 0;
            if (dtString.endsWith("PM") && 12 != Integer.valueOf(hourAndMinute[0])) {
                count += 12;
            } else if (dtString.endsWith("AM") && 12 == Integer.valueOf(hourAndMinute[0])) {
                count -= 12;
            }
            int hour = Integer.valueOf(hourAndMinute[0]) + count;
            int min = Integer.valueOf(hourAndMinute[1]);
            date = new Date();
            date.setHours(hour);
            date.setMinutes(min);
        } else {
            date = new Date();
        }
        return date;
    }

    /**
     * Adds the bean only when no stored range has the same start and end strings; on a match the
     * stored range is selected instead.
     */
    public static void addDisturbTimeByCheck(Context context, DisturbTimeBean disturbTimeBean) {
        //检查，看看有没有相同的时间段
        boolean checkout = checkoutDisturb(context, disturbTimeBean);
        if (!checkout) {
            addDisturbTime(context, disturbTimeBean);
        }
    }

    /**
     * Matches by exact string equality of start and end. Storage is rewritten even without a
     * match, with unchanged content.
     */
    private static boolean checkoutDisturb(Context context, DisturbTimeBean disturbTimeBean) {
        boolean repate = false;
        List<DisturbTimeBean> disturbTimeBeen = getDisturbList(context);
        for (DisturbTimeBean bean : disturbTimeBeen) {
            if (bean.getStartTime().equals(disturbTimeBean.getStartTime()) && bean.getEndTime().equals(disturbTimeBean.getEndTime())) {
                repate = true;
                bean.setSelect(true);
                break;
            }
        }
        reAddDisturbTimeBeen(context, disturbTimeBeen);
        return repate;
    }
}
