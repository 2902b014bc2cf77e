package com.smart.smartble.smartBle;

/**
 * State of the link to the band.
 */
public interface IBleStatus {

    enum Status {
        CONNECTING,
        CONNECTED,
        DISCOVERED,
        DISCONNECTED
    }

    void onBleStatus(Status status);
}
