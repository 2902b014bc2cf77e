/*
 * Holds shared trace settings: fixed intervals and a page size, string keys for start and gather
 * flags and for times, and three mutable static fields that record the last location fix.
 */
package pmpd.lenovo.ui.activity.run;

/**
 * 轨迹配置常量
 */
public class TraceConstant {

    /**
     * 定位默认间隔时间
     */
    public static final int LOC_INTERVAL = 5;
    /**
     * 默认采集间隔
     */
    public static final int DEFAULT_GATHER_INTERVAL = 50;
    /**
     * 默认打包间隔
     */
    public static final int DEFAULT_PACK_INTERVAL = 150;
    /**
     * 历史轨迹默认页面大小
     */
    public static final int PAGE_SIZE = 5000;
    /**
     * 启动服务
     */
    public static final String IS_TRACE_STARTED = "is_trace_started";
    /**
     * 启动采集
     */
    public static final String IS_GATHER_STARTED = "is_gather_started";
    /**
     * Key strings for the start time, end time and last location; code that stores and code that
     * reads these values must use the same constants.
     */
    public static final String START_TIME_KEY = "START_TIME_KEY";
    public static final String END_TIME_KEY = "END_TIME_KEY";
    public static final String LAST_LOCATION = "last_location";
    /**
     * 定位最后一点经度
     */
    public static double longitude = 0.0;
    /**
     * 定位最后一点纬度
     */
    public static double latitude = 0.0;
    /**
     * 定位最后一点时间
     */
    public static long locTime = 0;
}
