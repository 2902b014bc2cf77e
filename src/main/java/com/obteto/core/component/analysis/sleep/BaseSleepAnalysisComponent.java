package com.obteto.core.component.analysis.sleep;

/**
 * Base of the sleep analysis component.
 */
public abstract class BaseSleepAnalysisComponent implements SleepAnalysisComponentService {
}
