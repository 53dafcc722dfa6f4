/*
 * Holds fixed build settings as compile-time constants: a release build with debugging off, an
 * empty flavor, and its version.
 */
package unnamed;

public final class BuildConfig2 {
    public static final boolean DEBUG = false;
    public static final String LIBRARY_PACKAGE_NAME = "com.flyco.tablayout";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 202;
    public static final String VERSION_NAME = "2.0.2";
}
