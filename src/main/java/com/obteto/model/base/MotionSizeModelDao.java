/*
 * Declares storage of motion-size rows per user: a batch save, reads by time or update-time range,
 * the newest update time, and moving rows to another user id.
 */
package com.obteto.model.base;

import com.obteto.core.component.model.motion.MotionSizeEntity;

import java.util.List;

public interface MotionSizeModelDao {
    void save(List<MotionSizeEntity> list);

    List<MotionSizeEntity> reqList(long startTime, long endTime, long userId);

    List<MotionSizeEntity> reqListByUpdateTime(long startTime, long endTime, long userId);

    long reqLastUpdateTime(long userId);

    int moveData(long oldUserId, long newUserId);
}
