/*
 * Turns stored five-minute step counts into a SportModel with totals, distance, calories and fast,
 * slow and rest minutes, and delivers it through the SportResultObserve set beforehand. The
 * single-day calData works on one map from time to steps and keeps one entry per interval.
 * calData1 converts several days' entity lists to maps, and the multi-day calData reduces each day
 * to one total. Every calculation holds the instance lock and calls the observer synchronously on
 * the calling thread.
 */
package com.obteto.analysis.step;

import android.util.Log;

import com.obteto.analysis.step.model.SportModel;
import com.obteto.analysis.step.model.StepModel;
import pmpd.lenovo.utils.Steps2CalorieDistanceHelper;
import com.obteto.core.component.model.step.StepEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StepDataComponent {

    private static final String TAG = StepDataComponent.class.getSimpleName();
    private SportResultObserve mSportResultObserve;

    /**
     * 计算数据
     *
     * @param list
     * @param height
     * @param weight
     */
    public synchronized void calData(List<? extends StepEntity> list, double height, double weight, Date date, int stepFromDevice) {
        // The map overload locks this again, which Java allows because intrinsic locks are
        // reentrant.
        Map<Long, Integer> map = getLongIntegerMap(list);
        calData(map, height, weight, date, stepFromDevice);
    }

    /**
     * Entries that share a time collapse into one: the later value wins, while the key keeps its
     * first position.
     */
    private Map<Long, Integer> getLongIntegerMap(List<? extends StepEntity> list) {
        Map<Long, Integer> map = new LinkedHashMap<>();
        for (StepEntity model : list) {
            map.put(model.time, model.value);
        }
        return map;
    }

    /**
     * 根据一天的数据，计算详细数据
     *
     * @param map
     * @param height
     * @param weight
     */
    public void calData(Map<Long, Integer> map, double height, double weight, Date date, int stepFromDevice) {
        synchronized (this) {
            if (map.size() == 0 && stepFromDevice == 0) {
                mSportResultObserve.onSuccess(new SportModel());
                return;
            }
            // When only the device count exists, a synthetic entry is written into the caller's
            // map, so the loop below sees one interval holding all the device steps.
            if (map.size() == 0 && stepFromDevice != 0) {
                //没有明细数据时，以设备步数生成一条当前时间的记录（单位为秒）
                map.put((System.currentTimeMillis() - 300) / 1000, stepFromDevice);
            }
            SportModel sportModel;
            sportModel = new SportModel();
            int totalSteps = 0;
            //每5分钟的数据各多少
            //key为时间戳， value为步数，单位为步
            List<StepModel> stepModels = new ArrayList<>();
            for (Iterator<Long> enitor = map.keySet().iterator(); enitor.hasNext(); ) {
                Long key = enitor.next();
                int value = map.get(key);
                totalSteps += value;
                StepModel stepModel = new StepModel(key, value);
                stepModels.add(stepModel);
            }
            int size = stepModels.size();
            // When the device reports more than the detail sums, the gap is added to the last
            // interval. Example: intervals of 100 and 200 with 500 from the device make the last
            // interval 400 and the total 500. A lower device count is ignored.
            if (stepFromDevice != 0 && stepFromDevice > totalSteps && size > 0) {
                int value = stepModels.get(size - 1).getValue() + (stepFromDevice - totalSteps);
                stepModels.get(size - 1).setValue(value);
                totalSteps = stepFromDevice;
            }
            int fastCount = 0, slowCount = 0, restCount = 0;
            for (StepModel stepModel : stepModels) {
                // Each entry counts as five minutes, fast at 600 or more steps and slow otherwise.
                if (stepModel.getValue() >= 10 * 60) {
                    fastCount += 5;
                } else {
                    slowCount += 5;
                }
            }
            Date theTodayZero = new Date();
            theTodayZero.setHours(0);
            theTodayZero.setMinutes(0);
            theTodayZero.setSeconds(0);
            // The deprecated setters work in the default time zone and leave the milliseconds
            // untouched; dividing by 1000 drops them.
            Long theTodayZeroTimeMillis = theTodayZero.getTime() / 1000;

            // Only a date exactly at today's midnight, to the second, counts as today. Example: 3
            // fast and 10 slow entries give 15 and 50 minutes, so a past day has 1440 - 65 = 1375
            // rest minutes.
            if (date.getTime() / 1000 == theTodayZeroTimeMillis) {
                //最新时间减去开始测量时间得到时间差，该值单位转为分钟
                restCount = (int) ((System.currentTimeMillis() - date.getTime()) / 1000 / 60 - fastCount - slowCount);
            } else {
                //非当天按整天计算
                restCount = 24 * 60 - fastCount - slowCount;
            }

            // Distance, the money string and calories all come from Steps2CalorieDistanceHelper,
            // using the total after any device top-up.
            float distance = Steps2CalorieDistanceHelper.getDistanceFromSteps(totalSteps, Float.valueOf((float) height));
            String ahoTime = Steps2CalorieDistanceHelper.getDistanceFromMoney(distance);
            float cal = Steps2CalorieDistanceHelper.getCalFromSteps(totalSteps, Float.valueOf((float) weight));
            // weight 60 gives a divisor of 1.002. No weight (a visitor's) gives 0.
            double effectiveActivity = weight > 0 ? cal / (weight * 0.0167) : 0;
            sportModel.setTotalSteps(totalSteps);
            sportModel.setDistance(distance);
            sportModel.setMoney(ahoTime);
            sportModel.setCalories(cal);
            sportModel.setFood("");
            sportModel.setFastWalkTime(fastCount);
            sportModel.setSlowWalkTime(slowCount);
            sportModel.setRestTime(restCount);
            sportModel.setEffectiveActivity(effectiveActivity);
            sportModel.setDataList(stepModels);
            mSportResultObserve.onSuccess(sportModel);
        }
    }

    /**
     * 根据多天的数据，计算详细数据
     *
     * @param mapMap
     * @param height
     * @param weight
     */
    public synchronized void calData1(Map<Long, List<? extends StepEntity>> mapMap, double height, double weight, int
            stepFromDevice, Date... dates) {
        Map<Long, Map<Long, Integer>> map = new LinkedHashMap<>();
        // Each day key is kept as it is, and that day's list is flattened to a map from time to
        // steps.
        for (Long ket : mapMap.keySet()) {
            map.put(ket, getLongIntegerMap(mapMap.get(ket)));
        }
        calData(map, height, weight, stepFromDevice, dates);
    }

    /**
     * 根据多天的数据，计算详细数据
     *
     * @param map
     * @param height
     * @param weight
     */
    public void calData(Map<Long, Map<Long, Integer>> map, double height, double weight, int stepFromDevice, Date... dates) {
        synchronized (this) {
            if (map == null || map.size() == 0) {
                mSportResultObserve.onSuccess(new SportModel());
                return;
            }
            Date theTodayZero = new Date();
            theTodayZero.setHours(0);
            theTodayZero.setMinutes(0);
            theTodayZero.setSeconds(0);
            Long theTodayZeroTimeMillis = theTodayZero.getTime() / 1000;
            SportModel sportModel;
            sportModel = new SportModel();
            int totalSteps = 0;
            int fastCount = 0;
            int slowCount = 0;
            //时间戳 和 步数集合
            List<StepModel> stepModels = new ArrayList<>();
            for (Long key : map.keySet()) {
                //每5分钟的数据各多少 key为时间戳， value为步数
                Map<Long, Integer> integerMap = map.get(key);
                int tempStep = 0;
                // Every interval of every day feeds the fast and slow counts, but stepModels
                // receives only one entry per day, holding that day's total.
                for (Long ket : integerMap.keySet()) {
                    int value = integerMap.get(ket);
                    if (value >= 10 * 60) {
                        fastCount += 5;
                    } else {
                        slowCount += 5;
                    }
                    tempStep += value;
                }
                //当天使用设备的实时步数
                if (theTodayZeroTimeMillis.equals(key) && stepFromDevice != 0) {
                    tempStep = stepFromDevice;
                }
                // By this point a non-zero device count has replaced today's detail sum outright,
                // even when it is lower, unlike the single-day path. The check matches only a key
                // equal to today's midnight in seconds.
                totalSteps += tempStep;
                stepModels.add(new StepModel(key, tempStep));
                Log.d(TAG, "日期 = " + key + "  当日总步数 = " + tempStep);
            }
            int restCount;
            //计算所选日期的总时间（分钟）
            int sumTime = 0;
            int todayTime = 0;
            // Each past date adds a full 1440 minutes, duplicates included. Today counts once,
            // with the minutes elapsed since midnight, and future dates add nothing. Example: two
            // past days queried at 10:30 give 2880 + 630 = 3510 minutes before fast and slow time
            // is taken off.
            for (Date date : dates) {
                if (date.getTime() / 1000 == theTodayZeroTimeMillis) {
                    //最新时间减去开始测量时间得到时间差，该值单位转为分钟
                    todayTime = (int) ((System.currentTimeMillis() - date.getTime()) / 1000 / 60);
                } else if (date.getTime() / 1000 < theTodayZeroTimeMillis) {
                    //非当天按整天计算
                    sumTime += 1 * 24 * 60;
                }
            }
            restCount = sumTime + todayTime - fastCount - slowCount;
            float distance = Steps2CalorieDistanceHelper.getDistanceFromSteps(totalSteps, Float.valueOf((float) height));
            String ahoTime = Steps2CalorieDistanceHelper.getDistanceFromMoney(distance);
            float cal = Steps2CalorieDistanceHelper.getCalFromSteps(totalSteps, Float.valueOf((float) weight));
            // As in the single-day path, a weight of zero or below gives 0 instead of dividing by
            // zero.
            double effectiveActivity = weight > 0 ? cal / (weight * 0.0167) : 0;
            sportModel.setTotalSteps(totalSteps);
            sportModel.setDistance(distance);
            sportModel.setMoney(ahoTime);
            sportModel.setCalories(cal);
            sportModel.setFood("");
            sportModel.setDataList(stepModels);
            sportModel.setFastWalkTime(fastCount);
            sportModel.setSlowWalkTime(slowCount);
            sportModel.setRestTime(restCount);
            sportModel.setEffectiveActivity(effectiveActivity);
            mSportResultObserve.onSuccess(sportModel);
        }
    }

    /**
     * This must be set before any calData call, because every result, empty ones included, is
     * delivered through it.
     */
    public void setSportResultObserve(SportResultObserve sportResultObserve) {
        mSportResultObserve = sportResultObserve;
    }

    /**
     * 获取时间的0点
     */
    public long getTheDayZeroTime() {
        // The milliseconds of the current instant are kept, so the value falls up to 999 ms after
        // midnight. The calData methods compute the same point themselves and divide by 1000.
        Date theTodayZero = new Date();
        theTodayZero.setHours(0);
        theTodayZero.setMinutes(0);
        theTodayZero.setSeconds(0);
        return theTodayZero.getTime();
    }
}
