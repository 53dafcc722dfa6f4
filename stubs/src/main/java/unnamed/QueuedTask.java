package unnamed;

/** Stand-in: kotlinx.coroutines.DispatchedTask (a runnable unit of coroutine work) under the renamed name the code uses. */
public abstract class QueuedTask<T> implements Runnable {
}
