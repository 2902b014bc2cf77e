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
        int lowValue = low & 0xff;
        int highValue = high & 0xff;
        int value = lowValue + (highValue << 8);
        Log.w(TAG,"complementToValue:::"+value);
        if ((value & 0x8000) == 0x8000) {
            // Example: low 0xFE, high 0xFF gives value 0xFFFE (65534). ~(65533) & 0xFFFF is 2, so
            // the result is -2.
            value = -(~(value - 1) & 0xffff);
            Log.w(TAG,"complementToValue:::"+value);
        }
        return value;
    }
}
