/*
 * Static wrapper over android.util.Log. Each level-named method hands its message to println, with
 * either the caller's tag or defaultTag. println writes only while loggingEnabled is set, and it
 * prefixes the tag with a string built by data2string. data2string XORs a byte array with a
 * repeating key and reads the result as UTF-8. The class cannot be instantiated.
 */
package unnamed;

import android.util.Log;

import java.nio.charset.StandardCharsets;

/** Logging. */
public final class AppLog {

  public static boolean enabled = true;
  /**
   * println checks this flag first; while it is false, every logging method returns without
   * writing.
   */
  private static boolean loggingEnabled;

  public static void info(String message) {
    println(Log.INFO, defaultTag, message);
  }

  public static void wtf(String message) {
    println(Log.ASSERT, defaultTag, message);
  }

  public static void verbose(String message) {
    println(Log.VERBOSE, defaultTag, message);
  }

  public static void debug(String tag, String message) {
    println(Log.DEBUG, tag, message);
  }

  public static void info(String tag, String message) {
    println(Log.INFO, tag, message);
  }

  public static void warn(String tag, String message) {
    println(Log.WARN, tag, message);
  }

  public static void warn(String message) {
    println(Log.WARN, defaultTag, message);
  }

  public static void error(String tag, String message) {
    println(Log.ERROR, tag, message);
  }

  public static void error(String message) {
    println(Log.ERROR, defaultTag, message);
  }

  public static void wtf(String tag, String message) {
    println(Log.ASSERT, tag, message);
  }

  public static void verbose(String tag, String message) {
    println(Log.VERBOSE, tag, message);
  }

  public static void debug(String message) {
    println(Log.DEBUG, defaultTag, message);
  }

  private AppLog() {
    // Throwing here blocks instantiation, including through reflection, so the class is used only
    // through its static members.
    throw new UnsupportedOperationException(data2string(new byte[]{}, new byte[]{}));
  }

  private static void println(int level, String tag, String message) {
    if (!loggingEnabled) {
      return;
    }
    String logTag = data2string(new byte[]{}, new byte[]{}) + tag;
    // String.valueOf turns a null message into the text "null" instead of passing null to
    // Log.println.
    Log.println(level, logTag, String.valueOf(message));
  }

  public static final int LEVEL_VERBOSE = Log.VERBOSE;
  public static final int LEVEL_DEBUG = Log.DEBUG;
  public static final int LEVEL_INFO = Log.INFO;
  public static final int LEVEL_ERROR = Log.ERROR;
  public static final int LEVEL_WARN = Log.WARN;
  public static final int LEVEL_ASSERT = Log.ASSERT;

  /**
   * XORs data in place with key repeated cyclically and returns that same array; with a two-byte
   * key, data bytes 0, 1, 2 use key bytes 0, 1, 0. An empty key with non-empty data fails on
   * key[0].
   */
  private static byte[] xor(byte[] data, byte[] key) {
    int len = data.length;
    int klen = key.length;

    // The class-name lengths cancel, so the loop runs exactly data.length times.
    for (int i = 0, j = 0; i < AppLog.class.getName().length() + len - AppLog.class.getName().length(); i++, j++) {
      if (j >= klen) {
        j = 0;
      }

      data[i] = (byte) (data[i] ^ key[j]);
    }

    return data;
  }

  /**
   * The caller's array is changed in place, so running it twice on the same array with the same
   * key undoes the XOR.
   */
  public static String data2string(byte[] data, byte[] key) {
    byte[] bs2 = xor(data, key);
    return new String(bs2, StandardCharsets.UTF_8);
  }

  private static String defaultTag = data2string(new byte[]{}, new byte[]{});
}
