/*
 * Turns stored motion records into per-day sleep summaries, cross-checks them against sleep
 * records reported by the watch, and derives mood values from those summaries. For each date,
 * motion records are segmented by SleepDataComponent2 and then adjusted in onCalibrationSleepData.
 * That step trims or rebuilds the segments from watch records read through the local sleep DAO,
 * and analysisSleepData reduces the result to a JSON object. Watch data comes in over BLE as JSON,
 * is saved via saveSleepData, and is read back by reqSleepDataEntityList. The DAO needs the
 * Context stored by onInstall, so install must come before any save or read of watch records.
 */
package com.obteto.analysis.sleep;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.obteto.analysis.sleep.db.BaseWatchDataModelDb;
import com.obteto.analysis.sleep.db.SleepDataDao;
import com.obteto.analysis.sleep.model.SleepBeanCompat;
import com.obteto.analysis.sleep.model.SleepOneDayModel;
import com.obteto.analysis.sleep.model.SleepTreeBeanCompat;
import com.obteto.analysis.sleep.model.SleepTreeStatusBeanCompant;
import com.obteto.analysis.sleep.mood.MoodDataComponent;
import com.obteto.analysis.sleep.utils.DataCompatUtil;
import com.obteto.analysis.sleep.utils.SleepStatusAnalysisUtil;
import com.obteto.analysis.sleep.utils.SportTimeUtils;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.analysis.sleep.BaseSleepAnalysisComponent;
import com.obteto.core.component.model.motion.MotionSizeEntity;
import com.obteto.core.component.model.motion.MotionSizeModelComponentService;
import com.obteto.core.component.model.sleep.SleepDataEntity;

