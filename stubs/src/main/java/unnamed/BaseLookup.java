package unnamed;

/** Stand-in: the base interface of a keyed lookup (a kotlin.coroutines.CoroutineContext-like map of elements); no members are called. */
public interface BaseLookup {
}
