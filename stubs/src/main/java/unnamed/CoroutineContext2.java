package unnamed;

/** Stand-in: kotlin.coroutines.CoroutineContext under the renamed name the code uses. */
public interface CoroutineContext2 extends kotlin.coroutines.CoroutineContext {
}
