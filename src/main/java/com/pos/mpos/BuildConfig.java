package com.pos.mpos;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.css.hostapp";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "productionCss";
  public static final String FLAVOR_mode = "production";
  public static final String FLAVOR_theme = "css";
  public static final int VERSION_CODE = 2025071;
  public static final String VERSION_NAME = "2025.07.1";
}
