/*
 * Keeps an in-memory list of request/reply records for logging. createNewCommandJson adds a record
 * for each sent request, keyed by the flow number from byte 4. replayCommandJson handles
 * band-initiated actions by adding a separate record with flow 256. For other replies it finds the
 * newest record with the same flow and fills in the received bytes, time and description. After a
 * matched reply, once more than 50 records are held, a copy goes to FileHelper and the list is
 * emptied.
 */
package com.smart.smartble.rsult;

import com.smart.smartble.event.Action;
import com.smart.smartble.event.SmartAction;
import com.smart.smartble.file.FileHelper;
import com.smart.smartble.utils.ByteHelper;
import com.smart.smartble.utils.TimeHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;

public class JsonMessage {

    /**
     * Ordered oldest to newest; dealReplayCommand relies on that to match the latest request
     * first.
     */
    private List<BLECommandMode> mJsonCommand = new ArrayList<>();
    private JSONArray mJSONArray = new JSONArray();

    private FileHelper mFileHelper;

    /**
     * create an instance for request instruction
     *
     * @param action
     */
    public void createNewCommandJson(SmartAction action) {
        // NONE actions are never recorded, either as requests or as replies.
        if (action == null || Action.NONE == action.getAction()) {
            return;
        }

        byte[] currentMessage = action.getBytes();
        // At least five bytes are needed because byte 4 carries the flow number; shorter frames
        // are dropped without a record.
        if (currentMessage != null && currentMessage.length >= 5) {
            // flow control
            BLECommandMode jsonCommandMode = new BLECommandMode();
            // Matching replies use the same calculateHigh conversion, so a request and its reply
            // compare equal when byte 4 agrees.
            jsonCommandMode.setFlowCtl(ByteHelper.calculateHigh(currentMessage[4]));
            jsonCommandMode.setSenData(currentMessage);
            jsonCommandMode.setSendDate(TimeHelper.getDateString(new Date(),
                    "yyyy-MM-dd HH:mm:ss.SSS"));
            mJsonCommand.add(jsonCommandMode);
        }
    }

    /**
     * create an instance for replay instruction
     *
     * @param action
     */
    private void createNewReplayCommandJson(SmartAction action, int flow) {
        if (action == null || Action.NONE == action.getAction()) {
            return;
        }

        byte[] currentMessage = action.getBytes();
        if (currentMessage != null && currentMessage.length >= 5) {
            // flow control
            BLECommandMode jsonCommandMode = new BLECommandMode();
            jsonCommandMode.setFlowCtl(flow);
            jsonCommandMode.setReceivedData(currentMessage);
            jsonCommandMode.setCommandDescription(MessageImp.buildMsg(action.getAction()));
            jsonCommandMode.setReceivedDate(TimeHelper.getDateString(new Date(),
                    "yyyy-MM-dd HH:mm:ss.SSS"));
            mJsonCommand.add(jsonCommandMode);
        }
    }

    /**
     * replay command
     *
     * @param action
     */
    public void replayCommandJson(SmartAction action) {
        if (action != null) {
            byte[] currentMessage = action.getBytes();
            if (currentMessage != null && currentMessage.length >= 5) {

                // These actions start on the band and have no request waiting in the list, so they
                // get a record of their own instead of being matched.
                if (checkSpecialReplay(action)) {
                    // 如果是回复 直接添加到 返回指令的队列中
                    createNewReplayCommandJson(action, 256);
                } else {
                    dealReplayCommand(action);
                }
            }
        }
    }

    /**
     * deal replay command
     *
     * @param action
     */
    private void dealReplayCommand(SmartAction action) {
        byte[] currentMessage = action.getBytes();
        // Scans from the newest entry back and stops at the first match. Only the newest entry with
        // the same flow number receives this reply. The length of at least
        // five bytes was already checked by replayCommandJson.
        for (int i = mJsonCommand.size() - 1; i >= 0; i--) {
            BLECommandMode command = mJsonCommand.get(i);
            if (command.getFlowCtl() == ByteHelper.calculateHigh(currentMessage[4])) {
                command.setReceivedData(currentMessage);
                command.setReceivedDate(TimeHelper.getDateString(new Date(),
                        "yyyy-MM-dd HH:mm:ss.SSS"));
                command.setCommandDescription(MessageImp.buildMsg(action.getAction()));//添加回复
                break;
            }
        }

        // The size is checked only after a matched reply, never in createNewCommandJson or for
        // special replies. The list can therefore grow past 50 until such a reply arrives. For
        // example, with 51 records held, all 51 are written and the list starts empty.
        if (mJsonCommand.size() > 50) {
            // A copy is handed over because the write runs later on another thread, while
            // mJsonCommand is cleared on the next line.
            List<BLECommandMode> arrays = new ArrayList<>();
            arrays.addAll(mJsonCommand);
            getFileHelper().writeLog(arrays, "JSONLOG");
            mJsonCommand.clear();
        }
    }

    /**
     * check if is special replay action
     *
     * @param action
     * @return
     */
    private boolean checkSpecialReplay(SmartAction action) {
        Action currentAction = action.getAction();
        // This set differs from SmartActionOperator's event set. Alarm replies, pushed steps and
        // notify-electricity frames are not listed here, so they go through flow matching.
        return currentAction == Action.REQUEST_ACTION_SWITCH_MUSIC
                || currentAction == Action.REQUEST_ACTION_SWITCH_VOLUME
                || currentAction == Action.REQUEST_ACTION_TAKE_PHOTON
                || currentAction == Action.REQUEST_ACTION_FIND_PHONE
                || currentAction == Action.REQUEST_ACTION_PHONE_EVENT
                || currentAction == Action.REQUEST_ACTION_PAUSE_MUSIC
                || currentAction == Action.REQUEST_ACTION_REPLAY_DATA
                || currentAction == Action.REQUEST_ACTION_ASK_FILE_DATA
                || currentAction == Action.REQUEST_ACTION_SET_OTA_END;
    }

    /**
     * initialize file helper
     *
     * @return
     */
    private FileHelper getFileHelper() {
        // Created on first flush only.
        if (mFileHelper == null) {
            mFileHelper = new FileHelper();
        }
        return mFileHelper;
    }
}
