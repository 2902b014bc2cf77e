package com.obteto.model.step.model;

import com.obteto.core.component.model.step.StepEntity;

import java.util.List;

/**
 * One day of step rows as the SDK server's walk metadata takes them.
 */
public class StepUploadModel {
    private long time;
    private List<StepEntity> walkMetadataList;

    public void setTime(long time) {
        this.time = time;
    }

    public void setWalkMetadataList(List<StepEntity> walkMetadataList) {
        this.walkMetadataList = walkMetadataList;
    }
}
