package unnamed;

/**
 * Stand-in: kotlin.text.StringsKt's trimIndent (MBCommonActivity's share text, a Kotlin """...""".trimIndent()
 * template) and replace(String, String, String, ignoreCase) under a renamed name; hands on to the real ones.
 */
public final class StringReplaceKt {
    private StringReplaceKt() {
    }

    public static String formatText(String text) {
        return kotlin.text.StringsKt.trimIndent(text);
    }

    public static String replace(String text, String oldValue, String newValue, boolean ignoreCase) {
        return kotlin.text.StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }
}
