package unnamed;

/**
 * Stand-in: kotlin.Result under the name CompanyRepository, ApiRequestHelper and ResultKt use (box-impl,
 * constructor-impl, unbox-impl, isSuccess-impl, isFailure-impl, exceptionOrNull-impl, Result.Companion),
 * whose JVM names Java can't call. One class with ErrorReporter2 (the other name): a boxed Result is
 * both, since a suspend call boxes its Result when it resumes its caller and the caller unboxes it under
 * either name. Failures are kotlin.ResultKt.createFailure values (see ErrorReporter2).
 */
public final class KotlinResult<T> extends ErrorReporter2 {
    public static final Companion Companion = new Companion();

    private KotlinResult(Object value) {
        super(value);
    }

    /** box-impl: a plain Result value to a boxed Result. */
    public static KotlinResult box(Object value) {
        return new KotlinResult(value);
    }

    /** constructor-impl: a plain Result value is the value itself. */
    public static Object wrap(Object value) {
        return value;
    }

    /** unbox-impl. */
    public final Object unbox() {
        return value;
    }

    /** Result.Companion (success / failure live in CoroutineSupport through kotlin.ResultKt). */
    public static final class Companion {
        private Companion() {
        }
    }
}
