package unnamed;

/** Stand-in: kotlin.text.StringsKt's trim under a renamed name; hands on to the real one. */
public class StringOps {
    public static CharSequence trim(CharSequence text) {
        return kotlin.text.StringsKt.trim(text);
    }
}
