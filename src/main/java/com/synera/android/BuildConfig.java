package com.synera.android;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.synera.android";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "synera";
  public static final int VERSION_CODE = 285;
  public static final String VERSION_NAME = "2.2.0";
}
