/*
 * Ends or answers the current phone call by reaching the hidden ITelephony object behind
 * TelephonyManager through reflection and invoking endCall or answerRingingCall by name. Both
 * public methods share one lookup helper, and every failure is only printed, so callers get no
 * signal when nothing happened.
 */
package com.obteto.business.device.notify;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.android.internal.telephony.ITelephony;

import java.lang.reflect.Method;

public class PhoneHelper {

    //通过TelephonyManager获取ITelephony对象
    private static ITelephony getITelephony(Context context)  {
        TelephonyManager mTelephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
//得到class对象
        Class<TelephonyManager> c = TelephonyManager.class;
//得到getITelephony()方法对象
        Method mtdCall = null;
        try {
            mtdCall = c.getDeclaredMethod("getITelephony");
//允许访问私有方法
            mtdCall.setAccessible(true);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
//实例化ITelephony对象
//调用getITelephony()方法
        ITelephony iTelephony = null;
        try {
            // If the method lookup failed, mtdCall is still null and this throws; the catch turns
            // that into a null return.
            iTelephony = (ITelephony) mtdCall.invoke(mTelephonyManager);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iTelephony;
    }

    //通过ITelephony对象调用endCall()方法
    public static void endCall(Context context) {

        ITelephony iTelephony = getITelephony(context);
        try {
            // A null result from getITelephony makes this throw, and the catch swallows it, so the
            // call is left untouched.
            iTelephony.getClass().getMethod("endCall").invoke(iTelephony);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void answerCall(Context context) {
        ITelephony iTelephony = getITelephony(context);
        try {
            iTelephony.getClass().getMethod("answerRingingCall").invoke(iTelephony);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
