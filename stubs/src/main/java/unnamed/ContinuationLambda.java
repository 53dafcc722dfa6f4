package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

/**
 * Stand-in: kotlin.coroutines.jvm.internal.SuspendLambda (the base of a compiled suspend lambda) under a
 * renamed name; the real class does the work (create / invokeSuspend / resumeWith).
 */
public abstract class ContinuationLambda extends SuspendLambda {
    public ContinuationLambda(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
