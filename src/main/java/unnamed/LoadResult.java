/*
 * Holds the outcome of a load as either a value or a throwable. Each constructor sets one field
 * and leaves the other null. Equality checks values first, then error text.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.Arrays;

public final class LoadResult<V> {

    @Nullable
    public final V value;

    @Nullable
    public final Throwable error;

    public LoadResult(V value) {
        this.value = value;
        this.error = null;
    }

    public LoadResult(Throwable error) {
        this.error = error;
        this.value = null;
    }

    @Nullable
    public V getValue() {
        return value;
    }

    @Nullable
    public Throwable getError() {
        return error;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LoadResult)) return false;
        LoadResult<?> that = (LoadResult<?>) o;

        // This matches only when this result's value is non-null and equals the other's value; a
        // null value falls through to the error check.
        if (getValue() != null && getValue().equals(that.getValue())) return true;
        if (getError() != null && that.getError() != null) {
            // Errors count as equal when their toString text matches, so two distinct exceptions
            // with the same class and message match.
            return getError().toString().equals(that.getError().toString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{getValue(), getError()});
    }
}
