/*
 * Keeps do-not-disturb periods as one JSON array string in preferences and turns the selected
 * period into Date values. Each element holds START_TIME, END_TIME and SELECT. Reads parse the
 * whole array into NotDisturbInfoModel objects. Edits that change selection load the list, change
 * the models in memory, then rewrite everything through reAddDisturbTimeBeen.
 */
package com.obteto.interactivity.device;

import android.content.Context;
import android.text.TextUtils;

import com.obteto.business.device.NotDisturbInfoModel;
import com.obteto.core.util.SpUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DisturbCacheHelper {
    private static final String START_TIME="START_TIME";
    private static final String END_TIME="END_TIME";
    private static final String SELECT="SELECT";
    /**
     * Single preferences key holding the whole array; an absent value reads as "[]".
     */
    private static final String DISTURB_TIME_KEY="DISTURB_TIME_KEY";
    private static final String TAG="DisturbCacheHelper";

    /**
     * If one element fails to parse, the JSONException ends the loop and the elements read before
     * it are still returned. An empty stored string yields an empty list.
     */
    public static List<NotDisturbInfoModel> getDisturbList(Context context){
        List<NotDisturbInfoModel> list=new ArrayList<>();

        String s=SpUtils.getString(context,DISTURB_TIME_KEY,"[]");
        try {
            if(TextUtils.isEmpty(s)){
                return list;
            }
            JSONArray jsonArray=new JSONArray(s);
            for(int i=0;i<jsonArray.length();i++){
                JSONObject jsonObject=jsonArray.getJSONObject(i);
                list.add(createNotDisturbInfoModel(jsonObject));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * getString and getBoolean throw when a key is missing or has the wrong type, so one malformed
     * element aborts the caller's loop.
     */
    private static NotDisturbInfoModel createNotDisturbInfoModel(JSONObject jsonObject) throws JSONException {
        String startTime=jsonObject.getString(START_TIME);
        String endTime=jsonObject.getString(END_TIME);
        boolean select=jsonObject.getBoolean(SELECT);

        NotDisturbInfoModel notDisturbInfoModel=new NotDisturbInfoModel(startTime,endTime,select);
        return notDisturbInfoModel;
    }

    /**
     * Appends without checking for an equal period and writes the full array back. Returns false
     * only when the stored string is empty.
     */
    public static boolean addDisturbTime(Context context,NotDisturbInfoModel notDisturbInfoModel){
        String s=SpUtils.getString(context,DISTURB_TIME_KEY,"[]");
        if(!TextUtils.isEmpty(s)){
            try {
                JSONArray jsonArray=new JSONArray(s);
                jsonArray.put(createTimeBeanJson(notDisturbInfoModel));
                SpUtils.putString(context,DISTURB_TIME_KEY,jsonArray.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return true;
        }
        return false;
    }

    private static JSONObject createTimeBeanJson(NotDisturbInfoModel notDisturbInfoModel) throws JSONException {
        JSONObject json=new JSONObject();
        json.put(START_TIME,notDisturbInfoModel.getStartTime());
        json.put(END_TIME,notDisturbInfoModel.getEndTime());
        json.put(SELECT,notDisturbInfoModel.isSelect());
        return json;
    }

    public static void clearDisturbTime(Context context){
        SpUtils.putString(context,DISTURB_TIME_KEY,"[]");
    }

    /**
     * Makes storage match the list in order; each addDisturbTime call reads and writes preferences
     * again, so n items cost n read-write cycles.
     */
    public static void reAddDisturbTimeBeen(Context context,List<NotDisturbInfoModel> list){
        clearDisturbTime(context);
        for(NotDisturbInfoModel notDisturbInfoModel:list){
            addDisturbTime(context,notDisturbInfoModel);
        }
    }

    /**
     * 检查是否有选中的免打扰时段.
     */
    public static boolean hasSelectDisturb(List<NotDisturbInfoModel> list) {
        for (NotDisturbInfoModel notDisturbInfoModel : list) {
            if (notDisturbInfoModel.isSelect()) {
                return true;
            }
        }
        return false;
    }

    /**
     * 获取选中的时段 转为 DATE.
     */
    public static Date[] getSelectTime(List<NotDisturbInfoModel> list) {
        Date[] dates = new Date[0];
        for (NotDisturbInfoModel notDisturbInfoModel : list) {
            if (notDisturbInfoModel.isSelect()) {
                return getSelectDate(notDisturbInfoModel);
            }
        }
        return dates;
    }

    private static Date[] getSelectDate(NotDisturbInfoModel notDisturbInfoModel) {
        return new Date[]{getDateBySaveString(notDisturbInfoModel.getStartTime()), getDateBySaveString(notDisturbInfoModel.getEndTime())};

    }

    /**
     * 清空选择.
     *
     * @param context
     */
    public static void clearSelect(Context context) {
        List<NotDisturbInfoModel> list = getDisturbList(context);
        for (NotDisturbInfoModel notDisturbInfoModel : list) {
            notDisturbInfoModel.setSelect(false);
        }
        reAddDisturbTimeBeen(context, list);
    }
    /**
     * 将保存的时间字符串转为Date.
     * 12小时制形式 04:00:00 PM (小时:分钟:秒钟 上或下午).
     * 24小时制形式 04:00:00 (小时:分钟:秒钟).
     *
     * @return Date
     */
    private static Date getDateBySaveString(String saveTime) {
        if (TextUtils.isEmpty(saveTime) || saveTime.length() < 3) {
            return new Date();
        }

        // 去掉末尾三个字符后按 ":" 拆分, 取小时和分钟
        String time = saveTime.substring(0, saveTime.length() - 3);
        String[] hours = time.split(":");
        int am_or_pm = 0;
        if (saveTime.endsWith("PM")) {
            if(12==Integer.valueOf(hours[0])){
                am_or_pm=0;
            } else{
                am_or_pm = 12;
            }

        } else if (saveTime.endsWith("AM") && 12 == Integer.valueOf(hours[0])) {
            am_or_pm = -12;
        }
        int hour = Integer.valueOf(hours[0]) + am_or_pm;
        int min = Integer.valueOf(hours[1]);

        // The result keeps today's date and the current seconds; only hour and minute are
        // replaced.
        Date date = new Date();
        date.setHours(hour);
        date.setMinutes(min);
        return date;
    }


    /**
     * 秒数转时间.
     *
     * @return 12小时制形式 4:00:00 PM (小时:分钟:秒钟 上或下午).
     * 24小时制形式 4:00:00 (小时:分钟:秒钟)
     */
    private static String getTime(int seconds, boolean sys12) {
        int hour = seconds / 3600;
        int min = (seconds % 3600) / 60;
        int sec = seconds % 60;
        if (sys12) {
            return (hour > 12 ? hour - 12 : hour) + ":" + (min < 10 ? ("0") : "") + min + ":" + (sec < 10 ? ("0") : "") + sec + " " + (hour > 12 ? "PM" : "AM");
        } else {
            return (hour) + ":" + (min < 10 ? ("0") : "") + min + ":" + (sec < 10 ? ("0") : "") + sec;
        }
    }

    /**
     * 秒数转时间.
     *
     * @return 小时:分钟 上或下午
     * 24小时制形式 4:12 (小时:分钟)
     */
    private static String getMinTime(int seconds, boolean sys12) {
        int hour = seconds / 3600;
        int min = (seconds % 3600) / 60;
        if (sys12) {
            return (hour > 12 ? hour - 12 : hour) + ":" + (min < 10 ? ("0") : "") + min + " " + (hour > 12 ? "PM" : "AM");
        } else {
            return (hour) + ":" + (min < 10 ? ("0") : "") + min;
        }
    }

    /**
     * A stored period with the same start and end is marked selected instead of being added again;
     * otherwise the model is appended as given.
     */
    public static void addDisturbTimeByCheck(Context context,NotDisturbInfoModel notDisturbInfoModel){
        if(checkoutDisturb(context,notDisturbInfoModel)){
            return;
        }
        addDisturbTime(context,notDisturbInfoModel);
    }

    /**
     * Matches by exact string equality, so "4:00" and "04:00" differ. Storage is rewritten even
     * without a match, and other periods keep their selection flags.
     */
    private static boolean  checkoutDisturb(Context context,NotDisturbInfoModel notDisturbInfoModel){
        List<NotDisturbInfoModel> list = getDisturbList(context);
        boolean found = false;
        for (NotDisturbInfoModel item : list) {
            if (item.getStartTime().equals(notDisturbInfoModel.getStartTime()) && item.getEndTime().equals(notDisturbInfoModel.getEndTime())) {
                item.setSelect(true);
                found=true;
                break;
            }
        }
        reAddDisturbTimeBeen(context,list);
        return found;
    }


}
