/*
 * Wraps one non-null value as a Glide Resource. The constructor rejects null through
 * Preconditions, get returns the stored value, the size is always reported as 1, and recycle does
 * nothing.
 */
package unnamed;

import androidx.annotation.NonNull;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/** A {@link Resource} holding a single value. */
public class SimpleResource<T> implements Resource<T> {

  public final T value;

  public SimpleResource(@NonNull T data) {
    this.value = Preconditions.checkNotNull(data);
  }

  @NonNull
  @Override
  public final T get() {
    return this.value;
  }

  @Override
  public final int getSize() {
    return 1;
  }

  @NonNull
  @Override
  public Class<T> getResourceClass() {
    // Uses the value's runtime class, which may be a subclass of T, so the cast is unchecked.
    return (Class<T>) this.value.getClass();
  }

  @Override
  public void recycle() {
    // no-op
  }
}
