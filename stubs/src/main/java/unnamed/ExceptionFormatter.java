package unnamed;

/** Stand-in: kotlin.ResultKt.throwOnFailure under a renamed name; hands on to the real one. */
public final class ExceptionFormatter {
    private ExceptionFormatter() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
