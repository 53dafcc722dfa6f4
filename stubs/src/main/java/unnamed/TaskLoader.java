package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.AbstractCoroutine;

/** Stand-in: kotlinx.coroutines.AbstractCoroutine (a launched coroutine, its job-exception hook under the renamed name handleException). */
public abstract class TaskLoader<T> extends AbstractCoroutine<T> {
    protected TaskLoader(CoroutineContext context, boolean active) {
        super(context, true, active);
    }

    @Override
    protected boolean handleJobException(Throwable exception) {
        return handleException(exception);
    }

    public boolean handleException(Throwable exception) {
        return false;
    }
}
