package com.smart.attributescomponent.listener;

/**
 * Battery of the band: its level, its charging state with the level, and the band's low-battery
 * warning.
 */
public interface IPower {
    void electricity(int electricity);

    void batteryAndElectricity(int status, int electricity);

    void notifyElectricityLow(int status, int electricity);
}
