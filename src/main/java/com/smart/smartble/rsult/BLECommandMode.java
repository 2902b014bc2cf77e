/*
 * One request/reply exchange as JsonMessage records it: a flow number, the bytes sent with their
 * time, the bytes received with their time, and a description of the reply. A record can hold only
 * a request, a request and its matched reply, or only a band-initiated reply. toString is what
 * FileHelper writes to the log file.
 */
package com.smart.smartble.rsult;

import com.smart.smartble.utils.ByteHelper;

import java.io.Serializable;

public class BLECommandMode implements Serializable {
    /**
     * For requests this is ByteHelper.calculateHigh of byte 4 of the frame. Replies are matched on
     * the same value. Band-initiated replies get 256 instead.
     */
    private int flowCtl;//流水号
    /**
     * The setter keeps the array reference it is given, so later changes to that array show up in
     * the record.
     */
    private byte[] senData;//发送的指令
    private String sendDate;//发送的日期
    private byte[] receivedData;//返回的指令
    private String receivedDate;//返回的时间
    private String commandDescription;//指令描述

    public int getFlowCtl() {
        return flowCtl;
    }

    public void setFlowCtl(int flowCtl) {
        this.flowCtl = flowCtl;
    }

    public byte[] getSenData() {
        return senData;
    }

    public void setSenData(byte[] senData) {
        this.senData = senData;
    }

    public String getSendDate() {
        return sendDate;
    }

    public void setSendDate(String sendDate) {
        this.sendDate = sendDate;
    }

    public byte[] getReceivedData() {
        return receivedData;
    }

    public void setReceivedData(byte[] receivedData) {
        this.receivedData = receivedData;
    }

    public String getReceivedDate() {
        return receivedDate;
    }

    public void setReceivedDate(String receivedDate) {
        this.receivedDate = receivedDate;
    }

    public String getCommandDescription() {
        return commandDescription;
    }

    public void setCommandDescription(String commandDescription) {
        this.commandDescription = commandDescription;
    }

    @Override
    public String toString() {
        // Each field starts on its own line, so one logged record spans several lines of the file.
        return "BLECommandMode{" +
                "\nflowCtl=" + flowCtl +
                "\n, senData=" + ByteHelper.toString(senData) +
                "\n, sendDate='" + sendDate + '\'' +
                "\n, receivedData=" + ByteHelper.toString(receivedData) +
                "\n, receivedDate='" + receivedDate + '\'' +
                "\n, commandDescription='" + commandDescription + '\'' +
                "\n}";
    }
}
