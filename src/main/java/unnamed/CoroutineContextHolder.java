/*
 * Declares one getter that returns a non-null CoroutineContext2.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

public interface CoroutineContextHolder {
    @NotNull
    CoroutineContext2 getCoroutineContext();
}
