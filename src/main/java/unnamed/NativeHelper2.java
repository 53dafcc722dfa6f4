/*
 * Holder of static native methods that cannot be instantiated. Its class initializer calls
 * NativeLoader.loadNative with 103, so the natives are bound before first use. The three public
 * methods share one name and differ only in their parameter types.
 */
package unnamed;

import com.protect.loader.NativeLoader;

public final class NativeHelper2 {
    private NativeHelper2() {
    }

    static {
        NativeLoader.loadNative(103);
    }
    public static native int llLllL11lllLlL11(String str1, String str2);

    public static native String llLllL11lllLlL11(String str);

    public static native String llLllL11lllLlL11(byte[] keyBytes, byte[] encodedBytes);

    private static native byte[] mmMmmMnmMmMnmMmm(byte[] encodedBytes, byte[] keyBytes);
}
