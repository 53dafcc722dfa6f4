package unnamed;

/** Stand-in: kotlin.NoWhenBranchMatchedException (thrown by a `when` over a sealed type) under a renamed name. */
public class UnhandledFailureException extends kotlin.NoWhenBranchMatchedException {
    public UnhandledFailureException() {
        super();
    }
}
