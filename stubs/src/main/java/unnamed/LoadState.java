package unnamed;

/** Stand-in: kotlinx.coroutines.internal.Symbol (a named marker object) under the renamed name the code uses. */
public final class LoadState {
    public final String symbol;

    public LoadState(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
