/*
 * Orders Comparable values in reverse natural order through one shared instance, with a raw
 * compare that casts both arguments.
 */
package unnamed;

import java.util.Comparator;

import org.jetbrains.annotations.NotNull;

public final class ReverseComparator implements Comparator {
  @NotNull
  public static final ReverseComparator instance = new ReverseComparator();

  @Override
  public int compare(Object o, Object o1) {
    return compare((Comparable) o, (Comparable) o1);
  }

  public int compare(@NotNull Comparable<Object> p1, @NotNull Comparable<Object> p2) { 
    NullChecks.checkParameterNotNull(p1,
        "");
    NullChecks.checkParameterNotNull(p2,
        "");
    // Swapping the arguments reverses the order: compare(1, 2) returns 2.compareTo(1), a positive
    // value, so 2 sorts before 1.
    return p2.compareTo(p1);
  }
  
  @Override
  @NotNull
  public final Comparator<Comparable<Object>> reversed() { return (Comparator<Comparable<Object>>) (Comparator) ComparatorHolder.instance; }
}
