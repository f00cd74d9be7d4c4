package com.garbelio.domain;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.garbelio.domain";
  public static final String BUILD_TYPE = "release";
  public static final boolean PROD_TEST_ENV = Boolean.parseBoolean("false");
  public static final String FLAVOR = "veryie";
  public static final String API_KEY_PROP = "VERYIRELAND";
}
