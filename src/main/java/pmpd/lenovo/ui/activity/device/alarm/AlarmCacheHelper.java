package pmpd.lenovo.ui.activity.device.alarm;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pmpd.lenovo.bean.AlarmEventBean;
import pmpd.lenovo.utils.SPUtils;

/**
 * Keeps the band alarms as one JSON array string in SPUtils under ALARM_KEY, in the way
 * DisturbCacheHelper keeps the do-not-disturb ranges. Each entry's index is its list position.
 */
public class AlarmCacheHelper {

    private static final String ALARM_KEY = "ALARM_KEY";
    private static final int MAX = 5;

    public static void initAlarm(Context context) {
        if (SPUtils.getString(context, ALARM_KEY, null) == null) {
            clearAlarmBean(context);
        }
    }

    public static List<AlarmEventBean> getAlarmList(Context context) {
        List<AlarmEventBean> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(SPUtils.getString(context, ALARM_KEY, "[]"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject alarmJson = array.getJSONObject(i);
                AlarmEventBean bean = new AlarmEventBean();
                bean.setIndex(i);
                bean.setAlarmTime(alarmJson.getInt("time"));
                bean.setRepeatTime(alarmJson.getInt("repeatTime"));
                bean.setOpenType(alarmJson.getBoolean("open"));
                bean.setRepeat(alarmJson.getBoolean("repeat"));
                bean.setmAction(alarmJson.optString("action", ""));
                list.add(bean);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /** The stored entry at index, or a default one for that index when there is none. */
    public static AlarmEventBean getAlarmEventBean(Context context, int index) {
        List<AlarmEventBean> list = getAlarmList(context);
        if (index >= 0 && index < list.size()) {
            return list.get(index);
        }
        AlarmEventBean bean = getADefaultEventBean();
        bean.setIndex(index);
        return bean;
    }

    /** Replaces the entry at index, or appends it when index is past the end. */
    public static void setAlarm(Context context, int index, AlarmEventBean bean) {
        List<AlarmEventBean> list = getAlarmList(context);
        if (index >= 0 && index < list.size()) {
            list.set(index, bean);
        } else {
            list.add(bean);
        }
        refreshAlarm(context, list);
    }

    public static void addAlarm(Context context, AlarmEventBean bean) {
        List<AlarmEventBean> list = getAlarmList(context);
        if (list.size() < MAX) {
            list.add(bean);
            refreshAlarm(context, list);
        }
    }

    public static void refreshAlarm(Context context, List<AlarmEventBean> list) {
        JSONArray array = new JSONArray();
        try {
            for (int i = 0; i < list.size() && i < MAX; i++) {
                AlarmEventBean bean = list.get(i);
                bean.setIndex(i);
                JSONObject alarmJson = new JSONObject();
                alarmJson.put("time", bean.getAlarmTime());
                alarmJson.put("repeatTime", bean.getRepeatTime());
                alarmJson.put("open", bean.isOpenType());
                alarmJson.put("repeat", bean.isRepeat());
                alarmJson.put("action", bean.getmAction() == null ? "" : bean.getmAction());
                array.put(alarmJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SPUtils.putString(context, ALARM_KEY, array.toString());
    }

    public static void clearAlarmBean(Context context) {
        SPUtils.putString(context, ALARM_KEY, "[]");
    }

    /** A new alarm: 08:00, switched on, no repeat day. */
    public static AlarmEventBean getADefaultEventBean() {
        AlarmEventBean bean = new AlarmEventBean();
        bean.setAlarmTime(8 * 60);
        bean.setOpenType(true);
        bean.setmAction("");
        return bean;
    }

    /** What an unused band slot is written with: off, time 0, no day. */
    public static AlarmEventBean getEmptyEventBean() {
        return new AlarmEventBean();
    }
}
