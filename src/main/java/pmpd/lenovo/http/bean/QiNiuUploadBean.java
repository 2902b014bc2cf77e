/*
 * Holds two pairs of strings, an image URL with its upload token and a video URL with its upload
 * token, behind plain getters and setters with no checks. All four stay null until set.
 */
package pmpd.lenovo.http.bean;

public class QiNiuUploadBean {

    /**
     * Each URL field is followed by the token field paired with it.
     */
    private String imageUrl;
    private String uploadImageToken;
    private String videoUrl;
    private String uploadVideoToken;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getUploadImageToken() {
        return uploadImageToken;
    }

    public void setUploadImageToken(String uploadImageToken) {
        this.uploadImageToken = uploadImageToken;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getUploadVideoToken() {
        return uploadVideoToken;
    }

    public void setUploadVideoToken(String uploadVideoToken) {
        this.uploadVideoToken = uploadVideoToken;
    }
}
