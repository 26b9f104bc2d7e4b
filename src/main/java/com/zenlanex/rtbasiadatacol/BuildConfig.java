package com.zenlanex.rtbasiadatacol;

/**
 * 构建配置常量
 */
public final class BuildConfig {
  /** 是否为调试模式。 */
  public static final boolean DEBUG = true;
  /** 应用程序的包名。 */
  public static final String APPLICATION_ID = "com.zenlanex.rtbasiadatacol";
  public static final String BUILD_TYPE = "debug";
}
