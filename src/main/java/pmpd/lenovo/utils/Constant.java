/*
 * Shared keys and fixed values, most of them names under which settings and user data are stored
 * through SPUtils or passed between screens. Only VALUE_USERNAEM is computed at run time; the rest
 * are compile-time constants. DataShiftUtils uses OLD_TIME, LAST_TIME and SHIFT_FINISH to record
 * how far its day-by-day data migration has reached.
 */
package pmpd.lenovo.utils;

import pmpd.lenovo.R;
import pmpd.lenovo.base.SmartApplication;

public interface Constant {
    String IS_TIME = "00:00";
    String IS_DATE = "1970-01-01";
    /**
     * Result code that callers compare against to treat a response as successful.
     */
    int CODE_SUCCESS = 10000;


    String KEY_AVATAR = "AVATAR";
    String KEY_USERNAME = "USERNAME";
    /**
     * This is not a compile-time constant, so the first read of it initializes the interface and
     * calls SmartApplication.getContext(); that context must already exist. Reading the plain
     * string or int constants does not trigger this, because their values are inlined at compile
     * time.
     */
    String VALUE_USERNAEM = SmartApplication.getContext().getResources().getString(R.string.person_default_nick_name);
    String KEY_GENDER = "GENDER";
    /**
     * Gender is stored as an int under KEY_GENDER: 1 for boy and 0 for girl.
     */
    int VALUE_GENDER_BOY = 1;
    int VALUE_GENDER_GIRL = 0;
    String KEY_MOBILE = "MOBILE";
    String KEY_EMAIL = "EMAIL";
    String KEY_BIRTHDAY = "BIRTHDAY";
    String KEY_PASSWORD = "PASSWORD";
    String KEY_INTENT_USER_SET = "USERSET";
    String KEY_HEIGHT = "HEIGHT";
    String KEY_WEIGHT = "WEIGHT";
    String KEY_CUSERID = "CUSERID";
    String KEY_PROFESSION = "PROFESSION";
    String KEY_APP_VERSION_CODE = "AppVersionCode";
    String VALUE_LANGCODE = "zh_cn";//语言
    String VALUE_BRANDMAKER = "00000";
    //第一次打开app
    String FIRST_OPEN = "first_open";
    /**
     * DataShiftUtils writes the next day to try here after a day that had no old rows.
     */
    String LAST_TIME = "last_time";
    String APP = "app";
    String FIRMWARE = "firmware";
    String FIRMWARE_VERSION = "firmware_version";
    String ACCOUNT_NUMBER = "account_number";
    String PASSWORD = "password";
    String TABLE_NAME = "table_name";
    String USER_NAME = "user_name";
    String WATCH_NAME = "watch_name";
    String WATCH_NAME_KEY = "WATCH_NAME_KEY";
    String WEIGHT_KEY = "WEIGHT_KEY";
    String ELECTRICITY_KEY = "ELECTRICITY_KEY";
    String GOAL_KEY = "GOAL_KEY";
    String BLE_NAME_KEY = "BLE_NAME_KEY";
    String DISCONNECT_ALERT_KEY = "DISCONNECT_ALERT_KEY";
    String TALL_KEY = "TALL_KEY";
    String DISTURB_KEY = "DISTURB_KEY";
    String MESSAGE_SWITCH_KEY = "MESSAGE_SWITCH_KEY";
    String PHONE_SWITCH_KEY = "PHONE_SWITCH_KEY";
    //拍照时间
    String TAKE_PHOTO_TIME_KEY = "TAKE_PHOTO_TIME";
    String SECOND_ZONE_KEY = "SECOND_ZONE_KEY";
    String SECOND_ZONE_NAME_KEY = "SECOND_ZONE_NAME_KEY";
    String START_CODE_KEY = "STARTCODE";
    /**
     * Value kept under START_CODE_KEY.
     */
    int STARTCODE = 123;
    //设置界面
    String UNIT_HEIGHT = "UNIT_HEIGHT";
    String UNIT_WEIGHT = "UNIT_WEIGHT";
    String UNIT_TIME = "UNIT_TIME";
    String UNIT_DISTANCE = "UNIT_DISTANCE";

