package com.calritix.educate;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.xhrr.zhenxiang";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 15;
  public static final String VERSION_NAME = "1.3.1";
  public static final boolean LOG_ENABLE = true;
  public static final String AD_FULL_INTERSTITIAL_ID = "";
  public static final String CERTIFICATE = "video.jks";
  public static final String HOST_URL = "https://www.fastmock.site/mock/YOUR_MOCK_PROJECT_ID/video/";
  public static final String TTAD_APPID = "YOUR_TTAD_APPID";
  public static final String PRIVACY_URL = "https://api.app.example/privacy_policy";
  public static final String USER_URL = "https://api.app.example/user_agreement";
  public static final String APP_NAME = "真香短视频";
  public static final String application_Id = "com.xhrr.zhenxiang";
}
