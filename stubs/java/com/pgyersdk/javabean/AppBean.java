// Stand-in for the Pgyer SDK's AppBean (com.pgyersdk.javabean): a published app version.
package com.pgyersdk.javabean;

public class AppBean {
    private final String versionName;
    private final String releaseNote;
    private final String downloadURL;

    public AppBean(String versionName, String releaseNote, String downloadURL) {
        this.versionName = versionName;
        this.releaseNote = releaseNote;
        this.downloadURL = downloadURL;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public String getDownloadURL() {
        return downloadURL;
    }
}
