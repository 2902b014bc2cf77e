package pmpd.lenovo.ui.activity.home;

import android.util.Log;

public class ByteHelper {
    private static final String TAG = "ByteHelper";

    /**
     * 将低字节和高字节组成的16位补码转换为有符号值
     * @param low  低字节
     * @param high 高字节
     */
    public static int complementToValue(byte low, byte high) {
        // Masking stops sign extension; without it a byte like 0xFE would become -2 before
        // shifting.
        int letereL = low & 0xff;
        int letereH = high & 0xff;
        int temp = letereL + (letereH << 8);
        Log.w(TAG,"complementToValue:::"+temp);
        if ((temp & 0x8000) == 0x8000) {
            // Example: low 0xFE, high 0xFF gives temp 0xFFFE (65534). ~(65533) & 0xFFFF is 2, so
            // the result is -2.
            temp = -(~(temp - 1) & 0xffff);
            Log.w(TAG,"complementToValue:::"+temp);
        }
        return temp;
    }
}
