package com.obteto.core.component.protocol.ble.model;

/**
 * One step of a firmware update: status code, percentage and a message.
 */
public class UpdateProcessModel {

    private int status;
    private int process;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getProcess() {
        return process;
    }

    public void setProcess(int process) {
        this.process = process;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
