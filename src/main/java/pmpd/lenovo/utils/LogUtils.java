/*
 * Wraps the Logger library: init registers one Android adapter that uses a fixed tag and hides
 * thread info, and the static helpers forward info, error and JSON messages to Logger. Logger
 * prints only through the adapters it holds, so init should run once before any logging, and a
 * second call adds a second adapter.
 */
package pmpd.lenovo.utils;

import android.util.Log;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtils {

    public static final String TAG = "SMARTMOVT4_LOG";

    public static final boolean isDebug = true;

    public static void init(){

        if(isDebug){
            FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                    .showThreadInfo(false)// (Optional) Whether to show thread info or not. Default true
                    .tag(TAG)
                    .build();

            Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){

                @Override
                public boolean isLoggable(int priority, String tag) {
                    // Returning true lets every priority through, so release builds log too,
                    // because isDebug is a constant true.
                    return true;
                }
            });
        }
    }

    public static void i(String message){
        // Directly use static methods
        Logger.i(message);
    }

    public static void e(String tag, String e) {
        // This overload uses the caller's tag instead of TAG and passes no throwable.
        Logger.log(Log.ERROR,tag, e, null);
    }

    public static void e(String e) {
        Logger.e(e);
    }

    public static void e(Exception e, String msg) {
        Logger.e(e, msg);
    }

    public static void json(String json){
        Logger.json(json);
    }


}
