package unnamed;

public final class Placeholder4 {
    // Empty placeholder class
}
