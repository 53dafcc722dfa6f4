package unnamed;

import java.util.Collection;
import java.util.Comparator;
import java.util.List;

/** Stand-in: kotlin.collections.CollectionsKt under the name the code resolves in package unnamed; hands on to the real one. */
public class CollectionsKt {
    public static <T> T first(List<? extends T> list) {
        return kotlin.collections.CollectionsKt.first(list);
    }

    public static <T> T maxWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.maxWithOrNull(iterable, comparator);
    }

    public static <T> T minWith(Iterable<? extends T> iterable, Comparator<? super T> comparator) {
        return kotlin.collections.CollectionsKt.minWithOrNull(iterable, comparator);
    }

    public static <T> List<T> toMutableList(Collection<? extends T> collection) {
        return kotlin.collections.CollectionsKt.toMutableList(collection);
    }
}
