/*
 * Blood pressure model component contract. The annotations mark it for the Model layer and bind it
 * by name to its implementing class. Callers can request a package asynchronously, save entities
 * or raw readings, and query records by time range. They can also move records from one user id to
 * another.
 */
package com.obteto.core.component.model.blood.pressure;

import com.obteto.core.component.ComponentService;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

import java.util.List;

@Layer("Model")
@Component("com.obteto.model.blood.pressure.BloodPressureModelComponent")
public interface BloodPressureModelComponentService extends ComponentService {
    String VERSION_NAME = "1.0.0";

    Single<String> reqBloodPressurePackage();

    void save(BloodPressureEntity bloodPressureEntity);

    void save(List<BloodPressureEntity> bloodPressureEntityList);

    /**
     * Saves a reading given as separate values instead of a ready-built entity.
     */
    void save(int systolicPressure, int diastolicPressure, long time, int dataSource);

    /**
     * Unlike the local variant, this is declared to throw Exception, so callers must handle
     * failure.
     */
    List<? extends BloodPressureEntity> reqBloodPressureList(long start, long end) throws Exception;

    List<BloodPressureEntity> reqLocalBloodPressureList(long start, long end);

    long moveData(long oldUserId, long newUserId);

}
