package pmpd.lenovo.version;

/** Holds the listener that is told about a new version. */
public class VersionControl {

    public interface VersionListener {
        void onSuccessful(String tag, String result);

        void onNoVersion();
    }

    private VersionListener mVersionListener;

    public void setVersionListener(VersionListener listener) {
        mVersionListener = listener;
    }
}
