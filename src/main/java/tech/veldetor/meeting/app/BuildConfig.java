package tech.veldetor.meeting.app;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "tech.veldetor.meeting.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "lanmao";
  public static final int VERSION_CODE = 202009095;
  public static final String VERSION_NAME = "3.6.7";
  public static final boolean DEV = false;
  public static final boolean RELEASE = true;
  public static final int APP_ID = 1;
  public static final boolean isShowCharge = true;
  public static final boolean isInviteByLink = true;
  public static final String CONSUMER_HOTLINE = "4000000000";
  public static final boolean isWechatInvite = true;      //微信邀请按钮是否显示
}
