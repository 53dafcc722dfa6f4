/*
 * Keeps a fixed float buffer of maxSize slots created at construction. add writes each value at
 * the index reported by the base class's size(), after calling ensureCapacity. toArray copies
 * count() values into a new array through the base class's copyTo.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

/**
 * Collects floats and copies them into an array.
 */
public final class FloatArray extends ArrayPool<float[]> {

  @NotNull
  public final float[] values;

  public FloatArray(int maxSize) {
    super(maxSize);
    this.values = new float[maxSize];
  }

  @Override public int sizeOf(@NotNull float[] values) {
    Intrinsics.checkNotNullParameter(values, "<this>");
    return values.length;
  }

  public final void add(float value) {
    float[] values = this.values;
    int index = size();
    ensureCapacity(index + 1);
    // values is final, so this buffer never grows; an index at or beyond maxSize throws
    // ArrayIndexOutOfBoundsException.
    values[index] = value;
  }

  @NotNull
  public final float[] toArray() {
    return copyTo(values, new float[count()]);
  }
}
