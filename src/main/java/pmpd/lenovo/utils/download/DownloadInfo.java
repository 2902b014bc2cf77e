/*
 * Created once per download by DownloadManager and updated in place as bytes arrive.
 */
package pmpd.lenovo.utils.download;

/** Progress of a download: bytes received of total, and the file written. */
public class DownloadInfo {

    private final String url;
    /**
     * From the response's Content-Length; OkHttp gives -1 when the server sends none.
     */
    private final long total;
    private long progress;
    private final String fileName;

    public DownloadInfo(String url, long total, String fileName) {
        this.url = url;
        this.total = total;
        this.fileName = fileName;
    }

    public String getUrl() { return url; }
    public long getTotal() { return total; }
    public long getProgress() { return progress; }
    /**
     * Package-private so only the download package moves the progress.
     */
    void setProgress(long progress) { this.progress = progress; }
    public String getFileName() { return fileName; }
}
