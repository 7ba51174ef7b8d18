package nz.co.calribex;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");

  public static final String GIT_SHA = "3bdacd6d";

  public static final String BUILD_TIME = "2025-09-19T03:52Z";

  public static final String APPLICATION_ID = "nz.co.calribex";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "5.24.1";

  public static final int VERSION_CODE = 1010000033;
}
