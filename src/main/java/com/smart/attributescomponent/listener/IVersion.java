package com.smart.attributescomponent.listener;

/**
 * Firmware version of the band (main.min.child).
 */
public interface IVersion {
    void version(int mainVersion, int minVersion, int childVersion);
}
