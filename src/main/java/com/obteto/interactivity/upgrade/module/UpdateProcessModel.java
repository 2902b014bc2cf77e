package com.obteto.interactivity.upgrade.module;

/**
 * One step of a watch firmware update: status 105 downloading, 106/101 validating, 102 entering
 * upgrade mode, 103 writing to the watch, 104 done; process is the percentage of the step.
 */
public class UpdateProcessModel {
    private int status;
    private int process;

    public int getStatus() {
        return status;
    }

    public int getProcess() {
        return process;
    }

    @Override
    public String toString() {
        return "UpdateProcessModel{status=" + status + ", process=" + process + '}';
    }
}