    //控制登陆界面退出
    String FINISH_LOGIN_KEY = "FINISH_LOGIN_KEY";
    //登陆界面   包含国家name 国家bean position
    String KEY_CONUTRY_POSITION = "CONUTRYPOSITION";
    String KEY_COUNTRY_NAME = "COUNTRYNAME";
    String KEY_COUNTRY_NUMBER = "COUNTRYNUMBER";
    String KEY_LOGIN = "LOGIN";
    String KEY_COUNTRY = "COUNTRY";
    /**
     * In these pairs 0 means yes and 1 means no, which is the opposite of the usual boolean-to-int
     * mapping. Check them before comparing a stored flag.
     */
    int VALUE_FIRST_Y = 0;
    int VALUE_FIRST_N = 1;
    int VALUE_LOGIN_Y = 0;
    int VALUE_LOGIN_N = 1;
    int VALUE_INTENT_REGISTER = 0;
    int VALUE_INTENT_SETTING = 1;
    String CUSTOMER_ID = "CUSTOMER_ID";

    String OPEN_ID = "openId";
    String APP_ID = "appId";
    String LOGIN_TYPE = "loginType";

    String POINTER = "pointer_confirm";
    //计步的目标步数key
    String STEP_TARGET = "STEP_TARGET";
    String SLEEP_TARGET = "SLEEP_TARGET";


    String FIRST_CONTACT = "FIRST_CONTACT_KEY";
    String FIRST_ALARM = "FIRST_ALARM_KEY";
    String DEVICE_ELECTRICITY = "DEVICE_ELECTRICITY";
    String DEVICE_MAC = "DEVICE_MAC";
    String DEVICE_BATTERY_TYPE = "device_battery_type";
    String DEVICE_BATTERY_ELECTRICITY = "device_battery_electricity";

    String CALL = "CALL";
    String GOAL_REMIND_KEY = "GOAL_REMIND_KEY";
    /**
     * Midnight, in epoch milliseconds, of the next day DataShiftUtils will migrate. It advances
     * only after a day with rows has been inserted.
     */
    String OLD_TIME = "old_time";

    String ALL_REMIND_KEY = "ALL_REMIND_KEY";

    String COOKIE_KEY = "COOKIE_KEY";

    String FINISH_MAIN_KEY = "FINISH_MAIN_KEY";
    //更新成功的key 1.成功 0.失败
    String UPLOAD_INFO_SUCC_KEY = "UPLOAD_INFO_SUCC";
    /**
     * Value stored under UPLOAD_INFO_SUCC_KEY when an upload succeeds; the comment above gives 0
     * for failure.
     */
    int UPDATE_SUCCEED = 1;


    /**
     * Set to true once the old-to-new data migration has nothing left to move.
     */
    String SHIFT_FINISH = "shift_finish";

    //    闹钟按钮
    String ALARM_EVENT = "ALARM_EVENT";
    String LONG_SIT_START_TIME = "LONG_SIT_START_TIME";
    String LONG_SIT_END_TIME = "LONG_SIT_END_TIME";
    String LONG_SIT_SPACE = "LONG_SIT_SPACE";
    String LONG_SIT_IS_REMIND = "LONG_SIT_IS_REMIND";

    String LONG_SIT_DISTURB_TIME_START = "LONG_SIT_DISTURB_TIME_START";
    String LONG_SIT_DISTURB_TIME_END = "LONG_SIT_DISTURB_TIME_END";



    String LONG_SIT_START_TIME_MIN = "LONG_SIT_START_TIME_MIN";
    String LONG_SIT_END_TIME_MIN = "LONG_SIT_END_TIME_MIN";
    String LONG_SIT_SPACING_TIME_MIN = "LONG_SIT_SPACING_TIME_MIN";
    String LONG_SIT_DISTURB_TIME_START_MIN = "LONG_SIT_DISTURB_TIME_START_MIN";
    String LONG_SIT_DISTURB_TIME_END_MIN = "LONG_SIT_DISTURB_TIME_END_MIN";


    String CAMERA_TIP_KEY = "CAMERA_TIP_KEY";
    String CAMERA_FIRST_KEY = "CAMERA_FIRST_KEY";
    String CAMERA_VOICE_KEY = "CAMERA_VOICE_KEY";

    String UPDATE_WATCH_DATA_TIME="UPDATE_WATCH_DATA_TIME";

    String IS_AUTO_TIME_KEY="IS_AUTO_TIME_KEY";


    String LONG_SIT_SPACING_TIME="LONG_SIT_SPACING_TIME";
    String PGY_APPID = "YOUR_PGY_APP_ID";
    String QQ_APPKEY = "YOUR_QQ_APP_KEY";
    String QQ_SCREECT = "YOUR_QQ_APP_SECRET";
    String WECHAT_APPKEY = "YOUR_WECHAT_APP_ID";
    String WECHAT_SCREECT = "YOUR_WECHAT_APP_SECRET";
    String WEB_APPKEY = "YOUR_WEB_APP_KEY";
    String WEB_SCREECT = "YOUR_WEB_APP_SECRET";

}
