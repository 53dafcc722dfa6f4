/*
 * Holds two static flags, screenOn and changingConfig, which LifecycleCallbacks writes and callers
 * read through instance getters. install registers a new LifecycleCallbacks on the application, so
 * each call adds another callback with its own started count.
 */
package unnamed;

import android.app.Application;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;

public final class ScreenStateMonitor {
  /**
   * Stays false until an activity first resumes.
   */
  private static boolean screenOn;

  private static boolean changingConfig;
  
  @NotNull
  public static final ScreenStateMonitor instance = new ScreenStateMonitor();

  private ScreenStateMonitor() {}
  
  public static String xorDecode(byte[] data, byte[] key) { return new String(xorBytes(data, key), StandardCharsets.UTF_8); }
  
  public static final void setScreenOn(boolean screenOn) { ScreenStateMonitor.screenOn = screenOn; }
  
  public static final void setChangingConfig(boolean changingConfig) { ScreenStateMonitor.changingConfig = changingConfig; }
  
  // XORs data in place with the key, repeating the key as often as needed
  private static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLength = data.length;
    int keyLength = key.length;
    int dataIndex = 0;
    int keyIndex = 0;
    // The class name length cancels out, so each byte of data is XORed exactly once.
    while (dataIndex < ScreenStateMonitor.class.getName().length() + dataLength - ScreenStateMonitor.class.getName().length()) {
      if (keyIndex >= keyLength) keyIndex = 0; 
      data[dataIndex] ^= key[keyIndex];
      dataIndex++;
      keyIndex++;
    } 
    return data;
  }

  /**
   * Reads the static field, so every instance sees the same value.
   */
  public final boolean isScreenOn() { return screenOn; }
  
  public final void install(@NotNull Application application) {
    NullChecks.checkParameterNotNull(application,
        xorDecode(new byte[] {}, new byte[] {}));
    application.registerActivityLifecycleCallbacks(new LifecycleCallbacks());
  }

  public final boolean isChangingConfig() { return changingConfig; }
}
