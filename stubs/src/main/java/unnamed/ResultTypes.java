package unnamed;

/** Stand-in: the template engine's result kinds under the renamed name the code uses. */
public final class ResultTypes {
    public static final ResultType OPERATOR_RESULT = new ResultType("operator");

    private ResultTypes() {
    }
}
