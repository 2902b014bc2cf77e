/*
 * Declares the device-specific steps of an OTA upgrade. startPath begins from a file name. Every
 * other method handles a received SmartAction, given the SmartManager and the OTAComponent running
 * the upgrade. Each step is passed both objects explicitly rather than reading them from shared
 * state.
 */
package com.smart.otacomponent;

import com.smart.smartble.SmartManager;
import com.smart.smartble.event.SmartAction;

public interface IOTACompat {
    /**
     * 发出文件包信息
     */
    void startPath(SmartManager smartManager, String name, OTAComponent otaComponent);

    /**
     * 发送所有文件数据
     */
    void sendFileDataSuccessfully(SmartManager smartManager, OTAComponent otaComponent,SmartAction action);

    /**
     * 告知单片机开始ota
     */
    void startOTAReplay(SmartManager smartManager, OTAComponent otaComponent, SmartAction action);

    /**
     * 告知单片机某个文件发送完毕
     */
    void fileDataComplete(SmartManager smartManager, OTAComponent otaComponent, SmartAction action);

    /**
     * ble是否需要间隔发送包数据
     */
    void bleIntervalReplay(SmartManager smartManager, OTAComponent otaComponent, SmartAction action);

    /**
     * 是否需要发送数据包
     */
    void askFileDataReplay(SmartManager smartManager, OTAComponent otaComponent, SmartAction action);

    /**
     * 跟单片机询问升级包的大小
     */
    void askMcuFileReplay(SmartManager smartManager, OTAComponent otaComponent, SmartAction action);
}
