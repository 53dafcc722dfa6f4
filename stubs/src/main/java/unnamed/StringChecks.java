package unnamed;

/** Stand-in: kotlin.text.StringsKt's isBlank under a renamed name; hands on to the real one. */
public class StringChecks {
    public static boolean isBlank(CharSequence text) {
        return kotlin.text.StringsKt.isBlank(text);
    }
}
