/*
 * Wraps the step service's JSON results in RxJava Singles. Gson parses each result into a
 * SportInfoBean, which is then reduced either to a day's total step count or to an array of
 * per-entry values. Also reads the distance-unit preference. Nothing runs until a caller
 * subscribes to the returned Single.
 */
package com.obteto.interactivity.step.utils;

import android.content.Context;
import android.databinding.ObservableField;
import android.databinding.ObservableInt;
import android.util.Log;

import com.google.gson.Gson;
import com.obteto.basicres.model.SportInfoBean;
import com.obteto.basicres.util.SharedPreferencesUtils;
import com.obteto.business.BusinessHelper;

import io.reactivex.Single;
import io.reactivex.functions.Function;

import java.util.Date;

/**
 * @Description 步数数据处理工具类
 */
public class StepDataUtil {
    /**
     * Public static observables that any data-binding layout or caller in the process can share.
     */
    public static ObservableInt step = new ObservableInt();

    public static ObservableField<int[]> steps = new ObservableField<>();


    /**
     * Asks for one date's data with granularity 0, passing the user's height and weight converted
     * with Double.valueOf.
     */
    public static Single<Integer> getSportDataOfDay(final Date date) {

        return BusinessHelper.getInstance().getStepBusinessComponentService()
                .getStepData(date,
                        Double.valueOf(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserHeight()),
                        Double.valueOf(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserWeight())
                        ,0)
                .map(new Function<String, SportInfoBean>() {
                    @Override
                    public SportInfoBean apply(String s) throws Exception {
                        // A new Gson is made for each emission. An exception thrown inside map is
                        // delivered to the subscriber as an error instead of a value.
                        Gson gson = new Gson();
                        return gson.fromJson(s,SportInfoBean.class);
                    }
                }).map(new Function<SportInfoBean, Integer>() {
                    @Override
                    public Integer apply(SportInfoBean sportInfoBean) throws Exception {

                        // getDataList must not be null here. If it is, the exception becomes an
                        // error of the Single.
                        Log.d("StepDataUtil","日 运动数据 = "+sportInfoBean.getDataList().size());
                        // The first value is only logged when the data list has an entry.
                        if (!sportInfoBean.getDataList().isEmpty()) {
                            Log.d("StepDataUtil","日 运动数据 value= "+sportInfoBean.getDataList().get(0).getValue());
                        }

                        // Only the bean's total is emitted. The data list is used for logging
                        // alone.
                        return sportInfoBean.getTotalSteps();
                    }
    });

    }

    /**
     * The dates are passed through as varargs together with the chosen granularity. How they are
     * read depends on the step service.
     */
    public static Single<int[]> getSportDataOfDay(final int temporalGranularity, final Date ...dates) {
        return BusinessHelper.getInstance().getStepBusinessComponentService()
                .getStepData(Double.valueOf(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserHeight()),
                        Double.valueOf(BusinessHelper.getInstance().getLoginBusinessComponentService().getUserWeight())
                        ,temporalGranularity,dates)
                .map(new Function<String, SportInfoBean>() {
                    @Override
                    public SportInfoBean apply(String s) throws Exception {
                        Gson gson = new Gson();
                        return gson.fromJson(s,SportInfoBean.class);
                    }
                }).map(new Function<SportInfoBean, int[]>() {
            @Override
            public int[] apply(SportInfoBean sportInfoBean) throws Exception {

                // The array matches the data list in size and order, so 7 entries give an int[7]
                // with index i taken from entry i.
                int[] mArrSteps = new int[sportInfoBean.getDataList().size()];
                for(int i= 0 ; i< sportInfoBean.getDataList().size();i++){
                    mArrSteps[i] = sportInfoBean.getDataList().get(i).getValue();
                }
                return mArrSteps;
            }
        });
    }

    /**
     * The "_inch" flag defaults to false, so kilometres are reported unless the flag has been
     * stored as true.
     */
    public static boolean isKm(Context context) {
        boolean value = (Boolean) SharedPreferencesUtils.getParam(context, "_inch", false);
        return !value;
    }

}
