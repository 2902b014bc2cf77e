package com.obteto.core.component.protocol.http.model;

/**
 * A sleep analysis record, sent as one element of the upload's "data" list.
 */
public class SleepAnalysisModel {
}
