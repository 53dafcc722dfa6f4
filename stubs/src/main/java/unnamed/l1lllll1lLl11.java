package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in: kotlinx.coroutines.BuildersKt under an obfuscated name, with launch$default (Kotlin's synthetic
 * default-argument form, which javac can't call) as the code calls it; hands on to the real launch.
 */
public final class l1lllll1lLl11 {
    private l1lllll1lLl11() {
    }

    /** launch$default: mask bit 1 = default context, bit 2 = default start. */
    public static Job nnNmnNnnnNnNnNnnm(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object marker) {
        if ((mask & 1) != 0) {
            context = EmptyCoroutineContext.INSTANCE;
        }
        if ((mask & 2) != 0) {
            start = CoroutineStart.DEFAULT;
        }
        return BuildersKt.launch(scope, context, start, block);
    }
}
