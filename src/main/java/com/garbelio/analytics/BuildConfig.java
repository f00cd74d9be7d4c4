package com.garbelio.analytics;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final String API_KEY_PROP = "VERYIRELAND";
  public static final String LIBRARY_PACKAGE_NAME = "com.garbelio.analytics";
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "veryie";
  public static final String OT_VERSION = "map(valueof(DependencyValueSource))";
}
