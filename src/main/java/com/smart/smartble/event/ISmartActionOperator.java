package com.smart.smartble.event;

import java.util.Queue;

/**
 * Classifies raw byte messages from a device, named by its mac or identifier, and turns them into
 * SmartAction objects. Acknowledgements are checked against a queue of actions.
 */
public interface ISmartActionOperator {

    /**
     * judge the message is normal
     */
    boolean isNormalAck(byte[] message);

    /**
     * judge the instruction is the same
     *
     * @return if same return true else return false
     */
    boolean isSameInstruction(Queue<SmartAction> actions, byte[] message);

    /**
     * create normal replay smart action
     */
    SmartAction createNormalReplaySmartAction(
            Queue<SmartAction> actions, byte[] message);

    /**
     * judge the message is user data message
     */
    boolean isUserData(byte[] message, String mac);

    /**
     * judge the message is OTA message
     */
    boolean isOTAData(byte[] message, String mac);

    /**
     * create new smart action
     */
    SmartAction createSmartAction(byte[] message, String identifier);

    SmartAction reBuildSmartAction(SmartAction oldAction);

}
