package com.obteto.model.cache;

import android.content.Context;

import com.obteto.core.component.model.cache.CacheModelComponentService;
import com.obteto.model.base.AnalysisCacheDao;
import com.obteto.model.base.BaseModelDb;

/**
 * Keeps analysis results per band and analysis type, so a screen can show the last result without
 * analysing again.
 */
public class CacheModelComponent implements CacheModelComponentService {

    private Context mContext;

    @Override
    public void onInstall(Context context) {
        mContext = context;
    }

    @Override
    public void allInstall(Context context) {
    }

    @Override
    public void onUninstall(Context context) {
    }

    @Override
    public String getVersion() {
        return VERSION_NAME;
    }

    private AnalysisCacheDao getDao() {
        return BaseModelDb.getInstance(mContext).analysisCacheDao();
    }

    @Override
    public void saveAnalysisData(String sn, String model, int type) {
        AnalysisCacheEntity entity = new AnalysisCacheEntity();
        entity.sn = sn;
        entity.type = type;
        entity.data = model;
        entity.time = System.currentTimeMillis();
        getDao().save(entity);
    }

    /**
     * The newest result saved between startTime and endTime (ms), or null.
     */
    @Override
    public String reqAnalysisCache(String sn, long startTime, long endTime, int type) {
        AnalysisCacheEntity entity = getDao().reqLatest(sn, startTime, endTime, type);
        return entity == null ? null : entity.data;
    }
}