import io.reactivex.Flowable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.SingleSource;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SleepAnalysisComponent extends BaseSleepAnalysisComponent {

    /**
     * Set by onInstall and cleared by onUninstall; getSleepDataDao needs it to open the database.
     */
    private Context mContext;

    /**
     * 3,600,000 ms; every segment length in hours is a millisecond span divided by this.
     */
    private static final int ONE_HOUR = 1000 * 60 * 60;

    /**
     * calSleepData runs right away when this method is called, not on subscription, because its
     * result is passed straight to Single.just.
     */
    @Override
    public Single<String> analysisTodaySleepData(String source) {
        return Single.just(SleepForWatchComponent.calSleepData(source));
    }

    @Override
    public void allInstall(Context mContext) {

    }

    /**
     * Segments the motion records, calibrates them against watch records, and reports start and
     * end times plus light, deep, plain and total sleep. The start and end come from the status
     * segments, looked up against the window from the given instant to 06:00 of the same day.
     */
    public JSONObject analysisSleepData(List<? extends MotionSizeEntity> motionSizeEntityList, Date date) throws JSONException {

        SleepDataComponent2 sleepDataComponent2 = new SleepDataComponent2();
        List<SleepTreeBeanCompat> mData = sleepDataComponent2.updateData(DataCompatUtil.adapterWatchBeanCompat2(motionSizeEntityList), date);

        // Must run before the totals below, so that the trimmed or rebuilt segments feed both the
        // totals and the status analysis.
        mData = onCalibrationSleepData(mData, date);

        SleepBeanCompat sleepBeanUtil = new SleepBeanCompat(mData, 0);
        JSONObject jsonObject = new JSONObject();
        int size = mData.size();
        Calendar sdflocal = Calendar.getInstance();
        sdflocal.setTime(date);
        long time = sdflocal.getTimeInMillis();
        // Only the hour is changed, so minutes, seconds and milliseconds are kept from date; for a
        // date at midnight this is exactly 06:00.
        sdflocal.set(Calendar.HOUR_OF_DAY, 6);
        long mSleepStandardTime = sdflocal.getTimeInMillis();


        List<SleepTreeStatusBeanCompant> mSleepTreeStatusBean = SleepStatusAnalysisUtil.analysisSleepStatus(mData);
        int index = -1;
        int size1 = mSleepTreeStatusBean.size();
        // Finds the first status segment that spans the given instant, lies wholly inside the
        // instant-to-06:00 window, or starts in that window and runs past 06:00.
        for (int i = 0; i < size1; i++) {
            if (mSleepTreeStatusBean.get(i).getStartDate() <= time && mSleepTreeStatusBean.get(i).getEndDate() >= time
                    || mSleepTreeStatusBean.get(i).getStartDate() >= time && mSleepTreeStatusBean.get(i).getEndDate() <= mSleepStandardTime
                    || mSleepTreeStatusBean.get(i).getStartDate() >= time && mSleepTreeStatusBean.get(i).getStartDate() <= mSleepStandardTime && mSleepTreeStatusBean.get(i).getEndDate() >= mSleepStandardTime) {
                index = i;
                break;
            }
        }
        int endIndex = -1;
        // endIndex becomes the segment just before the first one starting at or after 06:00. It is
        // -1 when no segment does so, and also when segment 0 already does.
        for (int i = 0; i < size1; i++) {
            if (mSleepTreeStatusBean.get(i).getStartDate() >= mSleepStandardTime) {
                endIndex = i - 1;
                break;
            }
        }
        // Example: date at 00:00 with segments 23:00–01:00, 01:00–05:30 and 06:10–07:00. Segment 0
        // spans 00:00, so index is 0, and segment 2 starts after 06:00, so endIndex is 1. That
        // gives startTime 23:00 and endTime 05:30.
        if (index == -1) {
            jsonObject.put("startTime", 0);
        } else {
            jsonObject.put("startTime", size > 0 ? mSleepTreeStatusBean.get(index).getStartDate() : 0);
        }
        // With no segment at or after 06:00 but a start found, the end of the last status segment
        // is used.
        if (endIndex == -1) {
            if (index != -1) {
                jsonObject.put("endTime", size > 0 ? mSleepTreeStatusBean.get(size1 - 1).getEndDate() : 0);
            } else {
                jsonObject.put("endTime", 0);
            }
        } else {
            jsonObject.put("endTime", size > 0 ? mSleepTreeStatusBean.get(endIndex).getEndDate() : 0);
        }
        jsonObject.put("lightSleep", sleepBeanUtil.getLightSleep());
        jsonObject.put("deepSleep", sleepBeanUtil.getmDeepSleep());
        jsonObject.put("sleep", sleepBeanUtil.getmSleep());
        jsonObject.put("allSleep", sleepBeanUtil.getmAllSleep());
        jsonObject.put("date", date.getTime());
        return jsonObject;
    }


    /**
     * Parses a JSON array of day summaries, in the shape built by analysisSleepData, into
     * SleepOneDayModel objects and emits {"bdata": [...]} with one mood value per computed entry.
     * Malformed input throws inside subscribe, which Single.create turns into an error signal.
     */
    public Single<String> analysisMoodData(final String json) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                JSONArray jsonArray = new JSONArray(json);
                int length = jsonArray.length();
                List<SleepOneDayModel> list = new ArrayList<>();
                SleepOneDayModel sleepOneDayModel;
                JSONObject jsonObject;
                for (int i = 0; i < length; i++) {
                    sleepOneDayModel = new SleepOneDayModel();
                    jsonObject = jsonArray.getJSONObject(i);
                    // A missing key reads as 0.
                    sleepOneDayModel.setStartTime(jsonObject.optLong("startTime", 0));
                    sleepOneDayModel.setEndTime(jsonObject.optLong("endTime", 0));
                    sleepOneDayModel.setDeepSleep((jsonObject.optDouble("deepSleep", 0)));
                    // The "sleep" value goes into the light-sleep field.
                    sleepOneDayModel.setLightSleep(jsonObject.optDouble("sleep", 0));
                    // The "lightSleep" value goes into the wake-count field through optInt, so a
                    // fractional value is truncated to an int.
                    sleepOneDayModel.setWakeTimes(jsonObject.optInt("lightSleep", 0));
                    sleepOneDayModel.setAllSleep(jsonObject.optDouble("allSleep", 0));
                    list.add(sleepOneDayModel);
                }
                MoodDataComponent moodDataComponent = new MoodDataComponent();
                List<Double> moodList = moodDataComponent.calMoodData(list);
                JSONObject resultObject = new JSONObject();
                try {
                    resultObject.put("bdata", new JSONArray(moodList));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                emitter.onSuccess(resultObject.toString());
            }
        });
    }

    @Override
    public long moveData(long fromTagId, long toTagId) {
        // Reassigns only motion-size records from one tag to another; watch sleep records in the
        // local DAO are not touched here.
        return KernelHelper.getInstance().getService(MotionSizeModelComponentService.class).changeDataUserId(fromTagId, toTagId);
    }

    @Override
    public Single<String> reqSleepDataForWatch() {
        // The fetched JSON is saved synchronously inside flatMap, so the Single emits only after
        // the DAO write has returned.
        return KernelHelper.getInstance().getBleProtocolComponentService().reqSleepDataForWatch().flatMap(new Function<String, SingleSource<? extends String>>() {
            @Override
            public SingleSource<? extends String> apply(String json) throws Exception {
                return Single.just(saveSleepData(json));
            }
        });
    }

    /**
     * Parses a JSON array of SleepDataEntity with Gson and stamps every entry with the current
     * device SN and the current tag id before one batch save. It always returns "onSuccess"; parse
     * or DAO failures are thrown, not reported in the return value.
     */
    @Override
    public String saveSleepData(String json) {
        Type type = new TypeToken<List<SleepDataEntity>>() {
        }.getType();
        List<SleepDataEntity> sleepDataEntities = new Gson().fromJson(json, type);
        String sn = KernelHelper.getInstance().getBleProtocolComponentService().getSNCode();
        for (SleepDataEntity sleepDataEntity : sleepDataEntities) {
            sleepDataEntity.sn = sn;
            sleepDataEntity.userId = KernelHelper.getTagId();
        }
        getSleepDataDao().saveSleepData(sleepDataEntities);
        return "onSuccess";
    }

    /**
     * Reads watch records in the window from 16:00 of the previous day to 16:00 of the given day;
     * milliseconds are kept from date. Example: date on the 10th at 08:30 gives 9th 16:00:00 to
     * 10th 16:00:00. Date normalizes setDate(0), so the 1st rolls back to the last day of the
     * prior month.
     */
    @Override
    public List<SleepDataEntity> reqSleepDataEntityList(Date date, long tagId) {
        // Cloned so the caller's Date is not changed by the setters below.
        Date endDay = (Date) date.clone();
        endDay.setHours(16);
        endDay.setMinutes(0);
        endDay.setSeconds(0);
        long endTime = endDay.getTime();
        endDay.setDate(endDay.getDate() - 1);
        endDay.setHours(16);
        endDay.setMinutes(0);
        endDay.setSeconds(0);
        long startTime = endDay.getTime();
        return getSleepDataDao().reqSleepDataList(startTime, endTime, tagId);
    }

    @Override
    public Single<String> analysisMoodData(Date... atTimes) {
        // Chains the per-date summary JSON array straight into the string-based mood analysis.
        return reqSleepData(atTimes).flatMap(new Function<String, SingleSource<String>>() {
            @Override
            public SingleSource<String> apply(final String json) throws Exception {
                return analysisMoodData(json);
            }
        });
    }

    @Override
    public Single<String> analysisTheDayMoodData(final long birthDay, final double rank) {
        // The mood calculation runs when the Single is subscribed to, and its number is emitted as
        // a string.
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(SingleEmitter<String> emitter) throws Exception {
                MoodDataComponent moodDataComponent = new MoodDataComponent();
                emitter.onSuccess(String.valueOf(moodDataComponent.calTheDayMoodData(birthDay, rank)));
            }
        });
    }

    /**
     * tagId is not used; the result matches reqSleepData(date).
     */
    @Override
    public Single<String> reqSleepData(long tagId, Date date) {
        return reqSleepData(date);
    }

    /**
     * tagId is not used; the result matches reqSleepData(atTimes).
     */
    @Override
    public Single<String> reqSleepData(long tagId, Date... atTimes) {
        return reqSleepData(atTimes);
    }

    @Override
    public Single<String> reqSleepData(Date date) {
        // A single date goes through SleepAnalysisHelper, not through the varargs pipeline below.
        return new SleepAnalysisHelper().reqSleepData(date);
    }

    @Override
    public Single<String> reqSleepData(Date... atTimes) {
        // Each date is handled in turn on the subscribing thread: motion records for its sleep
        // window are loaded and summarized. toList keeps the input order, so the output array
        // lines up with atTimes, and no dates give "[]".
        return Flowable.fromArray(atTimes).map(new Function<Date, JSONObject>() {
            @Override
            public JSONObject apply(Date date) throws Exception {
                long mSleepToTime = SportTimeUtils.getSleepToTime(date);
                long mSleepFromTime = SportTimeUtils.getSleepFromTime(date);
                List<? extends MotionSizeEntity> motionSizeEntityList = KernelHelper.getInstance().getService(MotionSizeModelComponentService.class).reqMotionSizeList(mSleepFromTime, mSleepToTime);
                return analysisSleepData(motionSizeEntityList, date);
            }
        }).toList().map(new Function<List<JSONObject>, String>() {
            @Override
            public String apply(List<JSONObject> jsonObjects) throws Exception {
                return new JSONArray(jsonObjects).toString();
            }
        });
    }

    /**
     * Expects start and end in seconds, since the bounds are divided by 1000. The window is 00:00
     * to 06:00 of the current day, not of any data date, and it is true if either end falls inside
     * it.
     */
    private boolean isNightSleep(long start, long end) {
        Calendar sdflocal = Calendar.getInstance();
        sdflocal.setTime(new Date());
        sdflocal.set(Calendar.HOUR_OF_DAY, 0);
        sdflocal.set(Calendar.MINUTE, 0);
        sdflocal.set(Calendar.SECOND,0);
        long today00 = sdflocal.getTimeInMillis()/1000;
        sdflocal.set(Calendar.HOUR_OF_DAY, 6);
        sdflocal.set(Calendar.MINUTE, 0);
        sdflocal.set(Calendar.SECOND,0);
        long today06 = sdflocal.getTimeInMillis()/1000;
        return (start >= today00 && start <= today06) || (end >= today00 && end <= today06);
    }


    /**
     * Adjusts motion-derived segments using watch records for the same date and current tag. With
     * no usable watch records, mData is returned unchanged. If the two spans overlap, mData is
     * trimmed to the watch span. If they do not overlap, or mData is empty, the segments are
     * rebuilt from the watch records alone.
     */
    private List<SleepTreeBeanCompat> onCalibrationSleepData(List<SleepTreeBeanCompat> mData, Date date) {
        List<SleepDataEntity> sleepDataEntityList = KernelHelper.getInstance().getSleepAnalysisComponentService().reqSleepDataEntityList(date, KernelHelper.getTagId());
        // Removal works on a copy so that the indexed loop over the source list keeps its
        // positions.
        List<SleepDataEntity> sleepDataEntities = new ArrayList<>(sleepDataEntityList);
        // Drop awake records lasting at least 30 minutes
        for (int i = 0; i < sleepDataEntityList.size(); i++) {
            // State 0 is the awake state; 30 minutes is 1,800,000 ms.
            if (sleepDataEntityList.get(i).sleepState == 0 &&
                    (sleepDataEntityList.get(i).endTime - sleepDataEntityList.get(i).startTime >= 1000 * 60 * 30)
            ) {
                sleepDataEntities.remove(sleepDataEntityList.get(i));
            }
        }
        if (sleepDataEntities.size() > 0) {
            if (mData.size() != 0) {
                // The first record's start and the last record's end are taken as the watch span,
                // so the DAO order is treated as chronological.
                long startTime = sleepDataEntities.get(0).startTime;
                long endTime = sleepDataEntities.get(sleepDataEntities.size() - 1).endTime;

                long startDate = mData.get(0).getStartDate();
                long endData = mData.get(mData.size() - 1).getEndDate();
                // True when the watch end falls inside (motion start, motion end], or the motion
                // end falls inside (watch start, watch end]. Example: motion 22:00–07:00 and watch
                // 23:30–06:30 meet the first clause.
                if ((endTime <= endData && endTime > startDate) || (endData <= endTime && endData > startTime)) {
                    int indexStart = Integer.MIN_VALUE;
                    int indexEnd = Integer.MAX_VALUE;
                    int index = 0;
                    // Finds the segments holding the watch start and the watch end, and stops once
                    // both are found. A bound that is never found leaves the sublist open at that
                    // side.
                    for (SleepTreeBeanCompat sleepTreeBeanCompat : mData) {
                        if (startTime >= sleepTreeBeanCompat.getStartDate() && startTime <= sleepTreeBeanCompat.getEndDate()) {
                            indexStart = index;
                        }
                        if (endTime >= sleepTreeBeanCompat.getStartDate() && endTime <= sleepTreeBeanCompat.getEndDate()) {
                            indexEnd = index;
                        }
                        if (indexStart != Integer.MIN_VALUE && indexEnd != Integer.MAX_VALUE) {
                            break;
                        }
                        index++;
                    }
                    // subList is a view of the original list, and the setters below change the
                    // shared segment objects. Example: segments 22:00–23:00, 23:00–02:00 and
                    // 02:00–07:00 with watch 23:30–06:30 keep the last two. The first becomes
                    // 23:30–02:00 at 2.5 h, the second 02:00–06:30 at 4.5 h.
                    mData = mData.subList(indexStart == Integer.MIN_VALUE ? 0 : indexStart, indexEnd == Integer.MAX_VALUE ? mData.size() : indexEnd + 1);
                    if (mData.size() > 0) {
                        mData.get(0).setStartDate(startTime);
                        mData.get(0).setHour((float) (mData.get(0).getEndDate() - startTime) / ONE_HOUR);
                        mData.get(0).setMode(SleepTreeBeanCompat.MIDDLE_SLEEP);
                        mData.get(mData.size() - 1).setEndDate(endTime);
                        mData.get(mData.size() - 1).setHour((float) (endTime - mData.get(mData.size() - 1).getStartDate()) / ONE_HOUR);
                        mData.get(mData.size() - 1).setMode(SleepTreeBeanCompat.MIDDLE_SLEEP);
                    }
                } else {
                    // The spans do not overlap, so the motion segments are thrown away and the
                    // watch records become the only source.
                    mData.clear();
                    for (SleepDataEntity sleepDataEntity : sleepDataEntities) {
                        // Short awake records become LOW_SLEEP segments, and state 3 records are
                        // left out entirely.
                        if (sleepDataEntity.sleepState == 0 || 3 == sleepDataEntity.sleepState) {
                            if (sleepDataEntity.sleepState == 0) {
                                float hour = (float) (sleepDataEntity.endTime - sleepDataEntity.startTime) / ((float) ONE_HOUR);
                                mData.add(new SleepTreeBeanCompat(SleepTreeBeanCompat.LOW_SLEEP, hour, sleepDataEntity.startTime, sleepDataEntity.endTime));
                            }
                            continue;
                        }
                        long subStartTime = sleepDataEntity.startTime;
                        long subEndTime = sleepDataEntity.endTime;
                        // A record of one hour or less becomes a single MIDDLE_SLEEP segment.
                        if ((sleepDataEntity.endTime - subStartTime) <= ONE_HOUR) {
                            mData.add(new SleepTreeBeanCompat(SleepTreeBeanCompat.MIDDLE_SLEEP, (float) (subEndTime - subStartTime) / (float) ONE_HOUR, subStartTime, subEndTime));
                            continue;
                        }
                        // Split long sleep records into one-hour segments of alternating mode
                        int index1 = 0;
                        while (true) {
                            // index1 counts whole hours; the loop stops once the next full hour
                            // would pass the record's end.
                            if ((subStartTime + (++index1) * ONE_HOUR) > sleepDataEntity.endTime) {
                                break;
                            }
                            SleepTreeBeanCompat w;
                            int mode;
                            if ((index1 - 1) % 2 == 0) {
                                mode = SleepTreeBeanCompat.MIDDLE_SLEEP;
                            } else {
                                mode = SleepTreeBeanCompat.DEEP_SLEEP;
                            }
                            w = new SleepTreeBeanCompat(mode, 1, subStartTime + (index1 - 1) * ONE_HOUR, subStartTime + index1 * ONE_HOUR);
                            mData.add(w);
                            // Example: a 2.5 h record from 00:00 gives MIDDLE 00:00–01:00 and DEEP
                            // 01:00–02:00. Because 03:00 is past 02:30, the remainder becomes
                            // MIDDLE 02:00–02:30 at 0.5 h.
                            if (subStartTime + index1 * ONE_HOUR + ONE_HOUR > subEndTime) {
                                mData.add(new SleepTreeBeanCompat(SleepTreeBeanCompat.MIDDLE_SLEEP, (float) (subEndTime - subStartTime - index1 * ONE_HOUR) / (float) ONE_HOUR, subStartTime + index1 * ONE_HOUR, subEndTime));
                                break;
                            }
                        }

                    }
                }
            } else {
                // Motion analysis gave no segments, so the watch records build the list with the
                // same rules as the non-overlap branch.
                for (SleepDataEntity sleepDataEntity : sleepDataEntities) {
                    if (sleepDataEntity.sleepState == 0 || 3 == sleepDataEntity.sleepState) {
                        if (sleepDataEntity.sleepState == 0) {
                            float hour = (float) (sleepDataEntity.endTime - sleepDataEntity.startTime) / ((float) ONE_HOUR);
                            mData.add(new SleepTreeBeanCompat(SleepTreeBeanCompat.LOW_SLEEP, hour, sleepDataEntity.startTime, sleepDataEntity.endTime));
                        }
                        continue;
                    }
                    long subStartTime = sleepDataEntity.startTime;
                    long subEndTime = sleepDataEntity.endTime;
                    if ((sleepDataEntity.endTime - subStartTime) <= ONE_HOUR) {
                        mData.add(new SleepTreeBeanCompat(SleepTreeBeanCompat.MIDDLE_SLEEP, (float) (subEndTime - subStartTime) / (float) ONE_HOUR, subStartTime, subEndTime));
                        continue;
                    }
                    // Split long sleep records into one-hour segments of alternating mode
                    int index1 = 0;
                    while (true) {
                        if ((subStartTime + (++index1) * ONE_HOUR) > sleepDataEntity.endTime) {
                            break;
                        }
                        SleepTreeBeanCompat w;
                        int mode;
                        if ((index1 - 1) % 2 == 0) {
                            mode = SleepTreeBeanCompat.MIDDLE_SLEEP;
                        } else {
                            mode = SleepTreeBeanCompat.DEEP_SLEEP;
                        }
                        w = new SleepTreeBeanCompat(mode, 1, subStartTime + (index1 - 1) * ONE_HOUR, subStartTime + index1 * ONE_HOUR);
                        mData.add(w);
                        if (subStartTime + index1 * ONE_HOUR + ONE_HOUR > subEndTime) {
                            mData.add(new SleepTreeBeanCompat(SleepTreeBeanCompat.MIDDLE_SLEEP, (float) (subEndTime - subStartTime - index1 * ONE_HOUR) / (float) ONE_HOUR, subStartTime + index1 * ONE_HOUR, subEndTime));
                            break;
                        }
                    }

                }
            }
        }


        return mData;
    }

    @Override
    public String getVersion() {
        // Fixed version string reported for this component.
        return "1.0.0";
    }

    @Override
    public void onInstall(Context context) {
        // Must be called before any DAO access, because getSleepDataDao depends on this context.
        mContext = context;
    }

    @Override
    public void onUninstall(Context context) {
        // After this, any save or read of watch records fails until onInstall is called again.
        mContext = null;
    }

    /**
     * Looks up the DAO from the database singleton on every call, using the installed context.
     */
    private SleepDataDao getSleepDataDao() {
        return BaseWatchDataModelDb.getInstance(mContext).sleepDataDao();
    }
}
