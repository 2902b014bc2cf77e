package pmpd.lenovo.utils;

import java.math.BigDecimal;

public class BigDecimalUtil {

    /**
     * 对于float精确一位算法
     * @param value float
     */
    public static float getScaleOne(float value){
        // This rounds the exact binary value of the float half up. The result is converted back,
        // so it is only the nearest float.
        BigDecimal number = new BigDecimal(value); //这是需要转换的原始数
        return number.setScale(1, BigDecimal.ROUND_HALF_UP).floatValue();
    }
    /**
     * 精确位数可调参数
     * @param value float值
     * @param scale 精确的位数
     */
    public static float getScale(float value,int scale){
        BigDecimal number = new BigDecimal(value); //这是需要转换的原始数
        return number.setScale(scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }
}
