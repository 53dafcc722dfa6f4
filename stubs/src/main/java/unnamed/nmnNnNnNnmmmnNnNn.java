package unnamed;

import kotlin.text.StringsKt;

/**
 * Stand-in: kotlin.text.StringsKt under an obfuscated name, with contains$default (Kotlin's synthetic
 * default-argument form, which javac can't call; mask bit 2 = ignoreCase false) as the code calls it.
 */
public final class nmnNnNnNnmmmnNnNn {
    private nmnNnNnNnmmmnNnNn() {
    }

    /** contains$default(CharSequence, CharSequence, ignoreCase, mask, marker) */
    public static boolean l1ll1lllL1(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object marker) {
        return StringsKt.contains(text, other, (mask & 2) != 0 ? false : ignoreCase);
    }
}
