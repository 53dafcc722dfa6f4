package unnamed;

/** Stand-in: an expression node of an ad SDK's template engine under the renamed name the code uses. */
public interface Expression {
    ResultType resultType();

    String describe();
}
