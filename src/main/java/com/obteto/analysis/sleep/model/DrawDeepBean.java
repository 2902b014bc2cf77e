package com.obteto.analysis.sleep.model;

/**
 * Drawing state a chart keeps on a deep-sleep segment.
 */
public class DrawDeepBean {
}
