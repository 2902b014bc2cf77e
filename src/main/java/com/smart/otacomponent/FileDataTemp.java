/*
 * Plain holder that bundles an OTA file data packet with its id, index and flow.
 */
package com.smart.otacomponent;

/**
 * ota文件数据缓存使用
 */
public class FileDataTemp {

    int flow;

    /**
     * 升级id
     */
    int id;

    /**
     * 数据分包对象的索引
     */
    int index;

    /**
     * 数据分包对象
     */
    OTAFileMessage message;
}
