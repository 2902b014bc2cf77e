package pmpd.lenovo;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obteto.dmap.lenovo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "flavors_release";
  public static final int VERSION_CODE = 1450;
  public static final String VERSION_NAME = "1.4.5";
}
