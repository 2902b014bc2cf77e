/*
 * Turns the outcome of a device protocol exchange into a ResultMsg whose message is readable
 * Chinese text. buildResult picks a status phrase from the numeric reason code and appends a
 * colon. It then appends the label that buildMsg picks for the Action, and stores the action, raw
 * bytes, code and text on a new ResultMsg. Both methods are static and keep no state, so they can
 * be called in any order.
 */
package com.smart.smartble.rsult;

import com.smart.smartble.event.Action;

/**
 * Has no fields, and each call builds its own buffer, so calls never share data.
 */
public class MessageImp {


    /**
     * Precondition: action must not be null. buildMsg switches on it, and a switch on a null enum
     * throws NullPointerException before any ResultMsg field is set.
     */
    public static ResultMsg buildResult(Action action, byte[] bytes, int reason) {
        ResultMsg resultMsg = new ResultMsg();
        StringBuffer buffer = new StringBuffer();

        // Reason 0 is a successful firmware reply and 1 is a reply timeout. Reason 2 means this
        // protocol gets no firmware reply, and 3 is a reply the firmware uploaded on its own. Any
        // other value matches no case and adds no phrase, so the message starts with the colon.
        switch (reason) {
            case 0:
                buffer.append("固件回复成功");
                break;
            case 1:
                buffer.append("固件回复超时");
                break;
            case 2:
                buffer.append("该协议固件没有回复");
                break;
            case 3:
                buffer.append("固件主动上传回复");
                break;
        }
        // The colon is added for every reason. For example, reason 1 with
        // REQUEST_ACTION_GET_ELECTRICITY gives "固件回复超时:获取手表电量协议", which is the timeout phrase
        // followed by the battery-level label.
        buffer.append(":");
        buffer.append(buildMsg(action));

        // The raw reason is stored as the code even when it is outside 0 to 3, so callers can
        // still tell such results apart when the text has no status phrase.
        resultMsg.setAction(action);
        resultMsg.setBytes(bytes);
        resultMsg.setCode(reason);
        resultMsg.setMessage(buffer.toString());

        return resultMsg;
    }


