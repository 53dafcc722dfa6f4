/*
 * Presents a list as an AbstractItemList in which size comes straight from the wrapped list and
 * each read index first passes through IndexMapper.mapIndex.
 */
package unnamed;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;

public class ListWrapper<T> extends AbstractItemList<T> {
  @NotNull
  public final List<T> items;

  public ListWrapper(@NotNull List<? extends T> delegate) {
    Intrinsics.checkNotNullParameter(delegate, "delegate");
    // The list is cast, not copied, so later changes to the delegate show through this wrapper.
    this.items = (List<T>) delegate;
  }

  @Override
  public int size() {
    return this.items.size();
  }

  @Override
  public T get(int index) {
    return this.items.get(IndexMapper.mapIndex(this, index));
  }
}
