package com.obteto.core.component.model.step;

import com.obteto.core.component.ComponentService;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import java.util.List;

/**
 * 大屏软件接口实现
 */
@Component(value = "com.obteto.model.step.StepModelComponent")
@Layer(value = "Model")
public interface StepModelComponentService extends ComponentService {

    /**
     * Interface fields are compile-time constants that get inlined into callers, so changing this
     * value means rebuilding every module that reads it.
     */
    String VERSION_NAME = "1.0.0";


    /**
     * 增加步行步数信息
     */
    void insertStepData(List<StepEntity> list);

    /**
     * 根据时间同步本地数据库步数
     * @param start 起始时间戳
     * @param end 结束时间戳
     * @return 本地数据库步行数据
     */
    List<StepEntity> reqLocalStepList(long start, long end);


    /**
     * 根据时间获取服务器步数并且保存
     *
     * @param start 起始时间戳
     * @param end 结束时间戳
     * @return 服务器更新到本地的数据库
     * @throws Exception 异常
     */
    List<? extends StepEntity> reqStepList(long start, long end) throws Exception;


    /**
     * 更新userID
     */
    long changeDataUserId(long oldUserId, long newUserId);


    /**
     * 获取当前服务器是否有更新
     */
    long reqLocalLastUpdateTime();

    /**
     * 重置MODEL模块定时器
     */
    void resetModelTimer();

    /**
     * 自定义 时间段 获取总步数
     */
    int getSumStepByTime(long startTime, long endTime);

    /**
     * 自定义 时间段 获取总步数
     */
    int getSumStepByTime(long userId, long startTime, long endTime);
}
