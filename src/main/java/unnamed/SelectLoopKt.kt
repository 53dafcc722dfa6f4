/*
 * Runs a select expression again and again, building each round with the internal select builder,
 * and stops after the first round whose chosen clause returns false.
 */
@file:Suppress("INVISIBLE_REFERENCE")
package unnamed

import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.selects.SelectBuilder
import kotlinx.coroutines.selects.SelectBuilderImpl

// Repeats the select expression as long as the selected clause yields true.
@ExperimentalCoroutinesApi
suspend inline fun whileSelect(crossinline builder: SelectBuilder<Boolean>.() -> Unit) {
    do {
        val selected = suspendCoroutineUninterceptedOrReturn<Boolean> { uCont ->
            val selectBuilder = SelectBuilderImpl<Boolean>(uCont)
            try {
                builder(selectBuilder)
            } catch (e: Throwable) {
                // Builder failures go to the select instance, so they surface through its result
                // instead of escaping the suspend lambda.
                selectBuilder.handleBuilderException(e)
            }
            selectBuilder.getResult()
        }
    } while (selected)
}
