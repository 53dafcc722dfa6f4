package unnamed;

import kotlin.jvm.functions.Function2;

import org.jetbrains.annotations.NotNull;
import kotlin.coroutines.Continuation;

/**
 * Source of items of type Q that can be collected.
 *
 * @param <Q> the type of items emitted
 */
public interface Emitter<Q> {

    /**
     * Collects the items of this Emitter into the given Collector.
     *
     * @param collector the Collector that receives the items
     * @param emitEvent a function taking an item and a continuation
     * @param <R> the type of items the Collector accepts
     */
    @Suspending
    <R> void collect(@NotNull Collector<? super R> collector,
            @NotNull Function2<? super Q, ? super Continuation<? super R>, ? extends Object> emitEvent);
}
