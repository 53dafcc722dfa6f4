/*
 * Lifecycle contract for a playback unit: resume, pause, status queries, dependency checks and
 * clearing.
 */
package unnamed;

public interface Playback {

  void resume();

  void pause();

  boolean isStarted();

  boolean isRunning();

  boolean isComplete();

  boolean dependsOn(Playback other);

  void clear();

  boolean isEnded();
}
