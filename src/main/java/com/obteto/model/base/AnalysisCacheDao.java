package com.obteto.model.base;

import com.obteto.model.cache.AnalysisCacheEntity;

public interface AnalysisCacheDao {
    void save(AnalysisCacheEntity entity);

    AnalysisCacheEntity reqLatest(String sn, long startTime, long endTime, int type);
}
