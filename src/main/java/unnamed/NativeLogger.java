/*
 * Holds a logging facade whose behavior lives in native methods, exposed as overloads taking a
 * message, a tag, a throwable or extra arguments. Loading the class first initializes the bridge.
 * It then fills logTag and label from the native byte-array routine, enables output at level 4 and
 * finally runs a private native setup call. The enabled flag, label and current level are static,
 * so every caller shares them. The class cannot be instantiated.
 */
package unnamed;

import com.runtime.loader.SystemdBridge;

public final class NativeLogger {

    private static final String logTag;
    private static final int MAX_MESSAGE_LENGTH = 4000;

    private static final int LEVEL_VERBOSE = 1;
    private static final int LEVEL_DEBUG = 2;
    private static final int LEVEL_ERROR = 4;

    private static boolean enabled;
    private static String label;
    private static int currentLevel;

    static {
        // Runs first in the static block, ahead of every native call that follows it.
        SystemdBridge.initialize(126);
        String decodeString = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        logTag = decodeString;
        enabled = true;
        label = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        // The value 4 equals LEVEL_ERROR.
        currentLevel = 4;
        // Called last, after every static field above has been assigned.
        llLllL11lllLlL11();
    }

    /**
     * Always throws, so the class is used only through its static members.
     */
    private NativeLogger() {
        String decodeString = llLllL11lllLlL11(new byte[]{}, new byte[]{});
        throw new UnsupportedOperationException(decodeString);
    }

    // The methods below are implemented in native code and keep the names it binds to.

    public static native void mmMmmMnmMmMnmMmm(String message);

    /**
     * Overloads that share a name differ only in their parameter lists; the native side chooses
     * what each one does.
     */
    public static native void mmMmmMnmMmMnmMmm(String tag, String message);

    public static native void mmMmmMnmMmMnmMmm(String tag, String message, Throwable throwable);

    public static native void mmMmmMnmMmMnmMmm(String tag, String message, Object... args);

    public static native void mmMmmMnmMmMnmMmm(String message, Throwable throwable);

    public static native void mmMmmMnmMmMnmMmm(Throwable throwable);

    public static native String llLllL11lllLlL11(byte[] data, byte[] key);

    public static native void i1iiiIiI1iiIiI11i(String message);

    public static native void i1iiiIiI1iiIiI11i(String tag, String message);

    public static native void i1iiiIiI1iiIiI11i(String tag, String message, Throwable throwable);

    public static native void i1iiiIiI1iiIiI11i(String tag, String message, Object... args);

    private static native void mmMmmMnmMmMnmMmm(int level, String tag, String message);

    private static native void i1iiiIiI1iiIiI11i(int level, String tag, String message);

    private static native void llLllL11lllLlL11(int level, String tag, String message);

    public static native void llLllL11lllLlL11(boolean enabled);

    public static native void mmMnmmMnnnmmMnmM(String label);

    public static native String i1iiiIiI1iiIiI11i(Throwable throwable);

    public static native void llLllL11lllLlL11(String message);

    public static native void llLllL11lllLlL11(String message, Class<?> type, Object... args);

    public static native void llLllL11lllLlL11(String tag, String message);

    public static native void llLllL11lllLlL11(String tag, String message, Throwable throwable);

    public static native void llLllL11lllLlL11(String tag, String message, Object... args);

    public static native void llLllL11lllLlL11(String message, Throwable throwable);

    public static native void llLllL11lllLlL11(Throwable throwable);

    private static native void llLllL11lllLlL11();

    private static native byte[] mmMmmMnmMmMnmMmm(byte[] data, byte[] key);

    /**
     * Callback that pairs a getter for an array of classes with a completion notification.
     */
    public interface LogCallback {
        Class[] getClasses();

        void onComplete();
    }
}
