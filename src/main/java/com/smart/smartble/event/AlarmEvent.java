package com.smart.smartble.event;

/**
 * Source of an alert: a phone event or a message.
 */
public enum AlarmEvent {
    /**
     * phone alarm event
     */
    PHONE,

    /**
     * message alarm event
     */
    MESSAGE

}
