package com.obteto.dmap.lenovo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.obteto.dmap.lenovo";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "pmpd";
  public static final int VERSION_CODE = 3150;
  public static final String VERSION_NAME = "3.1.5";
  public static final int GUIDE_VERSION = 1;
}
