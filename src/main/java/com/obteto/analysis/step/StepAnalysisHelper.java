/*
 * Produces one day's step analysis as JSON. On subscription, reqAnalysisData loads the step rows
 * from midnight to 23:59:59 of the date's day. It passes them, with height, weight and the band's
 * live count, to a StepDataComponent. The component's callback settles the Single: success emits
 * the SportModel serialized with Gson, and failure emits an error carrying the message.
 */
package com.obteto.analysis.step;

import com.google.gson.Gson;
import com.obteto.analysis.step.model.SportModel;
import com.obteto.analysis.step.utils.SportTimeUtils;
import com.obteto.core.KernelHelper;
import com.obteto.core.component.model.step.StepEntity;
import com.obteto.core.component.model.step.StepModelComponentService;

import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;

import java.util.Date;
import java.util.List;

/**
 * One day's step analysis from the stored step slots.
 */
public class StepAnalysisHelper {

    /**
     * Emits the day's SportModel as JSON; stepFromDevice is the band's live count of today.
     */
    public Single<String> reqAnalysisData(final Date date, final Double height, final Double weight, final int stepFromDevice) {
        return Single.create(new SingleOnSubscribe<String>() {
            @Override
            public void subscribe(final SingleEmitter<String> emitter) throws Exception {
                // Both bounds are in seconds. The query runs synchronously inside subscribe.
                List<? extends StepEntity> list = KernelHelper.getInstance().getService(StepModelComponentService.class)
                        .reqStepList(SportTimeUtils.getStepFromTime(date), SportTimeUtils.getStepToTime(date));
                StepDataComponent stepDataComponent = new StepDataComponent();
                // The observer is attached before calData so the result reaches this emitter.
                stepDataComponent.setSportResultObserve(new SportResultObserve() {
                    @Override
                    public void onSuccess(SportModel sportModel) {
                        // Nothing is emitted if the subscriber has already disposed.
                        if (!emitter.isDisposed()) {
                            emitter.onSuccess(new Gson().toJson(sportModel));
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (!emitter.isDisposed()) {
                            // The failure message is wrapped in a plain Throwable.
                            emitter.onError(new Throwable(msg));
                        }
                    }
                });
                stepDataComponent.calData(list, height, weight, date, stepFromDevice);
            }
        });
    }
}
