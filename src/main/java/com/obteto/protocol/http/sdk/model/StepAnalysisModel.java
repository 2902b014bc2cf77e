/*
 * Write-only holder for one step record sent to the analysis endpoints: distance, step count, and
 * time split into effective, quick, slow and rest parts, stamped by infoTime. It has setters but
 * no getters, so its fields can only be read by reflection, as a JSON serializer does.
 */
package com.obteto.protocol.http.sdk.model;

public class StepAnalysisModel {
    private int distance;
    private int effectiveTime;
    private long infoTime;
    private int quickTime;
    private int restTime;
    private int slowTime;
    private int stepNum;

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public void setEffectiveTime(int effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public void setInfoTime(long infoTime) {
        this.infoTime = infoTime;
    }

    public void setQuickTime(int quickTime) {
        this.quickTime = quickTime;
    }

    public void setRestTime(int restTime) {
        this.restTime = restTime;
    }

    public void setSlowTime(int slowTime) {
        this.slowTime = slowTime;
    }

    public void setStepNum(int stepNum) {
        this.stepNum = stepNum;
    }
}
