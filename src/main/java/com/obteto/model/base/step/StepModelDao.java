package com.obteto.model.base.step;

import com.obteto.core.component.model.step.StepEntity;

import java.util.List;

/**
 * Raw step rows as they came from the band or the server. The sum reads the merged table, so a
 * slot held by both a band and a server row counts once.
 */
public interface StepModelDao {
    void save(List<StepEntity> modelList);

    List<StepEntity> reqStepList(long startTime, long endTime, long userId);

    List<StepEntity> reqStepListByUpdateTime(long startTime, long endTime, long userId);

    int reqSumStepByTime(long userId, long startTime, long endTime);

    long reqLastUpdateTime(long userId);

    int moveData(long oldUserId, long newUserId);
}
