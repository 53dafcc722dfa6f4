package unnamed;

public final class FallbackMarker {
    // Empty placeholder class
}
