package unnamed;

/** Stand-in: kotlinx.coroutines.flow.internal.NullSurrogateKt (NULL, the marker that stands for a null value) under the renamed name the code uses. */
public final class NullMarker {
    public static final LoadState NONE = new LoadState("NULL");

    private NullMarker() {
    }
}
