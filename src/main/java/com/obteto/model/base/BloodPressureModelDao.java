/*
 * Declares the storage calls for blood pressure rows: saves of one row or a list, range reads by
 * sample or update time, the newest update time, and moving rows between user ids.
 */
package com.obteto.model.base;

import com.obteto.core.component.model.blood.pressure.BloodPressureEntity;

import java.util.List;

public interface BloodPressureModelDao {
    void save(List<BloodPressureEntity> list);

    void save(BloodPressureEntity model);

    List<BloodPressureEntity> reqList(long startTime, long endTime, long userId);

    List<BloodPressureEntity> reqListByUpdateTime(long startTime, long endTime, long userId);

    long reqLastUpdateTime(long userId);

    int moveData(long oldUserId, long newUserId);
}
