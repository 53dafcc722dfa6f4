package unnamed;

import java.util.Comparator;

/** Stand-in: kotlin.comparisons.NaturalOrderComparator (its INSTANCE) under the renamed name the code uses. */
public final class ComparatorHolder {
    public static final Comparator<?> instance = Comparator.naturalOrder();

    private ComparatorHolder() {
    }
}
