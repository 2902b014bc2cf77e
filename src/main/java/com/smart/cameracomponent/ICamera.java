package com.smart.cameracomponent;

/**
 * The band's shutter key was pressed.
 */
public interface ICamera {
    void takePhone();
}
