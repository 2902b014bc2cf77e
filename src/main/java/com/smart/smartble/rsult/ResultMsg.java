/*
 * A mutable holder for one exchange's action, frame bytes, code and message. It has no checks, and
 * each field stays null or 0 until its setter runs.
 */
package com.smart.smartble.rsult;

import com.smart.smartble.event.Action;

/**
 * Outcome of one exchange with the band, as MessageImp.buildResult words it.
 */
public class ResultMsg {
    private Action action;
    private byte[] bytes;
    private int code;
    private String message;

    public Action getAction() {
        return action;
    }

    public void setAction(Action action) {
        this.action = action;
    }

    public byte[] getBytes() {
        return bytes;
    }

    public void setBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
