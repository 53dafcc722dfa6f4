package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/** Stand-in: kotlinx.coroutines.CoroutineExceptionHandlerKt (handleCoroutineException) under the renamed name the code uses. */
public final class ErrorMessages {
    private ErrorMessages() {
    }

    public static void report(CoroutineContext context, Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
