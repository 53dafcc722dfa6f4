package unnamed;

/** Stand-in: kotlin.jvm.internal.DefaultConstructorMarker under the renamed name the code uses (only ever passed as null). */
public final class SyntheticDefaultsMarker {
    private SyntheticDefaultsMarker() {
    }
}
