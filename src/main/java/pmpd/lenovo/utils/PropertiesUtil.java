package pmpd.lenovo.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * Reads assets/smart_version.properties: VERSION_TYPE (0 debug, 1 dev, 2 release), the version
 * code of each type, and WELCOME_CODE (0 hides the guide after an update).
 */
public class PropertiesUtil {

    private static final String FILE = "smart_version.properties";

    public static Properties getProperties(Context context) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(FILE)) {
            properties.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return properties;
    }

    /** The version code of the current VERSION_TYPE. */
    public static int getVersionCode(Context context) {
        Properties properties = getProperties(context);
        switch (Integer.parseInt(properties.getProperty("VERSION_TYPE"))) {
            case 0:
                return Integer.parseInt(properties.getProperty("VERSION_DEBUG_CODE"));
            case 1:
                return Integer.parseInt(properties.getProperty("VERSION_DEV_CODE"));
            default:
                return Integer.parseInt(properties.getProperty("VERSION_RELEASE_CODE"));
        }
    }
}
