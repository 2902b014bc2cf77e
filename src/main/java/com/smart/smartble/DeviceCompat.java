/*
 * Answers model and feature questions about the connected watch by testing whether the device
 * message held by the DeviceMessage singleton contains fixed hex tag substrings. Each check reads
 * that message again, so results follow whatever DeviceMessage holds at call time. Feature checks
 * such as haveClock, haveNFC or isNewProtocol combine the single-tag checks with OR. haveSleep
 * also consults the firmware version, and getDeviceNumber cuts a slice after the first "FF" and
 * converts it to text.
 */
package com.smart.smartble;

import android.util.Log;

import com.smart.smartble.utils.AsciiToString;

public class DeviceCompat {
    private final static String TAG="DeviceCompat";
    private final static String C001 = "FF5031";
    private final static String C001S = "5031303131";
    private final static String C001S_12 = "5031303132";
    private final static String C001S_13 = "5031303133";
    private final static String C001S_14 = "5031303134";
    public final static String C001S_15 = "5031303135";
    private final static String COO1S_16 = "5031303136";

    public static String P1006 = "FF5031303036";//P1006
    public static String P4006 = "FF5034303036";//P4006
    private static String P2007 = "5032303037";//P2007
    private static String P300C = "5033303043";//P300C

    /**
     * Semicolon-separated tags that checkoutProtocol matches, and that addNewProtocolMessage
     * extends at runtime. C007 is a compile-time constant, so it is inlined here even though it is
     * declared further down, rather than reading as null.
     */
    private static String mNewProtocol = C001S + ";" + DeviceCompat.C007 + ";" + C001S_14;
    private final static String C002 = "FF5032";
    private final static String C003 = "FF5033";
    private final static String C003S = "5033303133";
    private final static String C004 = "FF5034";
    private final static String C005 = "FF5035";
    private final static String C006 = "FF5036";
    private final static String C006S = "5036303043";
    private final static String C007 = "5037";

    public static boolean isNewProtocol() {
        // True if any model-family check matches or checkoutProtocol finds a listed tag;
        // getDeviceNumber relies on this to choose its slice offset.
        return isC001S() || isCOO3S() || isC007() || isC006S() ||checkoutProtocol();
    }

    private static boolean checkoutProtocol() {
        // Each tag is tested with contains, and the loop returns on the first match, so the order
        // of the list does not change the result.
        String[]message = mNewProtocol.split(";");
        String msg = DeviceMessage.getInstance().getDeviceMessage();
        for (String i : message) {
            if (msg.contains(i)) {
                return true;
            }

        }
        return false;
    }

    private static void addNewProtocolMessage(String message){
        // Appending keeps every earlier tag; a duplicate tag only adds another entry that matches
        // the same way.
        mNewProtocol += ";" + message;
    }

    public static boolean isC006S(){
        return DeviceMessage.getInstance().getDeviceMessage().contains(C006S);
    }

    public static boolean isC001S() {
        String msg = DeviceMessage.getInstance().getDeviceMessage();
        Log.w(TAG, "isC001S::" + msg);
        // The C001S family covers the base tag and the numbered variants 12 to 16; any one of them
        // is enough.
        return msg.contains(C001S) || isC0012S() || isC0013S() || isC0014S() || isC0015S() || isC0016S();
    }

    public static boolean isC0012S() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C001S_12);
    }

    public static boolean isC0013S() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C001S_13);
    }

    public static boolean isC0014S() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C001S_14);
    }

    public static boolean isC0015S() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C001S_15);
    }

    public static boolean isC0016S() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(COO1S_16);
    }

    public static boolean isC007() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C007);
    }

    public static boolean isC001() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C001);
    }

    public static boolean isC002() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C002);
    }

    public static boolean isC003() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C003);
    }

    /**
     * 是否为图片表盘
     */
    public static boolean isPicture() {
        String msg = DeviceMessage.getInstance().getDeviceMessage();
        return msg.contains(P2007) || msg.contains(P300C);
    }

    public static boolean isCOO3S() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C003S);
    }

    public static boolean isC004() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C004);
    }

    public static boolean isC005() {
        return DeviceMessage.getInstance().getDeviceMessage().contains(C005);
    }

    public static boolean isC006() {
        // The C006S tag also counts as C006, even when the FF-prefixed C006 tag is absent.
        return DeviceMessage.getInstance().getDeviceMessage().contains(C006) || isC006S();
    }

    public static boolean haveClock() {
        return isC001() || isC004() || isC005() || isC006() || isC001S() || isC007() || isC001S();
    }

    /**
     * C006有1个小表盘，C007有3个，其余没有
     */
    public static int getSmallCount() {
        // C006 is tested first, so a message matching both the C006 and C007 tags yields 1, not 3;
        // a message matching neither yields 0.
        int count = 0;
        if (isC006()) {
            count = 1;
        } else if (isC007()) {
            count = 3;
        }
        return count;
    }

    public static boolean isTwoClock() {
        return isC002() || isC003() || isC006();
    }

    public static boolean haveNoSmallClock() {
        return isC001S() || isC001() || isC004() || isC005() || isC002() || isC003();
    }

    public static boolean haveNFC() {
        return isC001() || isC002() || isC004() || isC005() || isC006() || isC007();
    }

    public static boolean haveUV() {
        return isC002() || isC003() || isC005();
    }

    /**
     * 固件版本不低于2或为P1006、P4006时支持，图片表盘除外
     */
    public static boolean haveSleep() {
        int version = DeviceMessage.getInstance().getVersion();
        Log.d(TAG, "version = " + version);
        String msg = DeviceMessage.getInstance().getDeviceMessage();
        Log.d(TAG, "msg = " + msg);
        // For example, version 1 with P1006 in the message gives true, and version 3 gives true on
        // its own; the picture check below then overrides either case to false.
        boolean result = version >= 2 || msg.contains(P1006) || msg.contains(P4006);
        if (isPicture()) {
            result = false;
        }
        return result;
    }

    /**
     * 获取型号：从设备信息中"FF"之后截取型号的ASCII十六进制串并转换
     */
    public static String getDeviceNumber() {
        String number = "";
        String msg = DeviceMessage.getInstance().getDeviceMessage();
        Log.w("VersionControl", "getDeviceNumber::" + msg);
        // Messages of 60 characters or fewer return the empty string without any parsing.
        if (msg.length() > 60) {
            String keyAscii;
            int i = msg.indexOf("FF");
            if (isNewProtocol()) {
                // The slice is always ten hex digits, which convert to five characters. With "FF"
                // at index 10, the new protocol reads indices 16 to 25 and the old one reads 12 to
                // 21.
                keyAscii = msg.substring(i + 6, i + 16);
            } else {
                keyAscii = msg.substring(i + 2, i + 12);
            }
            number = AsciiToString.ascii16ToString(keyAscii);
            // "P4001" is reported as "MP4001", and "P1003 " (with its trailing space) is reported
            // as "P0062"; every other result is returned unchanged.
            if ("P4001".equals(number)) {
                number = "M" + number;
            } else if ("P1003 ".equals(number)) {
                number = "P0062";
            }
        }
        return number;
    }
}
