package si.GARLENO;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "si.GARLENO.AssetManagement";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "AssetManagement";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "10.0.1";
}
