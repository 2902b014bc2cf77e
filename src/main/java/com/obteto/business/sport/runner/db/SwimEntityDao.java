/*
 * Contract for the swim-record access object that RunDB_Impl builds on first call to
 * getSwimEntityDao; like RunEntityDao, it takes its per-user time-range summary query from
 * SportSimpleDetailInterface.
 */
package com.obteto.business.sport.runner.db;

import com.obteto.business.component.entity.sport.SportSimpleDetail;
import com.obteto.business.component.entity.sport.SwimEntity;

import java.util.List;

public interface SwimEntityDao extends SportSimpleDetailInterface {

    long saveSwim(SwimEntity swimEntity);

    int deleteSwim(SwimEntity swimEntity);

    int deleteSwimAll();

    SwimEntity querySwimById(long key);

    List<SwimEntity> listAllSwimHistory();

    List<SwimEntity> listAllSwimNoUpload();

    @Override
    List<SportSimpleDetail> querySimpleDetails(long userId, long startTime, long endTime);

    void updateSwimState(SwimEntity swimEntity);

}
