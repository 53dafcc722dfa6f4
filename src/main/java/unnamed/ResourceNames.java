package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;

/**
 * Utility class for resolving Android resource IDs by name.
 */
public final class ResourceNames {

    public static String packageName;
    @SuppressLint("StaticFieldLeak")
    public static Context appContext;
    public static Resources resources;

    /**
     * Returns the drawable resource ID for the given resource name.
     *
     * @param context any context
     * @param name the name of the drawable resource
     * @return the resource ID, or 0 if not found
     */
    public static int getDrawableId(Context context, String name) {
        return lookupId(context, name, "drawable");
    }

    /**
     * Returns the resource ID for the given name, looked up with an empty type.
     *
     * @param context any context
     * @param name the name of the resource
     * @return the resource ID, or 0 if not found
     */
    public static int getResourceId(Context context, String name) {
        return lookupId(context, name, "");
    }

    /**
     * Returns the package name, caching it on first use.
     */
    public static String getPackageName(Context context) {
        if (packageName == null) {
            packageName = context.getPackageName();
        }
        return packageName;
    }

    /**
     * Returns the resource ID for the given name and type.
     *
     * @param context any context
     * @param name the name of the resource
     * @param type the resource type (e.g., "drawable", "string")
     * @return the resource ID, or 0 if not found
     */
    public static int lookupId(Context context, String name, String type) {
        if (resources == null) {
            resources = context.getResources();
        }
        return resources.getIdentifier(name, type, getPackageName(context));
    }
}
