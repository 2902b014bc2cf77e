/*
 * Holds the payload of HttpService.getVersion: the newest and minimum version with their codes, a
 * download url and descriptions in two languages. There are no setters, so Gson fills the private
 * fields by reflection.
 */
package pmpd.lenovo.bean;

/** The version check answer. */
public class VersionBean {

    private String newVersion;
    /**
     * Version codes are strings, so comparing two of them as numbers means parsing them first.
     */
    private String newVersionCode;
    private String minVersion;
    private String minVersionCode;
    private String url;
    private String description;
    private String descriptionEnglish;

    public String getNewVersion() { return newVersion; }
    public String getNewVersionCode() { return newVersionCode; }
    public String getMinVersion() { return minVersion; }
    public String getMinVersionCode() { return minVersionCode; }
    public String getUrl() { return url; }
    public String getDescription() { return description; }
    public String getDescriptionEnglish() { return descriptionEnglish; }

    @Override
    public String toString() {
        // Leaves out both descriptions, so the log line stays short.
        return "VersionBean{newVersion=" + newVersion + ", newVersionCode=" + newVersionCode + ", minVersion="
                + minVersion + ", minVersionCode=" + minVersionCode + ", url=" + url + "}";
    }
}
