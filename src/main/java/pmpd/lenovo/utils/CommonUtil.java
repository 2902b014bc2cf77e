package pmpd.lenovo.utils;

public class CommonUtil {

    /** The current time in ms. */
    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }
}
