/*
 * Contract for writing a T to a file, returning a boolean result.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.io.File;

public interface ResourceEncoder<T> {

    boolean write(@NonNull T data, @NonNull File file, @NonNull LoadOptions options);
}
