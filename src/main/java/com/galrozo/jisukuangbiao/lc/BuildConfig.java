package com.galrozo.jisukuangbiao.lc;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.shhxz.fkzjcr.egame";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "egame43301";
  public static final int VERSION_CODE = 4;
  public static final String VERSION_NAME = "1.4.4";
}
