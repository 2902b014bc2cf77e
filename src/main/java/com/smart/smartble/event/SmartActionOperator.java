package com.smart.smartble.event;

import com.smart.smartble.client.actionFactory.SmartFactory;

import java.util.EnumSet;
import java.util.Iterator;
import java.util.Queue;
import java.util.Set;

/**
 * Sorts the band's frames: acknowledgements and replies are matched to the waiting request by
 * instruction and flow number; events the band starts on its own (keys, find phone, pushed steps,
 * alarms, low battery) are user data that the phone acknowledges; OTA requests of the band are
 * answered with file data instead.
 */
public class SmartActionOperator implements ISmartActionOperator {

    private static final Set<Action> EVENTS = EnumSet.of(Action.REQUEST_ACTION_TAKE_PHOTON,
            Action.REQUEST_ACTION_FIND_PHONE, Action.REQUEST_ACTION_PHONE_EVENT, Action.REQUEST_ACTION_PAUSE_MUSIC,
            Action.REQUEST_ACTION_SWITCH_MUSIC, Action.REQUEST_ACTION_SWITCH_VOLUME, Action.REQUEST_ACTION_ALARM_REPLAY,
            Action.REQUEST_ACTION_PUSH_STEPS, Action.REQUEST_ACTION_GET_NOTIFY_ELECTRICITY,
            Action.REQUEST_ACTION_REPLAY_DATA);
    private static final Set<Action> OTA = EnumSet.of(Action.REQUEST_ACTION_ASK_FILE_DATA,
            Action.REQUEST_ACTION_SET_OTA_END, Action.REQUEST_ACTION_ASK_MCU_FILE_STATUS);

    static Action actionOf(byte[] message) {
        int instruction = message[2] & 0xFF;
        Action[] actions = Action.values();
        return instruction < actions.length ? actions[instruction] : Action.NONE;
    }

    @Override
    public boolean isNormalAck(byte[] message) {
        return actionOf(message) == Action.REQUEST_ACTION_NORMAL_ACK;
    }

    @Override
    public boolean isSameInstruction(Queue<SmartAction> actions, byte[] message) {
        for (SmartAction action : actions) {
            byte[] sent = action.getBytes();
            if (sent[2] == message[2] && sent[4] == message[4]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Takes the request of the acknowledgement's flow from the queue; the reply carries that
     * request's instruction (NORMAL_ACK when none waits for it).
     */
    @Override
    public SmartAction createNormalReplaySmartAction(Queue<SmartAction> actions, byte[] message) {
        Iterator<SmartAction> iterator = actions.iterator();
        while (iterator.hasNext()) {
            SmartAction action = iterator.next();
            if (action.getBytes()[4] == message[4]) {
                iterator.remove();
                return new SmartAction(action.getAction(), message);
            }
        }
        return new SmartAction(Action.REQUEST_ACTION_NORMAL_ACK, message);
    }

    @Override
    public boolean isUserData(byte[] message, String mac) {
        return message[1] == SmartFactory.DIRECTION_BAND && EVENTS.contains(actionOf(message));
    }

    @Override
    public boolean isOTAData(byte[] message, String mac) {
        return message[1] == SmartFactory.DIRECTION_BAND && OTA.contains(actionOf(message));
    }

    @Override
    public SmartAction createSmartAction(byte[] message, String identifier) {
        return new SmartAction(actionOf(message), message);
    }

    /**
     * The same request, sent once more (the flow number stays so that a late reply still matches).
     */
    @Override
    public SmartAction reBuildSmartAction(SmartAction oldAction) {
        SmartAction action = new SmartAction(oldAction.getAction(), oldAction.getBytes().clone());
        action.setRetry(oldAction.getRetry() + 1);
        return action;
    }
}
