/*
 * Heart rate model component contract, marked for the Model layer. It saves one or many readings
 * and moves data between users. Queries take a time range, a user id and a source, as a direct
 * list, an RxJava Single or the latest reading. A local query takes only a time range.
 */
package com.obteto.core.component.model.heart;

import android.support.annotation.IntDef;

import com.obteto.core.component.ComponentService;
import com.obteto.core.component.model.heart.entity.HeartRateModel;
import com.obteto.processor.lib.Component;
import com.obteto.processor.lib.Layer;

import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Layer("Model")
@Component("com.obteto.model.heart.HeartRateModelComponent")
public interface HeartRateModelComponentService extends ComponentService {
    int PHONE = 1;
    int WATCH = 2;

    String VERSION_NAME = "1.0.0";

    /**
     * Lint limits parameters annotated with this to PHONE (1) or WATCH (2). Source retention means
     * nothing enforces this at run time.
     */
    @IntDef({PHONE, WATCH})
    @Retention(RetentionPolicy.SOURCE)
    @interface heartRateDateSource {

    }

    HeartRateModel reqLatestHeartRate(long start, long end, long userId, @heartRateDateSource int source);

    void save(HeartRateModel heartRateModel);

    void save(List<HeartRateModel> heartRateModelList);

    /**
     * Declared to throw Exception. The Single variant below reports failure through onError
     * instead.
     */
    List<? extends HeartRateModel> reqHeartRateList(long start, long end, long userId, @heartRateDateSource int source) throws Exception;

    Single<List<? extends HeartRateModel>> reqHeartRateByCondition(long start, long end, long userId, @heartRateDateSource int source);

    List<HeartRateModel> reqLocalList(long start, long end);

    long moveData(long oldUserId, long newUserId);

    /**
     * Lets callers reset the component's repeating model timer.
     */
    void resetModelTimer();

}
