package unnamed;

import java.util.List;

import kotlin.collections.CollectionsKt;

/** Stand-in: kotlin.collections.CollectionsKt under an obfuscated name, with the obfuscated member names it is called by. */
public class nmnNnNnnNnNmmmmnN {
    /** listOf(vararg) */
    @SafeVarargs
    public static <T> List<T> l1lL1lL11l1lLll(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** emptyList() */
    public static <T> List<T> llLlLlLllL1lLlLll1() {
        return CollectionsKt.emptyList();
    }

    /** throwIndexOverflow() */
    public static void oOoooooOOoOOoOOoOOo() {
        CollectionsKt.throwIndexOverflow();
    }
}
