package com.smart.dataComponent.listener;

import com.smart.dataComponent.DataStyle;
import com.smart.dataComponent.WatchBean;

import java.util.List;

/**
 * Callbacks for a data request. style tells which kind of data each call concerns.
 */
public interface IRequestData {

    /**
     * 开始请求
     *
     * @param style
     */
    void startRequest(DataStyle style);

    /**
     * 数据请求完成
     *
     * @param style 当前的类型
     */
    void requestComplete(DataStyle style, List<WatchBean> watchBeanList);

    /**
     * @param current 当前的数据
     * @param max     数据的最大值
     */
    void requestProgress(int current, int max);

    /**
     * 结束的方法
     */
    void deleteComplete(DataStyle style);

    /**
     * Reports a failure with a numeric code and a name.
     */
    void requestError(int code, String name);
}
