package com.obteto.model.base;

import android.arch.persistence.room.Room;
import android.arch.persistence.room.RoomDatabase;
import android.content.Context;

import com.obteto.model.base.step.StepModelDao;
import com.obteto.model.base.step.StepModelProcessedDao;

/**
 * Room database of the band's model data (steps, motion size, heart rate, blood pressure), the
 * month tags of downloaded server data and the analysis cache.
 */
public abstract class BaseModelDb extends RoomDatabase {
    private static volatile BaseModelDb sInstance;
    private static final String DB_NAME = "PMPD_MODEL_DATA";

    public abstract StepModelDao stepModelDao();

    public abstract StepModelProcessedDao stepModelProcessedDao();

    public abstract MotionSizeModelDao motionSizeModelDao();

    public abstract HeartRateModelDao heartRateModelDao();

    public abstract BloodPressureModelDao bloodPressureModelDao();

    public abstract MonthTagDao monthTagDao();

    public abstract AnalysisCacheDao analysisCacheDao();

    public static BaseModelDb getInstance(Context context) {
        if (sInstance == null) {
            synchronized (BaseModelDb.class) {
                if (sInstance == null) {
                    sInstance = Room.databaseBuilder(context.getApplicationContext(),
                            BaseModelDb.class, DB_NAME).allowMainThreadQueries().build();
                }
            }
        }
        return sInstance;
    }
}
