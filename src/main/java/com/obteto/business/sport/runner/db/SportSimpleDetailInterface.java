package com.obteto.business.sport.runner.db;

import com.obteto.business.component.entity.sport.SportSimpleDetail;

import java.util.List;

/**
 * The query every sport table answers: start and end times of a user's records in a time range.
 */
public interface SportSimpleDetailInterface {
    List<SportSimpleDetail> querySimpleDetails(long userId, long startTime, long endTime);
}
