package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in: kotlinx.coroutines.BuildersKt as the decompiled Java calls it: launch$default (Kotlin's synthetic
 * default-argument form, which javac can't call) under the names launch and launch$default; hands on to the real
 * launch / withContext.
 */
public final class BuildersKt {
    private BuildersKt() {
    }

    /** launch$default: mask bit 1 = default context, bit 2 = default start. */
    public static Job launch(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return kotlinx.coroutines.BuildersKt.launch(scope, context, start, block);
    }

    public static Job launch$default(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object marker) {
        return launch(scope, context, start, block, mask, marker);
    }

    public static <T> Object withContext(CoroutineContext context, Function2 block, Continuation<? super T> continuation) {
        return kotlinx.coroutines.BuildersKt.withContext(context, block, continuation);
    }

    /** async, as the fragment CoroutineBuildersKt's async$default calls it: hands on to the real async. */
    public static <T> kotlinx.coroutines.Deferred<T> async(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return kotlinx.coroutines.BuildersKt.async(scope, context, start, block);
    }

    /** launch under the fragment's name asyncUnit (its UnitDeferred is launch's Job): the fragment CoroutineBuildersKt builds it. */
    public static UnitDeferred asyncUnit(CoroutineScope scope, CoroutineContext context, CoroutineStart start, Function2 block) {
        return CoroutineBuildersKt.asyncUnit(scope, context, start, block);
    }
}
