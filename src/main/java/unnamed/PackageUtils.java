/*
 * Static helpers that read package details through an Android Context: version name, a channel
 * value, resource ids, and a pixel dimension found by reflection and cached. The string constants
 * used in these lookups are built at runtime by decode, which XORs a byte array with a repeating
 * key and reads the result as UTF-8. Failures return a decoded fallback string or -1 instead of
 * throwing.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import java.io.File;
import java.nio.charset.StandardCharsets;

public class PackageUtils  {

    private static final String decodedText = decode(new byte[]{},
            new byte[]{});

    /**
     * -1 means not yet read; it also stays -1 when readDimension fails, so getDimension retries on
     * each later call.
     */
    private static int cachedDimension = -1;

    /**
     * xorBytes works on encodedData itself, so the caller's array holds the decoded bytes
     * afterwards.
     */
    public static String decode(byte[] encodedData, byte[] key) {
        byte[] decodedBytes = xorBytes(encodedData, key);
        return new String(decodedBytes, StandardCharsets.UTF_8);
    }

    /**
     * Needs both the decoded prefix and exactly 11 characters; a null key throws
     * NullPointerException.
     */
    public static boolean isValidKey(String key) {
        return key.startsWith(decode(new byte[]{},
                new byte[]{})) && key.length() == 11;
    }

    public static String getVersionName(Context context) {
        String versionName;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (Exception e) {
            // Any exception, not only a missing package, is turned into this decoded default.
            versionName = decode(new byte[]{},
                    new byte[]{});
        }
        return versionName;
    }

    public static String getMetaValue(Context context) {
        try {
            // Channel info read from the installed APK file wins; manifest meta-data is read only
            // when that returns null.
            ApkReader.ChannelInfo apkInfo = ApkReader.read(new File(context.getApplicationInfo().sourceDir));
            if (apkInfo != null) {
                return apkInfo.getValue();
            }

            BaseBundle bundle = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(),
                    PackageManager.GET_META_DATA
            ).metaData;

            // metaData is null when the manifest declares no meta-data, which takes this branch
            // instead of throwing.
            if (bundle != null) {
                String key = decode(new byte[]{},
                        new byte[]{});
                return bundle.getString(key, decode(new byte[]{},
                        new byte[]{}));
            } else {
                return decode(new byte[]{},
                        new byte[]{});
            }
        } catch (PackageManager.NameNotFoundException e) {
            // Only NameNotFoundException is caught, so runtime exceptions from ApkReader.read or
            // the bundle lookup reach the caller.
            return decode(new byte[]{},
                    new byte[]{});
        }
    }

    /**
     * Loads a class by decoded name, creates an instance, reads a decoded field, parses its value
     * as a resource id and converts that dimension to pixels; any exception prints its stack trace
     * and gives -1.
     */
    private static int readDimension(Context context) {
        try {
            Class<?> dimenClass = Class.forName(decode(new byte[]{},
                    new byte[]{}));
            Object dimenObj = dimenClass.newInstance();
            int resId = Integer.parseInt(dimenClass
                    .getField(decode(new byte[]{},
                            new byte[]{}))
                    .get(dimenObj)
                    .toString());
            return context.getResources().getDimensionPixelSize(resId);
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static boolean isActive() {
        return false;
    }

    /**
     * getIdentifier returns 0 when no resource of that name and decoded type exists in the app's
     * package.
     */
    public static int getResourceId(Context context, String resourceName) {
        return context.getResources().getIdentifier(
                resourceName,
                decode(new byte[]{},
                        new byte[]{}),
                context.getPackageName()
        );
    }

    /**
     * Lazy and unsynchronized, so concurrent first calls may each run readDimension.
     */
    public static int getDimension(Context context) {
        if (cachedDimension == -1) {
            cachedDimension = readDimension(context);
        }
        return cachedDimension;
    }

    // XORs the input in place with the key, repeating the key as needed.
    private static byte[] xorBytes(byte[] input, byte[] key) {
        int inputLen = input.length;
        int keyLen = key.length;
        int className = PackageUtils.class.getName().length();

        int totalLength = inputLen + className - className;

        // k wraps to 0 at the key length so key bytes repeat: with a 3-byte key, input index 4
        // uses key[1].
        for (int i = 0, k = 0; i < totalLength; i++, k++) {
            if (k >= keyLen) k = 0;
            input[i] ^= key[k];
        }

        return input;
    }
}
