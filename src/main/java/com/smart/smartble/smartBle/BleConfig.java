package com.smart.smartble.smartBle;

import java.util.UUID;

/**
 * Link settings: the band's GATT service and the debug log switch.
 */
public class BleConfig {

    /** Writes every frame to the log files under FileHelper.mPath. */
    public static boolean isSaveLog = false;

    public static final UUID SERVICE = UUID.fromString("0000fee7-0000-1000-8000-00805f9b34fb");
    public static final UUID WRITE = UUID.fromString("0000fec7-0000-1000-8000-00805f9b34fb");
    public static final UUID NOTIFY = UUID.fromString("0000fec8-0000-1000-8000-00805f9b34fb");
    public static final UUID CLIENT_CONFIG = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");

    /** How long a scan runs, and how long a request waits for its reply. */
    public static final long SCAN_TIME = 10 * 1000L;
    public static final long REPLY_TIME = 5 * 1000L;
    /** Delay before reconnecting a remembered band after the link dropped. */
    public static final long RECONNECT_TIME = 5 * 1000L;
}
