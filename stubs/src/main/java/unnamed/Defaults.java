package unnamed;

/** Stand-in: kotlin.jvm.internal.StringCompanionObject (the receiver of Kotlin's String.format) under the renamed name the code uses. */
public final class Defaults {
    public static final Defaults FORMAT = new Defaults();

    private Defaults() {
    }
}
