package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Stand-in: kotlinx.coroutines.BuildersKt under an obfuscated name, with launch$default under the obfuscated
 * name the code calls it by; hands on to BuildersKt (the fullest stand-in of that class).
 */
public final class l1lllll1lLl11 {
    private l1lllll1lLl11() {
    }

    /** launch$default */
    public static Job nnNmnNnnnNnNnNnnm(CoroutineScope scope, CoroutineContext context, CoroutineStart start,
            Function2 block, int mask, Object marker) {
        return BuildersKt.launch(scope, context, start, block, mask, marker);
    }
}
