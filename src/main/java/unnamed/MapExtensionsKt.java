/*
 * Static helpers that pick one entry of a map, either with a comparator or by the smallest or
 * largest key that a selector computes per entry. The comparator variants pass the map's entry set
 * to CollectionsKt and cast the result back to an entry. The selector variants walk the entry set
 * themselves in one pass, in the map's iteration order. Each helper first rejects a null map and a
 * null comparator or selector through Intrinsics, and all four carry deprecation markers.
 */
package unnamed;

import java.util.Comparator;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.DeprecatedSinceKotlin;
import kotlin.ReplaceWith;
import kotlin.internal.InlineOnly;

public class MapExtensionsKt extends MapExtensionsBase {
    @DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
    @KotlinDeprecated(message = "Use maxWithOrNull instead.", replaceWith = @ReplaceWith(expression = "this.maxWithOrNull(comparator)", imports = {}))
    @InlineOnly
    public static final <K, V> Map.Entry<K, V> maxWith(Map<? extends K, ? extends V> $this$maxWith, Comparator<? super Map.Entry<? extends K, ? extends V>> comparator) {
        Intrinsics.checkNotNullParameter($this$maxWith, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // The result is whatever CollectionsKt.maxWith yields for the entry set, cast to
        // Map.Entry.
        return (Map.Entry) CollectionsKt.maxWith($this$maxWith.entrySet(), comparator);
    }

    /**
     * Returns the entry whose selector result is smallest; the selector is evaluated once per
     * entry at most.
     */
    @DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
    @KotlinDeprecated(message = "Use minByOrNull instead.", replaceWith = @ReplaceWith(expression = "this.minByOrNull(selector)", imports = {}))
    public static final <K, V, R extends Comparable<? super R>> Map.Entry<K, V> minEntryBy(Map<? extends K, ? extends V> $this$minEntryBy, Function1<? super Map.Entry<? extends K, ? extends V>, ? extends R> selector) {
        Intrinsics.checkNotNullParameter($this$minEntryBy, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        Iterator iterator = $this$minEntryBy.entrySet().iterator();
        // An empty map returns null without ever calling the selector.
        if (!iterator.hasNext()) {
            return null;
        } else {
            Object minElem = iterator.next();
            // A lone entry is returned directly, so the selector is never invoked for it.
            if (!iterator.hasNext()) {
                return (Map.Entry) minElem;
            } else {
                // The running minimum key is cached, so each later entry costs one selector call
                // and one compareTo.
                Comparable minValue = (Comparable) ((Function1) selector).invoke(minElem);

                do {
                    Object e = iterator.next();
                    Comparable v = (Comparable) ((Function1) selector).invoke(e);
                    // Strict greater-than keeps the earliest entry on ties: keys 3, 1, 1 in
                    // iteration order return the entry that produced the first 1.
                    if (minValue.compareTo(v) > 0) {
                        minElem = e;
                        minValue = v;
                    }
                } while (iterator.hasNext());

                return (Map.Entry) minElem;
            }
        }
    }

    @DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
    @KotlinDeprecated(message = "Use maxByOrNull instead.", replaceWith = @ReplaceWith(expression = "this.maxByOrNull(selector)", imports = {}))
    @InlineOnly
    public static final <K, V, R extends Comparable<? super R>> Map.Entry<K, V> maxEntryBy(Map<? extends K, ? extends V> $this$maxEntryBy, Function1<? super Map.Entry<? extends K, ? extends V>, ? extends R> selector) {
        Intrinsics.checkNotNullParameter($this$maxEntryBy, "<this>");
        Intrinsics.checkNotNullParameter(selector, "selector");
        Iterator iterator = $this$maxEntryBy.entrySet().iterator();
        // An empty map gives null, and a single entry is returned without calling the selector.
        if (!iterator.hasNext()) {
            return null;
        } else {
            Object maxElem = iterator.next();
            if (!iterator.hasNext()) {
                return (Map.Entry) maxElem;
            } else {
                Comparable maxValue = (Comparable) ((Function1) selector).invoke(maxElem);

                do {
                    Object e = iterator.next();
                    Comparable v = (Comparable) ((Function1) selector).invoke(e);
                    // Strict less-than means an equal later key does not replace the current
                    // maximum: keys 2, 5, 5 return the entry that produced the first 5.
                    if (maxValue.compareTo(v) < 0) {
                        maxElem = e;
                        maxValue = v;
                    }
                } while (iterator.hasNext());

                return (Map.Entry) maxElem;
            }
        }
    }

    @DeprecatedSinceKotlin(warningSince = "1.4", errorSince = "1.5", hiddenSince = "1.6")
    @KotlinDeprecated(message = "Use minWithOrNull instead.", replaceWith = @ReplaceWith(expression = "this.minWithOrNull(comparator)", imports = {}))
    public static final Map.Entry minWith(Map $this$minWith, Comparator comparator) {
        Intrinsics.checkNotNullParameter($this$minWith, "<this>");
        Intrinsics.checkNotNullParameter(comparator, "comparator");
        // Delegates to CollectionsKt.minWith over the entry set and casts the result to Map.Entry.
        return (Map.Entry) CollectionsKt.minWith($this$minWith.entrySet(), comparator);
    }
}
