package unnamed;

import java.util.Collection;

/** Stand-in: kotlin.collections.CollectionsKt's collectionSizeOrDefault (internal in Kotlin) under the renamed name the code uses. */
public class IterablesKt {
    public static <T> int collectionSizeOrDefault(Iterable<? extends T> iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection<?>) iterable).size() : defaultSize;
    }
}
