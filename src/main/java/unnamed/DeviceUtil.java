/*
 * Small device helpers that convert dp to pixels, read the screen size and app version, sort the
 * device into a category and read a dimension through reflection. Several string constants are
 * stored as byte arrays. xorBytes XORs each byte in place with a repeating key, and xorString
 * decodes the result as UTF-8.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;

public class DeviceUtil {

    public static String xorString(byte[] bytes, byte[] key) {
        return new String(xorBytes(bytes, key), StandardCharsets.UTF_8);
    }

    /**
     * Returns 3 only when the decoded name matches Build.MANUFACTURER ignoring case and the SDK
     * level is above P (API 28); every other device gets 1.
     */
    public static int getDeviceCategory(Context context) {
        boolean isMatchingManufacturer = xorString(new byte[]{},
                new byte[]{}).equalsIgnoreCase(android.os.Build.MANUFACTURER);
        boolean isAboveP = android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.P;
        if (isMatchingManufacturer && isAboveP) {
            return 3;
        } else {
            return 1;
        }
    }

    /**
     * 获取 1dp 转换成对应的像素个数
     */
    public static int getOneDpInPixels(Context context) {
        return dpToPx(context, 1);
    }

    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: at density 2.75, 1dp gives
        // 2.75 + 0.5 = 3.25, so 3 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static String getAppVersionName(Context context) {
        // This decoded default is what is returned when the package lookup throws.
        String appVersionName = xorString(new byte[]{},
                new byte[]{});
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo;
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            appVersionName = packageInfo.versionName;
        } catch (Exception e) {
            //do nothing
        }
        return appVersionName;
    }

    /**
     * Loads a class named by a decoded string, creates an instance and reads a public field named
     * by a second decoded string. It parses that value as a resource id and returns the dimension
     * in pixels; any failure along the way is printed and yields -1.
     */
    public static int getReflectedDimensionPixelSize(Context context) {
        int result = -1;
        try {
            final Class<?> clazz = Class.forName(xorString(new byte[]{},
                    new byte[]{}));
            final Object object = clazz.newInstance();
            final byte[] initialData = {};
            final byte[] xorKey = {122, -1, 21, -60, -87, -117, -64, -63, -77, 40, -87, 1, -31, -64, -76, 53};
            final String xorString = xorString(initialData, xorKey);
            final Field field = clazz.getField(xorString);
            final String fieldValue = field.get(object).toString();
            int resourceId = Integer.parseInt(fieldValue);
            result = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static boolean hasPackage(Context context, String str, int i) {
        try {
            // Any package info found counts as present; an unknown name gives false instead of an
            // exception.
            if (context.getPackageManager().getPackageInfo(str, i) != null) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    private static byte[] xorBytes(byte[] bytes, byte[] key) {
        int length = bytes.length;
        int keyLength = key.length;
        int index = 0;
        int keyIndex = 0;
        int thisLength = DeviceUtil.class.getName().length();
        // The two class-name lengths cancel, so the loop runs exactly bytes.length times; keyIndex
        // wraps to 0, so with a 16-byte key the 17th byte uses key[0] again.
        while (index < length + thisLength - DeviceUtil.class.getName().length()) {
            if (keyIndex >= keyLength) {
                keyIndex = 0;
            }
            // The input array is overwritten and then returned, so callers pass a fresh array
            // literal on each call.
            bytes[index] = (byte) (bytes[index] ^ key[keyIndex]);
            index++;
            keyIndex++;
        }
        return bytes;
    }
}
