package unnamed;

import kotlin.coroutines.CoroutineContext;

/** Stand-in: kotlinx.coroutines.StandaloneCoroutine as launch makes it when not lazy, under the name the code uses (see UnitCoroutine). */
public class UnitDeferredCoroutine extends UnitCoroutine {
    public UnitDeferredCoroutine(CoroutineContext parentContext, boolean active) {
        super(parentContext, active);
    }
}
