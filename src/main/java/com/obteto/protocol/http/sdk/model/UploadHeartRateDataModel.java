/*
 * Holds one sync upload, with syncType fixed by the constructor and the user id, app key, SDK
 * version, sync time and data payload set afterwards. toString turns only userId, the sync time
 * and data into a JSON-like object, and syncType picks the key name used for the sync time.
 */
package com.obteto.protocol.http.sdk.model;

public class UploadHeartRateDataModel {
    private int syncType;
    private long userId;
    private String appKey;
    private long heartRateSynTime;
    private String data;
    private String sdkVersion;

    @Override
    public String toString() {
        // syncType values 1, 2, 3 and 6 each pick a key name. For example, syncType 1 with userId
        // 5 gives {"userId":5, "walkSynTime":...}. Any other value leaves the key empty.
        String s = "";
        if (syncType == 3){
            s = "heartRateSynTime";
        }
        if (syncType == 1){
            s = "walkSynTime";
        }
        if (syncType == 2){
            s = "actionRateSynTime";
        }
        if (syncType == 6){
            s = "bloodPressureSynTime";
        }
        // data is appended without quotes, so the text parses as JSON only if data already holds a
        // JSON value such as an array. appKey and sdkVersion are never included.
        return "{" +
                "\"userId\":" + userId +
                ", \"" + s + "\":" + heartRateSynTime +
                ", \"data\":" + data +
                '}';
    }

    public UploadHeartRateDataModel(int syncType) {
        this.syncType = syncType;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getHeartRateSynTime() {
        return heartRateSynTime;
    }

    public void setHeartRateSynTime(long heartRateSynTime) {
        this.heartRateSynTime = heartRateSynTime;
    }

    public String getBody() {
        return data;
    }

    public void setBody(String data) {
        this.data = data;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getSdkVersion() {
        return sdkVersion;
    }

    public void setSdkVersion(String sdkVersion) {
        this.sdkVersion = sdkVersion;
    }
}
