package com.norlefen.wgt;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("true");
  public static final String APPLICATION_ID = "com.norlefen.wgt.debug";
  public static final String BUILD_TYPE = "debug";
  public static final String FLAVOR = "standalone";
  public static final int VERSION_CODE = 12007;
  public static final String VERSION_NAME = "1.2.7";
  public static final String[] LANGUAGES = new String[] {"ar", "cs", "de", "es", "et", "fa", "fi", "fr", "hu", "in", "it", "ja", "nb_NO", "nl", "pl", "pt_BR", "pt_PT", "ru", "sr", "ta", "tr", "uk", "ur", "vi", "zh_CN", "zh_TW", "en"};
}
