package unnamed;

import java.util.concurrent.Executor;
import kotlinx.coroutines.internal.ConcurrentKt;

/** Stand-in: kotlinx.coroutines.ExecutorCoroutineDispatcher (its executor, and the set-up of ExecutorCoroutineDispatcherImpl) under the renamed name the code uses. */
public abstract class ExecutorSource {
    public abstract Executor getExecutor();

    /** Lets a scheduled executor drop cancelled tasks, as the coroutines library does. */
    public final void initExecutor() {
        ConcurrentKt.removeFutureOnCancel(getExecutor());
    }
}