    /**
     * Returns only the label for the action, with no status prefix. Because it is public, callers
     * can label an action without building a ResultMsg.
     */
    public static String buildMsg(Action action) {
        StringBuffer buffer = new StringBuffer();
        // Each listed constant maps to one fixed label. The labels cover get, set and on/off
        // commands, file transfer, and events the device pushes, such as photo, call, music, alarm
        // and step uploads.
        switch (action) {
            case REQUEST_ACTION_HEART_CAMERA:
                buffer.append("相机功能心跳协议");
                break;

            case REQUEST_ACTION_HEART_TIME:
                buffer.append("校时功能心跳协议");
                break;

            case REQUEST_ACTION_GET_ONE_DAY:
                buffer.append("获取当天总步数协议");
                break;
            case REQUEST_ACTION_GET_ELECTRICITY:
                buffer.append("获取手表电量协议");
                break;
            case REQUEST_ACTION_REQUEST_VERSION:
                buffer.append("获取固件版本协议");
                break;

            case REQUEST_ACTION_GET_DISCONNECT_NOTIFY_SETTING:
                buffer.append("获取通知提醒设置协议");
                break;

            case REQUEST_ACTION_GET_SECOND_TIME:
                buffer.append("获取第二时区协议");
                break;

            case REQUEST_ACTION_GET_TARGET:
                buffer.append("获取步数目标协议");
                break;

            case REQUEST_ACTION_GET_UV:
                buffer.append("获取UV协议");
                break;

            case REQUEST_ACTION_GET_SIT_TIME:
                buffer.append("获取久坐提醒时间协议");
                break;
            case REQUEST_ACTION_GET_SIT_SETTING:
                buffer.append("获取久坐提醒开关协议");
                break;

            case REQUEST_ACTION_AUTHORIZATION:
                buffer.append("授权协议");
                break;
            case REQUEST_ACTION_CAMERA:
                buffer.append("进入/退出相机协议");
                break;
            case REQUEST_ACTION_TIME:
                buffer.append("进入/退出校时协议");
                break;
            case REQUEST_ACTION_DISCONNECT_NOTIFY:
                buffer.append("开启/关闭断开提醒协议");
                break;
            case REQUEST_ACTION_DISTURB_SETTING:
                buffer.append("开启/关闭勿扰协议");
                break;
            case REQUEST_ACTION_SIT_SETTING:
                buffer.append("开启/关闭久坐协议");
                break;
            case REQUEST_ACTION_SET_NOTIFY_SETTING:
                buffer.append("通知提醒设置协议");
                break;
            case REQUEST_ACTION_SET_NOTIFY:
                buffer.append("通知提醒协议");
                break;
            case REQUEST_ACTION_GET_ALARM:
                buffer.append("获取闹钟协议");
                break;
            case REQUEST_ACTION_CANCEL_NOTIFY:
                buffer.append("取消通知提醒协议");
                break;
            case REQUEST_ACTION_SET_TARGET:
                buffer.append("设置运动目标协议");
                break;
            case REQUEST_ACTION_CHANGE_BLE_INTERVAL:
                buffer.append("修改蓝牙间隔协议");
                break;
            case REQUEST_ACTION_GET_CONTENT:
                buffer.append("获取数据目录协议");
                break;
            case REQUEST_ACTION_DELETE_DATA_BY_STYLE:
                buffer.append("获取数据协议");
                break;
            case REQUEST_ACTION_NOTIFY_SWITCH:
                buffer.append("开启/关闭久坐开关协议");
                break;
            case REQUEST_ACTION_NOTIFY_SETTING:
                buffer.append("久坐时间设置协议");
                break;
            case REQUEST_ACTION_OPEN_DAILY:
                buffer.append("开启/关闭数据实时上传协议");
                break;
            case REQUEST_ACTION_TIME_SMALL_POSITION:
                buffer.append("小表盘停针协议");
                break;
            case REQUEST_ACTION_SET_MCU_TIME:
                buffer.append("设置MCU时间协议");
                break;
            case REQUEST_ACTION_SET_POSITION_TIME:
                buffer.append("表盘时间协议");
                break;
            case REQUEST_ACTION_SET_ALARM:
                buffer.append("设置闹钟协议");
                break;
            case REQUEST_ACTION_NORMAL_ACK:
                buffer.append("回复固件ack协议");
                break;
            case REQUEST_ACTION_SET_SECOND_TIME:
                buffer.append("设置第二时区时间协议");
                break;
            case REQUEST_ACTION_GET_CONTENT_MESSAGE:
                buffer.append("获取目录信息协议");
                break;
            case REQUEST_ACTION_GET_DATA_BY_INDEX:
                buffer.append("获取数据包协议");
                break;
            case REQUEST_ACTION_DELETE_DATA_BY_UTC:
                buffer.append("通过UTC删除数据协议");
                break;

            case REQUEST_ACTION_DISTURB_TIME:
                buffer.append("设置勿扰时间协议");
                break;
            case REQUEST_ACTION_SIT_TIME:
                buffer.append("设置久坐时间协议");
                break;
            case REQUEST_ACTION_GET_DISTURB_SETTING:
                buffer.append("获取勿扰开关");
                break;
            case REQUEST_ACTION_GET_DISTURB_TIME:
                buffer.append("获取勿扰时间");
                break;
            case REQUEST_ACTION_FIND_PHONE:
                buffer.append("查找手机");
                break;
            // NONE has its own label, so it does not fall through to the default upload wording.
            case NONE:
                buffer.append("通用ack或者命令失败不了");
                break;
            case REQUEST_ACTION_ASK_MCU_FILE:
                buffer.append("请求文件信息");
                break;
            case REQUEST_ACTION_ASK_FILE_DATA:
                buffer.append("请求文件数据");
                break;

            case REQUEST_ACTION_SET_OTA_END:
                buffer.append("文件传输结束");
                break;
            case REQUEST_ACTION_TAKE_PHOTON:
                buffer.append("拍照");
                break;
            case REQUEST_ACTION_PHONE_EVENT:
                buffer.append("接受或绝接电话");
                break;
            case REQUEST_ACTION_REPLAY_CHANGE_BLE:
                buffer.append("修改蓝牙名称");
                break;
            case REQUEST_ACTION_REPLAY_DATA:
                buffer.append("上传数据");
                break;
            case REQUEST_ACTION_GET_TIME:
                buffer.append("获取MCU时间");
                break;
            case REQUEST_ACTION_PAUSE_MUSIC:
                buffer.append("暂停/开启音乐");
                break;
            case REQUEST_ACTION_SWITCH_MUSIC:
                buffer.append("切换音乐");
                break;
            case REQUEST_ACTION_SWITCH_VOLUME:
                buffer.append("增加/减少声音");
                break;
            case REQUEST_ACTION_ALARM_REPLAY:
                buffer.append("闹钟启动");
                break;
            case REQUEST_ACTION_PUSH_STEPS:
                buffer.append("上传步数");
                break;
            case REQUEST_ACTION_GET_SN:
                buffer.append("获取sn码");
                break;

            // Any constant not listed above lands here and gets the firmware-initiated upload
            // label instead of an error, and so does any constant added to Action later.
            default:
                buffer.append("固件主动上传协议");
                break;
        }
        // For a non-null action the result is never empty, because each path appends exactly one
        // non-empty label.
        return buffer.toString();
    }


}
