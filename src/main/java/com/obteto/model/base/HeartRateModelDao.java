/*
 * Declares how heart-rate rows are stored and read: saving one or many, reading by time range with
 * a user and source filter, reading by update time, the newest update time, and moving rows
 * between users.
 */
package com.obteto.model.base;

import com.obteto.core.component.model.heart.entity.HeartRateModel;

import java.util.List;

public interface HeartRateModelDao {
    void save(List<HeartRateModel> list);

    void save(HeartRateModel model);

    List<HeartRateModel> reqList(long startTime, long endTime, long userId, int source);

    HeartRateModel reqLatest(long startTime, long endTime, long userId, int source);

    List<HeartRateModel> reqListByUpdateTime(long startTime, long endTime, long userId);

    long reqLastUpdateTime(long userId);

    int moveData(long oldUserId, long newUserId);
}
