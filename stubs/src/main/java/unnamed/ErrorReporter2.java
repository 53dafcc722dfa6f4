package unnamed;

import kotlin.Result;

/**
 * Stand-in: kotlin.Result as the decompiled Java coroutine code sees it (DActivity$searchCompany$1,
 * ChatListActivity): a boxed Result (getValue / unboxValue = unbox-impl) and the static isSuccess-impl /
 * exceptionOrNull-impl on a plain (unboxed) Result value, whose JVM names Java can't call. A plain value
 * is the value itself, or a failure made as the Kotlin runtime makes it (kotlin.ResultKt.createFailure),
 * so kotlin.ResultKt.throwOnFailure and real coroutines agree with it. KotlinResult is the same class
 * under its other name.
 */
public class ErrorReporter2 {
    final Object value;

    ErrorReporter2(Object value) {
        this.value = value;
    }

    public final Object getValue() {
        return value;
    }

    public final Object unboxValue() {
        return value;
    }

    public static boolean isSuccess(Object value) {
        return !(value instanceof Result.Failure);
    }

    public static boolean isFailure(Object value) {
        return value instanceof Result.Failure;
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof Result.Failure ? ((Result.Failure) value).exception : null;
    }

    @Override
    public String toString() {
        return value instanceof Result.Failure ? value.toString() : "Success(" + value + ")";
    }
}
