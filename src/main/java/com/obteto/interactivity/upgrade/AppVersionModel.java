/*
 * Carries an update offer between Android components as a Parcelable. writeToParcel writes the
 * fields to a Parcel, and the Parcel constructor, which CREATOR calls, reads them back in the same
 * order. The getters and setters give plain access to each value.
 */
package com.obteto.interactivity.upgrade;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A new app or watch firmware version offered by the update server: its version, download address
 * and release notes.
 */
public class AppVersionModel implements Parcelable {
    private String newVersion;
    private String url;
    private String description;
    private String descriptionEnglish;
    private int jumpTiming;

    public AppVersionModel() {
    }

    /**
     * The reads must match writeToParcel field for field: four strings, then one int. A new field
     * has to go in the same position in both methods, or the values after it are read from the
     * wrong slot.
     */
    protected AppVersionModel(Parcel in) {
        newVersion = in.readString();
        url = in.readString();
        description = in.readString();
        descriptionEnglish = in.readString();
        jumpTiming = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(newVersion);
        dest.writeString(url);
        dest.writeString(description);
        dest.writeString(descriptionEnglish);
        dest.writeInt(jumpTiming);
    }

    @Override
    public int describeContents() {
        // 0 means that no file descriptors are written into the parcel.
        return 0;
    }

    /**
     * Android finds this object by the name CREATOR when it unparcels the class. newArray returns
     * an array of the given size filled with nulls.
     */
    public static final Creator<AppVersionModel> CREATOR = new Creator<AppVersionModel>() {
        @Override
        public AppVersionModel createFromParcel(Parcel in) {
            return new AppVersionModel(in);
        }

        @Override
        public AppVersionModel[] newArray(int size) {
            return new AppVersionModel[size];
        }
    };

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescriptionEnglish() {
        return descriptionEnglish;
    }

    public void setDescriptionEnglish(String descriptionEnglish) {
        this.descriptionEnglish = descriptionEnglish;
    }

    public int getJumpTiming() {
        return jumpTiming;
    }

    public void setJumpTiming(int jumpTiming) {
        this.jumpTiming = jumpTiming;
    }
}
