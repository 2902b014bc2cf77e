/*
 * Interface that declares packaged-data type codes and one call, reqPackageData, which returns the
 * requested package as a Single<String>. BleProtocolProxyService extends it and so inherits both
 * the codes and the call.
 */
package com.obteto.core.component.protocol.ble;

import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 主要是返回数据。
 */
@Component(value = "com.obteto.protocol.ble.BleProtocolComponent")
@Layer(value = "Protocol")
public interface BlePrivateComponentService {

    /**
     * The codes are not contiguous: 0x03 to 0x05 and 0x07 are not defined here.
     */
    public static final int STEP = 0x00;
    public static final int SLEEP = 0x01;
    public static final int HEART_RATE = 0x02;
    public static final int BLOOD_PRESSURE = 0x06;
    public static final int BODY_TEMPERATURE = 0x08;//体温
    public static final int ENVIRONMENT_TEMPERATURE = 0x09;//环境温度
    public static final int AIR_PRESSURE = 0x0A;//气压

    /**
     * Memberless annotation with SOURCE retention, so it is gone after compilation and restricts
     * nothing.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Type {
    }

    /**
     * 同步数据通用借口
     * 0：步行 1：睡眠 2：心率
     *
     * @param type 数据类型
     */
    Single<String> reqPackageData(int type);

}
