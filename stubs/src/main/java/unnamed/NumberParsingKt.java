package unnamed;

/** Stand-in: kotlin.text.StringsKt's toFloatOrNull under the renamed name the code uses; hands on to it. */
public final class NumberParsingKt {
    private NumberParsingKt() {
    }

    public static Float parseFloatOrNull(String text) {
        return kotlin.text.StringsKt.toFloatOrNull(text);
    }
}
