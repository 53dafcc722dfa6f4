package unnamed;

/** Stand-in: kotlin.collections.AbstractList (a read-only list) under the renamed name the code uses. */
public abstract class AbstractItemList<T> extends java.util.AbstractList<T> {
}
