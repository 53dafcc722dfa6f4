/*
 * Counts started activities and copies app-wide state into ScreenStateMonitor's static flags. Each
 * resume reads whether the device is interactive from the activity's power service and passes it
 * to setScreenOn. The first start calls setChangingConfig(true) and the last stop calls
 * setChangingConfig(false); both calls are skipped when the stop came from a configuration change.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.PowerManager;

import java.nio.charset.StandardCharsets;

import org.jetbrains.annotations.NotNull;

public final class LifecycleCallbacks implements Application.ActivityLifecycleCallbacks {
  /**
   * Number of activities that have been started and not yet stopped; two visible activities give
   * 2.
   */
  private int startedCount;
  
  /**
   * Updated on each stop from isChangingConfigurations, so the start that follows a configuration
   * change does not set the flag again.
   */
  private boolean changingConfig;

  public static String xorDecode(byte[] data, byte[] key) { return new String(xorBytes(data, key), StandardCharsets.UTF_8); }
  
  // XORs data in place with the key, repeating the key as often as needed
  private static byte[] xorBytes(byte[] data, byte[] key) {
    int dataLength = data.length;
    int keyLength = key.length;
    int dataIndex = 0;
    int keyIndex = 0;
    // Adding and subtracting the class name length cancels out, so the loop runs data.length
    // times; an empty key with non-empty data throws ArrayIndexOutOfBoundsException.
    while (dataIndex < LifecycleCallbacks.class.getName().length() + dataLength - LifecycleCallbacks.class.getName().length()) {
      if (keyIndex >= keyLength) keyIndex = 0; 
      data[dataIndex] ^= key[keyIndex];
      dataIndex++;
      keyIndex++;
    } 
    return data;
  }
  
  @Override
  public void onActivityCreated(@NotNull Activity activity, @Nullable2 Bundle savedInstanceState) {
    NullChecks.checkParameterNotNull(activity,
        xorDecode(new byte[] {}, new byte[] {}));
  }
  
  @Override
  public void onActivityDestroyed(@NotNull Activity activity) {
    NullChecks.checkParameterNotNull(activity,
        xorDecode(new byte[] {}, new byte[] {}));
  }
  
  @Override
  public void onActivityPaused(@NotNull Activity activity) {
    NullChecks.checkParameterNotNull(activity,
        xorDecode(new byte[] {}, new byte[] {}));
  }
  
  @Override
  public void onActivityResumed(@NotNull Activity activity) {
    NullChecks.checkParameterNotNull(activity,
        xorDecode(new byte[] {}, new byte[] {}));
    Object powerManager = activity.getSystemService(xorDecode(new byte[] {}, new byte[] {}));
    // Fails before the cast if the service lookup returns null.
    NullChecks.checkValueNotNull(powerManager, xorDecode(new byte[] {}, new byte[] {}));
    PowerManager power = (PowerManager)powerManager;
    ScreenStateMonitor.setScreenOn(power.isInteractive());
  }
  
  @Override
  public void onActivitySaveInstanceState(@NotNull Activity activity, @NotNull Bundle outState) {
    NullChecks.checkParameterNotNull(activity,
        xorDecode(new byte[] {}, new byte[] {}));
    NullChecks.checkParameterNotNull(outState,
        xorDecode(new byte[] {}, new byte[] {}));
  }
  
  @Override
  public void onActivityStarted(@NotNull Activity activity) {
    NullChecks.checkParameterNotNull(activity,
        xorDecode(new byte[] {}, new byte[] {}));
    startedCount++;
    // Example: the first start moves the count from 0 to 1 and sets the flag; a second activity
    // moves it to 2 and does nothing.
    if (startedCount == 1 && !this.changingConfig)
      ScreenStateMonitor.setChangingConfig(true); 
  }
  
  @Override
  public void onActivityStopped(@NotNull Activity activity) {
    NullChecks.checkParameterNotNull(activity,
        xorDecode(new byte[] {}, new byte[] {}));
    boolean isChangingConfig = activity.isChangingConfigurations();
    this.changingConfig = isChangingConfig;
    startedCount--;
    // Example: a rotation stops the last activity with isChangingConfigurations true, so the count
    // drops to 0 without clearing the flag, and the recreated activity's start sees changingConfig
    // true and skips setting it.
    if (startedCount == 0 && !isChangingConfig)
      ScreenStateMonitor.setChangingConfig(false); 
  }

  // the members of the interface that LifecycleCallbacks.2.java declared under the same name
  public void onStart() {}

  public void onStop() {}

  public void onDestroy() {}
}
