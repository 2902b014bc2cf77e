package com.obteto.core.component.protocol.http.model;

/**
 * A heart-rate analysis record, sent as one element of the upload's "data" list.
 */
public class HeartRateAnalysisModel {
}
