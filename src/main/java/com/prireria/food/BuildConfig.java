package com.prireria.food;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.prireria.food";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "_360移动开放平台";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
}
