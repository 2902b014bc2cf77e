package com.obteto.protocol.ble.ota.c007;

/**
 * The image being sent and the chunk to send next.
 */
public class FileDataTemp {
    public OTAFileMessage message;
    public int index;
}
