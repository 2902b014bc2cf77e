/*
 * Contract for the run-record access object that RunDB_Impl creates lazily in getRunEntityDao; its
 * summary query by user and time range comes from SportSimpleDetailInterface, which SwimEntityDao
 * also extends.
 */
package com.obteto.business.sport.runner.db;

import com.obteto.business.component.entity.sport.RunEntity;
import com.obteto.business.component.entity.sport.SportSimpleDetail;

import java.util.List;

public interface RunEntityDao extends SportSimpleDetailInterface {

    long saveRun(RunEntity runEntity);

    int deleteRun(RunEntity runEntity);

    int deleteAllRun();

    RunEntity queryRunById(long key);

    List<RunEntity> listAllRunHistory();

    List<RunEntity> listAllRunNoUpload();

    @Override
    List<SportSimpleDetail> querySimpleDetails(long userId, long startTime, long endTime);

    void updateRunState(RunEntity runEntity);

}
