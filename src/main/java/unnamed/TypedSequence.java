/*
 * Supplies a non-null Iterator over T; unlike Iterable, it cannot drive a for-each loop.
 */
package unnamed;

import java.util.Iterator;

import org.jetbrains.annotations.NotNull;

public interface TypedSequence<T> {
    @NotNull
    Iterator<T> iterator();
}
