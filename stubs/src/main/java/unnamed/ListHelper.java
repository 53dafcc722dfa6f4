package unnamed;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

/** Stand-in: kotlin.collections.CollectionsKt's arrayListOf under a renamed name; hands on to the real one. */
public class ListHelper {
    @SafeVarargs
    public static <T> ArrayList<T> arrayListOf(T... elements) {
        return CollectionsKt.arrayListOf(elements);
    }
}
