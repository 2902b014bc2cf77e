/*
 * Motion size model component contract, marked for the Model layer. Records can be queried by
 * measurement time, with a separate local variant, or by update-time range. The latest local
 * update time can serve as the start of such a range. It also inserts records, moves them to
 * another user id and resets its timer.
 */
package com.obteto.core.component.model.motion;

import com.obteto.core.component.ComponentService;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import java.util.List;

@Layer("Model")
@Component("com.obteto.model.motion.size.MotionSizeModelComponent")
public interface MotionSizeModelComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    /**
     * 请求运动量
     */
    List<? extends MotionSizeEntity> reqMotionSizeList(long start, long end) throws Exception;

    List<MotionSizeEntity> reqLocalMotionSizeList(long start, long end);


    /**
     * 请求正在使用用户本地运动量最新的更新时间
     */
    long reqLocalLastUpdateTime();

    /**
     * 请求本地运动量
     */
    List<MotionSizeEntity> reqLocalMotionSizeListByUpdateTime(long updateTimeStart, long updateTimeEnd);


    /**
     * 修改数据所在userid
     */
    long changeDataUserId(long oldUserId, long newUserId);

    /**
     * 存储运动量
     */
    void insertMotionData(List<MotionSizeEntity> entityList);

    /**
     * Lets callers reset the component's repeating model timer.
     */
    void resetModelTimer();
}
