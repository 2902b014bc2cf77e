package com.obteto.core.component.analysis.step;

/**
 * Base of the step analysis component.
 */
public abstract class BaseStepAnalysisComponent implements StepAnalysisComponentService {
}
