/*
 * Holds the twenty uploaded fields of a usage record as private fields with one getter and one
 * setter each, with no checks or logic. UploadDataBean extends it so Room stores these fields as
 * upload_data columns; StatisticsDataDao_Impl reads them through the getters when binding
 * statements and fills them through the setters when reading rows. A field added here needs
 * matching changes in that DAO and in the table schema.
 */
package com.obteto.business.statistics.model;

/**
 * A usage record as it is uploaded (without the local id and save time).
 */
public class UploadDataBean2 {
    /**
     * String fields map to nullable TEXT columns and stay null until set; the DAO stores null as
     * SQL NULL.
     */
    private String appVersion;
    private String equipmentModel;
    /**
     * Primitive fields map to NOT NULL INTEGER columns and are 0 when never set, so an unset value
     * is stored as 0, not as NULL.
     */
    private int equipmentType;
    private String firmwareId;
    private String firmwareVersion;
    private String imei;
    /**
     * Coordinates are kept as text, like the default position strings in Option, and go into TEXT
     * columns without parsing.
     */
    private String latitude;
    private long loginTime;
    private String longitude;
    private String phoneLanguage;
    private String phoneModel;
    private String phoneType;
    private String phoneVersion;
    private long placeId;
    private String projectId;
    private String sn;
    private int startUpNum;
    private long userId;
    private long userTime;
    private String userType;

    /**
     * Getters and setters pass values through unchanged; the DAO calls each one by name, so
     * renaming one means renaming its use in StatisticsDataDao_Impl.
     */
    public String getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public String getEquipmentModel() {
        return equipmentModel;
    }

    public void setEquipmentModel(String equipmentModel) {
        this.equipmentModel = equipmentModel;
    }

    public int getEquipmentType() {
        return equipmentType;
    }

    public void setEquipmentType(int equipmentType) {
        this.equipmentType = equipmentType;
    }

    public String getFirmwareId() {
        return firmwareId;
    }

    public void setFirmwareId(String firmwareId) {
        this.firmwareId = firmwareId;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public long getLoginTime() {
        return loginTime;
    }

    public void setLoginTime(long loginTime) {
        this.loginTime = loginTime;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getPhoneLanguage() {
        return phoneLanguage;
    }

    public void setPhoneLanguage(String phoneLanguage) {
        this.phoneLanguage = phoneLanguage;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public String getPhoneType() {
        return phoneType;
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getPhoneVersion() {
        return phoneVersion;
    }

    public void setPhoneVersion(String phoneVersion) {
        this.phoneVersion = phoneVersion;
    }

    public long getPlaceId() {
        return placeId;
    }

    public void setPlaceId(long placeId) {
        this.placeId = placeId;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public int getStartUpNum() {
        return startUpNum;
    }

    public void setStartUpNum(int startUpNum) {
        this.startUpNum = startUpNum;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getUserTime() {
        return userTime;
    }

    public void setUserTime(long userTime) {
        this.userTime = userTime;
    }

    public String getUserType() {
        return userType;
    }

    public void setUserType(String userType) {
        this.userType = userType;
    }
}
