package com.smart.smartble.event;

/**
 * Instruction kinds carried by a SmartAction. NONE means there is no instruction, and JsonMessage
 * skips such actions when it logs requests or replies. The actions listed in
 * JsonMessage.checkSpecialReplay are logged as standalone replies under flow number 256. These are
 * music, volume, photo, find phone, phone event, replay data, file data and OTA end. They are not
 * matched against a sent request. A new action that the device starts on its own is logged that
 * way only if it is added to that list. Declaration order fixes each constant's ordinal(). Adding
 * new constants at the end keeps the existing ordinals, while inserting them in the middle shifts
 * every later one.
 */
public enum Action {

    /**
     * none instruction
     */
    NONE,

    /**
     * replay
     */
    REQUEST_ACTION_NORMAL_ACK,
    /**
     * request authorization
     */
    REQUEST_ACTION_AUTHORIZATION,

    /**
     * request change camera
     */
    REQUEST_ACTION_CAMERA,

    /**
     * request start heart camera
     */
    REQUEST_ACTION_HEART_CAMERA,

    /**
     * request take photon
     */

    REQUEST_ACTION_TAKE_PHOTON,

    /**
     * set step target
     */
    REQUEST_ACTION_SET_STEP_TARGET,

    /**
     * set notify setting
     */
    REQUEST_ACTION_SET_NOTIFY_SETTING,

    /**
     * set notify
     */
    REQUEST_ACTION_SET_NOTIFY,

    /**
     * get notify
     */
    REQUEST_ACTION_GET_NOTIFY,

    /**
     * set disconnect notify
     */
    REQUEST_ACTION_DISCONNECT_NOTIFY,

    /**
     * get disconnect notify setting
     */
    REQUEST_ACTION_GET_DISCONNECT_NOTIFY_SETTING,

    /**
     * request find phone
     */
    REQUEST_ACTION_FIND_PHONE,

    /**
     * request call notify
     */
    REQUEST_ACTION_CALL_NOTIFY,

    /**
     * request phone event
     */
    REQUEST_ACTION_PHONE_EVENT,

    /**
     * request cancel notify
     */
    REQUEST_ACTION_CANCEL_NOTIFY,

    /**
     * request to notification setting
     */
    REQUEST_ACTION_NOTIFY_SETTING,

    /**
     * request to notification switch
     */
    REQUEST_ACTION_NOTIFY_SWITCH,

    /**
     * set request to disturb
     */
    REQUEST_ACTION_DISTURB_SETTING,

    /**
     * set disturb time
     */
    REQUEST_ACTION_DISTURB_TIME,

    /**
     * get disturb setting
     */
    REQUEST_ACTION_GET_DISTURB_SETTING,

    /**
     * get disturb time
     */
    REQUEST_ACTION_GET_DISTURB_TIME,

    /**
     * Long sit down
     */
    REQUEST_ACTION_SIT_SETTING,

    /**
     * set long sit time
     */
    REQUEST_ACTION_SIT_TIME,

    /**
     * get sit setting
     */
    REQUEST_ACTION_GET_SIT_SETTING,

    /**
     * get sit time setting
     */
    REQUEST_ACTION_GET_SIT_TIME,

    /**
     * set alarm
     */
    REQUEST_ACTION_SET_ALARM,
    /**
     * get alarm
     */
    REQUEST_ACTION_GET_ALARM,

    /**
     * replay alarm message
     */
    REQUEST_ACTION_ALARM_REPLAY,

    /**
     * set time
     */
    REQUEST_ACTION_TIME,

    /**
     * get heart date
     */
    REQUEST_ACTION_HEART_TIME,

    /**
     * set position time
     */
    REQUEST_ACTION_SET_POSITION_TIME,

    /**
     * set small mcu time
     */
    REQUEST_ACTION_SET_MCU_TIME,

    /**
     * set time small mcu position
     */
    REQUEST_ACTION_TIME_SMALL_POSITION,

    /**
     * set second time
     */
    REQUEST_ACTION_SET_SECOND_TIME,
    /**
     * get time
     */
    REQUEST_ACTION_GET_TIME,

    /**
     * ask next data
     */
    REQUEST_ACTION_ASK_TIME,

    /**
     * ask second time
     */
    REQUEST_ACTION_GET_SECOND_TIME,

    /**
     * start ota
     */
    REQUEST_ACTION_START_OTA,

    /**
     * ask mcu file length
     */
    REQUEST_ACTION_ASK_MCU_FILE,


