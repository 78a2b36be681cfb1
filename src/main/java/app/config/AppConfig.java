/*
 * Holds build-wide constants: the debug flag, the build identity, and the server root that
 * adapters prepend to relative image paths.
 */
package app.config;

public final class AppConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dorsalix.emall";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 54;
  public static final String VERSION_NAME = "1.5.3";
  public static final String BASE_URL = "https://store.example";
}
