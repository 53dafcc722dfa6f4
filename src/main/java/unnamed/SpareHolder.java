package unnamed;

public final class SpareHolder {
}
