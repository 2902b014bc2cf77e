/*
 * String codes that name device functions. The constants are implicitly public static final. Each
 * code has eight digits: a four-digit group prefix (0010, 0020 or 0030) followed by a four-digit
 * index. Indices count up within each group but skip some numbers, namely 0009 in the first group,
 * 0021 in the second and 0018 in the third. Compare codes by string equality, because leading
 * zeros matter and numeric parsing would drop them.
 */
package com.obteto.core.component.model.device.entity;

public interface FunctionNumber {
    String POWER_VIEW = "00100001";
    String SAVE_POWER_MODE = "00100002";
    String GREEN_MODE = "00100003";
    String DISTURB_MODE = "00100004";
    String BLE_CHANGE_NAME = "00100005";
    String STEP = "00100006";
    String SLEEP_APP = "00100007";
    String SLEEP_FIRMWARE = "00100008";
    /**
     * Comes after 00100008, skipping 00100009.
     */
    String SLEEP_NEW_FIRMWARE = "00100010";
    String TAKE_PHOTO = "00200001";
    String SEARCH_PHONE = "00200002";
    String POINTER_CALIBRATION = "00200003";
    String RAISE_LIGHT = "00200004";
    String WATCH_LANGUAGE = "00200005";
    String TIME_UNIT = "00200006";
    String TEMPERATURE_UNIT = "00200007";
    String METRIC_UNIT = "00200008";
    String MUSIC_CONTROL = "00200009";
    String UV_MEASURE = "00200010";
    String NFC_CARD = "00200011";
    String LONF_SIT_REMIND = "00200012";
    String DISCONNECT_REMIND = "00200013";
    String ALARM_REMIND = "00200014";
    String MESSAGE_DETAILS = "00200015";
    String MESSAFE_REMIND = "00200016";
    String STEP_AIM = "00200017";
    String USER_INFO = "00200018";
    String SHOCK_LEVEL = "00200019";
    String NEW_ALARM = "00200020";
    /**
     * Comes after NEW_ALARM (00200020), skipping 00200021.
     */
    String SHAKE_REFUSE = "00200022";
    String ALGORITHM_SETTING = "00300001";
    String LOCATION_SETTING = "00300002";
    String JURISTIC_SETTING = "00300003";
    String LATITUDE_SETTING = "00300004";
    String WEATHER = "00300005";
    String HEART_RATE = "00300006";
    String BLOOD_PRESSURE = "00300007";
    String ENVIRONMENT_TEMP = "00300008";
    String BODY_TEMP = "00300009";
    String AIR_PRESSURE = "00300010";
    String PRESSURE_INDEX = "00300011";
    String RUN = "00300012";
    String CLIMB = "00300013";
    String SWIM = "00300014";
    String ALTITUDE = "00300015";
    String GEOMAGNETIC = "00300016";
    String SUNRISE_SUNDOWN = "00300017";
    /**
     * The _NEW codes are separate values from RUN, CLIMB and SWIM, and start at 00300019, skipping
     * 00300018.
     */
    String RUN_NEW = "00300019";
    String CLIMB_NEW = "00300020";
    String SWIM_NEW = "00300021";
}
