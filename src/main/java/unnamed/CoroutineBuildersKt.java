package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.internal.ScopeCoroutine;

public final class CoroutineBuildersKt {
    public static final int MODE_ATOMIC = 2;
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_LAZY = 1;

    @Nullable2
    @Experimental
    public static final <T> Object runCoroutine(@NotNull CoroutineDispatcher coroutineDispatcher, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, @NotNull Continuation<? super T> continuation) {
        return BuildersKt.withContext(coroutineDispatcher, function2, continuation);
    }

    @Nullable2
    @Experimental
    public static final Object runCoroutineWithModeCounter(@NotNull CoroutineDispatcher coroutineDispatcher, @NotNull Function2 function2, @NotNull Continuation continuation) {
        ModeCounter.increment(0);
        Object object = BuildersKt.withContext(coroutineDispatcher, function2, continuation);
        ModeCounter.increment(1);
        return object;
    }

    @Nullable2
    public static final <T> Object runBuilder(@NotNull CoroutineContext coroutineContext, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2, @NotNull Continuation<? super T> continuation) {
        CoroutineContext oldContext = continuation.getContext();
        CoroutineContext newContext = oldContext.plus(coroutineContext);
        CoroutineCreationProbe.probeCreated(newContext);
        if (newContext == oldContext) {
            ScopeCoroutine scopeCoroutine = new ScopeCoroutine<>(newContext, continuation);
            Object result = CoroutineStarters.startUndispatched(scopeCoroutine, scopeCoroutine, function2);
            if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
                ResumeProbe.probeResumed(continuation);
            }
            return result;
        } else if (Intrinsics.areEqual((ContinuationInterceptor) newContext.get(ContinuationInterceptor.Key), (ContinuationInterceptor) oldContext.get(ContinuationInterceptor.Key))) {
            // Same interceptor: run in place with the new context's thread state.
            ResumeContinuation resumeContinuation = new ResumeContinuation<>(newContext, continuation);
            Object updateThreadContext = ThreadContextState.updateThreadContext(newContext, null);
            Object startUndispatched;
            try {
                startUndispatched = CoroutineStarters.startUndispatched(resumeContinuation, resumeContinuation, function2);
            } finally {
                ThreadContextState.restoreThreadContext(newContext, updateThreadContext);
            }
            if (startUndispatched == CoroutineIntrinsics.getCoroutineSuspended()) {
                ResumeProbe.probeResumed(continuation);
            }
            return startUndispatched;
        } else {
            StandaloneCoroutine standaloneCoroutine = new StandaloneCoroutine<>(newContext, continuation);
            standaloneCoroutine.initParentJob();
            CoroutineStarter.invoke(function2, standaloneCoroutine, standaloneCoroutine);
            Object taskResult = standaloneCoroutine.getResult();
            if (taskResult == CoroutineIntrinsics.getCoroutineSuspended()) {
                ResumeProbe.probeResumed(continuation);
            }
            return taskResult;
        }
    }

    public static Deferred asyncDefault(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return BuildersKt.async(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    public static UnitDeferred asyncUnitDefault(CoroutineScope coroutineScope, CoroutineContext coroutineContext, CoroutineStart coroutineStart, Function2 function2, int i, Object obj) {
        if ((i & 1) != 0) {
            coroutineContext = EmptyCoroutineContext.INSTANCE;
        }
        if ((i & 2) != 0) {
            coroutineStart = CoroutineStart.DEFAULT;
        }
        return BuildersKt.asyncUnit(coroutineScope, coroutineContext, coroutineStart, function2);
    }

    @NotNull
    public static final UnitDeferred asyncUnit(@NotNull CoroutineScope coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> function2) {
        UnitCoroutine coroutine;
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext(coroutineScope, coroutineContext);
        if (coroutineStart.isLazy()) {
            coroutine = new LazyUnitDeferredCoroutine(newContext, function2);
        } else {
            coroutine = new UnitDeferredCoroutine(newContext, true);
        }
        coroutine.start(coroutineStart, coroutine, function2);
        return coroutine;
    }

    @NotNull
    public static final <T> Deferred<T> async(@NotNull CoroutineScope coroutineScope, @NotNull CoroutineContext coroutineContext, @NotNull CoroutineStart coroutineStart, @NotNull Function2<? super CoroutineScope, ? super Continuation<? super T>, ? extends Object> function2) {
        DeferredCoroutine coroutine;
        CoroutineContext newContext = CoroutineContexts.newCoroutineContext(coroutineScope, coroutineContext);
        if (coroutineStart.isLazy()) {
            coroutine = new LazyDeferredCoroutine<>(newContext, function2);
        } else {
            coroutine = new DeferredCoroutine<>(newContext, true);
        }
        coroutine.start(coroutineStart, coroutine, function2);
        return coroutine;
    }
}
