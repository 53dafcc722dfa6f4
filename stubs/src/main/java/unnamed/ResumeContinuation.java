package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.UndispatchedCoroutine;

/**
 * Stand-in: kotlinx.coroutines.UndispatchedCoroutine (withContext's coroutine when the interceptor stays the same)
 * under a renamed name; holds the real one, which does the work (CoroutineStarters starts it).
 */
public final class ResumeContinuation<T> {
    final UndispatchedCoroutine<T> coroutine;

    public ResumeContinuation(CoroutineContext context, Continuation<? super T> uCont) {
        coroutine = new UndispatchedCoroutine<>(context, uCont);
    }
}
