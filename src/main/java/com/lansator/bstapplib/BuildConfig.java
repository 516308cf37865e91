package com.lansator.bstapplib;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.lansator.bstapplib";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "httpsForReleaseForNormal";
  public static final int VERSION_CODE = -1;
  public static final String VERSION_NAME = "";
  public static final String SCHEME = "https";
  public static final String FLAVOR_RELEASE = "forRelease";
  public static final String FLAVOR_NORMAL = "forNormal";
  public static final String URL_PREFIX = "https://";
  public static final boolean ENABLE_LOG = false;
  public static final boolean ENABLE_STETHO = false;
}