    /**
     * ask file data
     */
    REQUEST_ACTION_ASK_FILE_DATA,

    /**
     * ask mcu file status
     */
    REQUEST_ACTION_ASK_MCU_FILE_STATUS,

    /**
     * ask mcu data status
     */
    REQUEST_ACTION_ASK_MCU_DATA_OK,


    /**
     * set ota end
     */
    REQUEST_ACTION_SET_OTA_END,

    /**
     * bootloader mcu
     */
    REQUEST_ACTION_BEGIN_UPDATE_MCU,

    /**
     * into small mcu dfu
     */
    REQUEST_ACTION_INTO_DFU,

    /**
     * replay file length
     */
    REQUEST_ACTION_REPLAY_FILE_LENGTH,

    /**
     * get save one day step to server
     */
    REQUEST_ACTION_GET_ONE_DAY,

    /**
     * clear sum step one day
     */
    REQUEST_ACTION_CLEAR_SUM_STEP_DAY,

    /**
     * update step data
     */
    REQUEST_ACTION_UPDATE_DATA,

    /**
     * change protocol time
     */
    REQUEST_ACTION_CHANGE_PROTOCOL_TIME,

    /**
     * ble conn successful
     */
    REQUEST_ACTION_BLE_CONN_SUCCESSFUL,

    /**
     * replay some data and delete
     */
    REQUEST_ACTION_REPLAY_DATA,

    /**
     * set common target
     */
    REQUEST_ACTION_SET_TARGET,

    /**
     * get common target
     */
    REQUEST_ACTION_GET_TARGET,

    /**
     * get save content
     */
    REQUEST_ACTION_GET_CONTENT,

    /**
     * get content
     */
    REQUEST_ACTION_GET_CONTENT_MESSAGE,

    /**
     * get data by index
     */
    REQUEST_ACTION_GET_DATA_BY_INDEX,

    /**
     * get data
     */
    REQUEST_ACTION_GET_CONTENT_DATA,

    /**
     * delete data by data style
     */
    REQUEST_ACTION_DELETE_DATA_BY_STYLE,

    /**
     * delete data by utc
     */
    REQUEST_ACTION_DELETE_DATA_BY_UTC,

    /**
     * get electricity
     */
    REQUEST_ACTION_GET_ELECTRICITY,

    /**
     * get new electricity
     */
    REQUEST_ACTION_GET_NEW_ELECTRICITY,

    /**
     * get notify electricity
     */
    REQUEST_ACTION_GET_NOTIFY_ELECTRICITY,

    /**
     * change broadcast state
     */
    REQUEST_ACTION_CHANGE_BLE_CAST,

    /**
     * request version code
     */
    REQUEST_ACTION_REQUEST_VERSION,

    /**
     * change ble interval
     */
    REQUEST_ACTION_CHANGE_BLE_INTERVAL,

    /**
     * replay change ble
     */
    REQUEST_ACTION_REPLAY_CHANGE_BLE,

    /**
     * send steps target
     */
    REQUEST_ACTION_SEND_TARGET,

    /**
     * request steps target
     */
    REQUEST_ACTION_REQUEST_TARGET,

    /**
     * send time
     */
    REQUEST_ACTION_SEND_CLOCK,

    /**
     * request time
     */
    REQUEST_ACTION_REQUEST_CLOCK,

    /**
     * send alarm
     */
    REQUEST_ACTION_SEND_ALARM,

    /**
     * request alarm
     */
    REQUEST_ACTION_REQUEST_ALARM,

    /**
     * send power off alarm
     */
    REQUEST_ACTION_SEND_POWER,

    /**
     * request power off
     */
    REQUEST_ACTION_REQUEST_POWER,

    /**
     * send interval
     */
    REQUEST_ACTION_SEND_INTERVAL,

    /**
     * control pause music
     */
    REQUEST_ACTION_PAUSE_MUSIC,

    /**
     * switch music
     */
    REQUEST_ACTION_SWITCH_MUSIC,

    /**
     * switch volume
     */
    REQUEST_ACTION_SWITCH_VOLUME,

    /**
     * get uv
     */
    REQUEST_ACTION_GET_UV,

    /**
     * open daily assistant
     */
    REQUEST_ACTION_OPEN_DAILY,

    /**
     * push steps
     */
    REQUEST_ACTION_PUSH_STEPS,

    /**
     * get device number
     */
    REQUEST_ACTION_GET_SN
}
