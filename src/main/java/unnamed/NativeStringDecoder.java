/*
 * Holds string constants and a regular expression whose values all come from native methods. The
 * static block calls SystemdBridge.initialize before any native call and then fills every constant
 * from llLllL11lllLlL11. Each instance compiles its pattern the same way and keeps an empty
 * Properties object.
 */
package unnamed;

import com.app.runtime.SystemdBridge;

import java.util.Properties;
import java.util.regex.Pattern;

public class NativeStringDecoder {

    public static final String CONST_ONE;
    public static final String CONST_TWO;
    public static final String CONST_THREE;
    public static final String CONST_FOUR;
    public static final String CONST_FIVE;
    public static final String CONST_SIX;
    public static final String CONST_SEVEN;
    public static final String CONST_EIGHT;
    private static final String CONST_NINE;
    private static final String CONST_TEN;

    static {
        // Must run before the native calls below, which rely on it.
        SystemdBridge.initialize(33);
        CONST_ONE = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        CONST_TWO = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        CONST_THREE = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        CONST_FOUR = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        CONST_FIVE = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        CONST_SIX = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        CONST_SEVEN = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        CONST_EIGHT = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        CONST_NINE = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        CONST_TEN = llLllL11lllLlL11(new byte[]{}, new byte[]{});
    }

    private final Pattern pattern;
    private final Properties properties;

    /**
     * Native; every constant and the pattern come from this method.
     */
    public static native String llLllL11lllLlL11(byte[] name, byte[] value);

    private static native byte[] mmMmmMnmMmMnmMmm(byte[] bytesA, byte[] bytesB);

    public NativeStringDecoder() {
        // The pattern source comes from the native method, so construction needs the static block
        // to have run first.
        pattern = Pattern.compile(llLllL11lllLlL11(new byte[]{}, new byte[]{}));
        properties = new Properties();
    }

    public native void llLllL11lllLlL11();

    public native String llLllL11lllLlL11(String text);

    public native String llLllL11lllLlL11(String text, String pattern);

    private native void mmMmmMnmMmMnmMmm(String one);
}
