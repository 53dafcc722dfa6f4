package unnamed;

/** Stand-in: an operator of an ad SDK's template engine (its symbol) under the renamed name the code uses. */
public class Operator {
    private final String symbol;

    public Operator(String symbol) {
        this.symbol = symbol;
    }

    public String getSymbol() {
        return symbol;
    }
}
