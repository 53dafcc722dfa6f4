package unnamed;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

/**
 * Stand-in: kotlinx.coroutines.StandaloneCoroutine (launch's coroutine; package-private in kotlinx) under the name
 * the code uses; the real AbstractCoroutine does the work, uncaught failures go to the context's exception handler.
 */
public class UnitCoroutine extends AbstractCoroutine<Unit> implements UnitDeferred {
    public UnitCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        CoroutineExceptionHandlerKt.handleCoroutineException(getContext(), exception);
        return true;
    }
}
