package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DispatchedCoroutine;

/**
 * Stand-in: kotlinx.coroutines.DispatchedCoroutine (withContext's coroutine on another dispatcher: its getResult
 * suspends or returns) under a renamed name; holds the real one, which does the work (CoroutineStarter starts it).
 */
public final class StandaloneCoroutine<T> {
    final DispatchedCoroutine<T> coroutine;

    public StandaloneCoroutine(CoroutineContext context, Continuation<? super T> uCont) {
        coroutine = new DispatchedCoroutine<>(context, uCont);
    }

    /** The real coroutine attaches itself to the parent job as it is made (AbstractCoroutine(initParentJob = true)). */
    public void initParentJob() {
    }

    public Object getResult() {
        return coroutine.getResult$kotlinx_coroutines_core();
    }
}
