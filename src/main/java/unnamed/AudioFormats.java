/*
 * Exposes three PCM encoding constants and a default context as static singletons. Each constant
 * is read once from its helper when the class initializes, and the matching getter then returns it
 * unchanged. The four test hook methods have empty bodies.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.CoroutineContext;

public final class AudioFormats {

  public static final AudioFormats INSTANCE = new AudioFormats();

  @NotNull
  public static final CoroutineContext PCM_ENCODING_FLOAT = EncodingHelper.getFloatEncoding();

  @NotNull
  public static final CoroutineContext PCM_ENCODING_16BIT = PcmEncodings.PCM_16BIT;

  @NotNull
  public static final CoroutineContext PCM_ENCODING_32BIT = PcmEncodingSource.PCM_32BIT.getEncoding();

  @NotNull
  public static final CoroutineContext getFloatEncoding() {
    return PCM_ENCODING_FLOAT;
  }

  public static void onTestSetup() {

  }
  @NotNull
  public static final CoroutineContext getPcm32Encoding() {
    return PCM_ENCODING_32BIT;
  }

  @NotNull
  public static final CoroutineContext get16BitEncoding() {
    return PCM_ENCODING_16BIT;
  }

  public static void onTestTearDown() {

  }

  /**
   * Returns the shared default held by ContextHolder rather than one of the encoding constants
   * above.
   */
  @NotNull
  public static final DefaultCoroutineContext getDefaultContext() {
    return ContextHolder.DEFAULT;
  }

  public static void onTestReset() {
  }

  public static void onTestHook() {

  }
}
