/*
 * Formats a double with at least one integer digit and exactly two decimals, so 0.5 gives "0.50".
 */
package pmpd.lenovo.utils;

import java.text.DecimalFormat;

public class NumberUtils {

    /**
     * 获取两位小数点的数
     * @return 格式化后的numStr
     */
    public static String getFormat2Number(double db){
        DecimalFormat df = new DecimalFormat("#0.00");
        return df.format(db);
    }
}
