package com.obteto.model.cache;

/**
 * One cached analysis result of a band (sn) and analysis type, stamped with the save time in ms.
 */
public class AnalysisCacheEntity {
    public long id;
    public String sn;
    public int type;
    public long time;
    public String data;
}
