/*
 * Extends BaseLookup with a single lookup by non-null string key.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

@Since(version = "1.1") 
public interface KeyedLookup extends BaseLookup {

    @Nullable2 
    LookupResult get(@NotNull String str);
}
