package com.obteto.analysis.step;

import com.obteto.analysis.step.model.SportModel;

/**
 * Receives the result of a StepDataComponent calculation.
 */
public interface SportResultObserve {
    void onSuccess(SportModel sportModel);

    void onFailure(String msg);
}
