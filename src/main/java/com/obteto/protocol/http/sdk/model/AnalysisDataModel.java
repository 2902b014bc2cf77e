package com.obteto.protocol.http.sdk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Upload body of the analysis endpoints: {"userId": .., "data": [records]}.
 */
public class AnalysisDataModel<T> {
    private long userId;
    private List<T> data = new ArrayList<>();

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public List<T> getData() {
        return data;
    }
}
