package com.obteto.protocol.http.sdk;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.obteto.protocol.http.sdk";
  /**
   * @deprecated APPLICATION_ID is misleading in libraries. For the library package name use LIBRARY_PACKAGE_NAME
   */
  @Deprecated
  public static final String APPLICATION_ID = "com.obteto.protocol.http.sdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 8;
  public static final String VERSION_NAME = "1.0.7";
  // Fields from build type: release
  public static final String PMPD_BASE_DATA_CENTER_URL = "https://datacenter.example/";
  public static final String PMPD_BASE_UPDATE_URL = "https://upgrade.example/";
  public static final String PMPD_BASE_URL = "https://auth.example/";
  public static final boolean PMPD_USE_SDK = false;
}
