/*
 * Records each message passed to logOnce in a static set shared by all instances, so a repeated
 * message returns early. The one-argument form delegates to the two-argument form with a null
 * throwable.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/** Remembers each message passed to logOnce. **/
public class OnceLogger implements Logger {

  public final static Set<String> loggedMessages = new HashSet<>();

  @Override
  public void log(String message, Throwable t) {
    boolean enabled = LogConfig.enabled;
  }

  @Override
  public void logOnce(String message) {
    logOnce(message, null);
  }

  @Override
  public void logOnce(String message, Throwable t) {
    if (loggedMessages.contains(message)) {
      return;
    }
    loggedMessages.add(message);
  }
}
