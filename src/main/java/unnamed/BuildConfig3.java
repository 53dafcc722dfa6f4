/*
 * Build constants for a release build: debugging off, version code 1 and name "1.0", with the
 * library package name held in two fields.
 */
package unnamed;

public final class BuildConfig3 {
    public static final boolean DEBUG = false;
    public static final String BUILD_TYPE = "release";
    /**
     * Deprecated alias that holds the same value as LIBRARY_PACKAGE_NAME.
     */
    @Deprecated
    public static final String LIBRARY_PACKAGE = "com.angcyo.tablayout.delegate2";
    public static final String VERSION_NAME = "1.0";
    public static final String EMPTY = "";
    public static final int VERSION_CODE = 1;
    public static final String LIBRARY_PACKAGE_NAME = "com.angcyo.tablayout.delegate2";

}
