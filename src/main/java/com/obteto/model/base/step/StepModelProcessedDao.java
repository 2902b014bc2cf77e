/*
 * Contract for the processed-step store: batch and single saves, a lookup by exact time and user,
 * a time-range read and a bulk change of owner.
 */
package com.obteto.model.base.step;

import com.obteto.core.component.model.step.StepEntityProcessed;

import java.util.List;

/**
 * Merged step rows, one per time and user.
 */
public interface StepModelProcessedDao {
    void save(List<StepEntityProcessed> list);

    void save(StepEntityProcessed model);

    StepEntityProcessed queryEquallyIndexEntity(long time, long userId);

    List<StepEntityProcessed> queryStepEntity(long startTime, long endTime, long userId);

    int moveData(long oldUserId, long newUserId);
}
