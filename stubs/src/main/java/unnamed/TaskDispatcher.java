package unnamed;

/** Stand-in: kotlinx.coroutines.CoroutineDispatcher under the renamed name the code uses. */
public abstract class TaskDispatcher extends kotlinx.coroutines.CoroutineDispatcher {
}
