/*
 * Estimates walking distance and calories from a step count with linear formulas. It also turns a
 * distance in meters into a money figure and a fraction of a marathon. The one-argument overloads
 * assume a height of 170 cm and a weight of 60 kg, while the others take them from the caller.
 * Distance and calorie results are rounded half-up to one decimal through BigDecimal, and string
 * results are formatted to two decimals through NumberUtils.
 */
package pmpd.lenovo.utils;

import java.math.BigDecimal;

/**
 * ***************************************
 * 功能说明：以前走下多少路，需要多少卡路里
 */
public class Steps2CalorieDistanceHelper {
    //根据静态的人的身高信息来计算距离，假设是170cm
    public static float getDistanceFromSteps(int step) {
        // At 170 cm a step is 0.45 * 170 / 100 = 0.765 m, so 1000 steps give 765.0.
        float oneStepWidth = (float) getStepWidthByHeight(170);
        float distance = oneStepWidth * step;

        BigDecimal bigDecimal = new BigDecimal(distance);
        // movePointRight(0) leaves the value as it is; only setScale does the rounding.
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).movePointRight(0);
        return bigDecimal.floatValue();
    }

    //同上单位是卡路里
    public static float getCalFromSteps(int step) {
        // At 60 kg each step costs (60 - 13.63636) * 0.000693 + 0.00495 ≈ 0.03708, so 1000 steps
        // give 37.1.
        BigDecimal bigDecimal = new BigDecimal(getCalorieByWeightAndStep(60, step));
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).movePointRight(0);
        return bigDecimal.floatValue();
    }

    /**
     * height is a boxed Float, so passing null throws NullPointerException when it is unboxed.
     */
    public static float getDistanceFromSteps(int step, Float height) {
        float oneStepWidth = (float) getStepWidthByHeight(height);
        float distance = oneStepWidth * step;

        BigDecimal bigDecimal = new BigDecimal(distance);
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).movePointRight(0);
        return bigDecimal.floatValue();
    }

    //同上单位是卡路里
    public static float getCalFromSteps(int step, Float weight) {
        BigDecimal bigDecimal = new BigDecimal(getCalorieByWeightAndStep(weight, step));
        bigDecimal = bigDecimal.setScale(1, BigDecimal.ROUND_HALF_UP).movePointRight(0);
        return bigDecimal.floatValue();
    }


    /**
     * 根据身高估算步长
     *
     * @param height 身高height: 身高，单位是"cm"
     * @return 步长
     */
    public static double getStepWidthByHeight(double height) {
        return 0.45 * height / 100;
    }

    public static double getCalorieByWeightAndStep(double weight, int stepCount) {
        // The per-step value drops below zero for weights under about 6.49, where (weight -
        // 13.63636) * 0.000693 no longer covers 0.00495.
        return stepCount * ((weight - 13.63636) * 0.000693 + 0.00495);
    }

    /**
     * 获得跑步1公里可以兑换多少钱，通过跑步距离 和  钱，move版本的钱，代币s ,这里1000米快0.155钱
     * @param length  米
     * @return
     */
    public static String getDistanceFromMoney(double length) {
        // 1000 m gives 1000 / 0.155 / 10000 ≈ 0.645, formatted as "0.65".
        return NumberUtils.getFormat2Number(length / 0.155 / 10000);
    }

    /**
     * 获得跑步是马拉松的几分之1倍
     * @param length  米
     * @return
     */
    public static String getDistanceFromMaratona(double length) {
        // 10000 m gives 10 / 42.195 ≈ 0.237, formatted as "0.24", and 42195 m gives "1.00".
        return NumberUtils.getFormat2Number(length / 1000 / 42.195);
    }
}
