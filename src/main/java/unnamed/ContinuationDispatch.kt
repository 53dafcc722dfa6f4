/*
 * Resumes a coroutine task according to an integer mode: it either hands the task to its
 * dispatcher, runs it at once on the current thread's unconfined event loop, or resumes its
 * delegate directly. resumeWithMode picks the route. The direct route goes through resumeImpl,
 * which turns the task's taken state into a Result and resumes the delegate in atomic, cancellable
 * or undispatched fashion. runInEventLoop and runUnconfinedLoop raise the loop's use count before
 * running work and lower it in finally, so the loop counts as in use while queued tasks drain.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "NON_PUBLIC_CALL_FROM_PUBLIC_INLINE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DispatchedTask as Task
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Modes are matched by equality, and any other integer that reaches resumeImpl ends in error.
 */
const val MODE_ATOMIC = 0
const val MODE_CANCELLABLE = 1
const val MODE_UNDISPATCHED = 2

fun <T> resumeWithMode(task: Task<in T>, mode: Int) {
    val delegate = task.delegate
    // The dispatcher route needs mode 0 or 1, a DispatchedContinuation delegate, and the same
    // cancellability as the task's own resumeMode; for example, mode 1 on a task whose resumeMode
    // is 0 falls through to resumeImpl.
    if (mode.isAtomicOrCancellable && delegate is DispatchedContinuation<*> && mode.isCancellableMode == task.resumeMode.isCancellableMode) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        // When no dispatch is needed, the task still goes through the event loop, so a resumption
        // made while that loop is already running is queued rather than nested.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, task)
        } else {
            runInEventLoop(task)
        }
    } else {
        resumeImpl(task, delegate, mode)
    }
}

fun resumeWithException(continuation: Continuation<*>, exception: Throwable) {
    continuation.resumeWith(Result.failure(exception))
}

fun <T> resumeImpl(task: Task<in T>, delegate: Continuation<T>, mode: Int) {
    // The state is taken once, and both the exception check and the success value are derived from
    // that single state.
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val result: Result<T> = if (exception != null) Result.failure(exception) else Result.success(task.getSuccessfulResult(state))
    when (mode) {
        MODE_ATOMIC -> delegate.resumeWith(result)
        MODE_CANCELLABLE -> delegate.resumeCancellableWith(result)
        MODE_UNDISPATCHED -> {
            // Undispatched mode needs a DispatchedContinuation delegate; any other type fails this
            // cast.
            val dc = delegate as DispatchedContinuation<T>
            val context = dc.context
            // The coroutine's thread context is installed on the current thread before the inner
            // continuation resumes, and finally restores it even if resumeWith throws.
            val oldValue = updateThreadContext(context, dc.countOrElement)
            try {
                dc.continuation.resumeWith(result)
            } finally {
                restoreThreadContext(context, oldValue)
            }
        }
        else -> error("Invalid mode $mode")
    }
}

/**
 * Runs the task on the current thread's event loop, or queues it there if that loop is already active.
 */
fun runInEventLoop(task: Task<*>) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(task)
    } else {
        // This increment is paired with the decrement in finally, so the use count returns to its
        // earlier value even when the task fails.
        eventLoop.incrementUseCount(true)
        try {
            resumeImpl(task, task.delegate, MODE_UNDISPATCHED)
            // Drains the events queued by resumptions made during the first run, until
            // processUnconfinedEvent returns false.
            while (eventLoop.processUnconfinedEvent()) { }
        } catch (e: Throwable) {
            // Any throwable, including one from a queued event, goes to the task's fatal-exception
            // handler instead of propagating.
            task.handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}

/**
 * Uses the same bracketing as runInEventLoop, but with a caller-supplied block and a loop over
 * runNextTask of a UseCountedTask.
 */
inline fun runUnconfinedLoop(task: Task<*>, eventLoop: UseCountedTask, block: () -> Unit) {
    eventLoop.incrementUseCount(true)
    try {
        block()
        while (eventLoop.runNextTask()) { }
    } catch (e: Throwable) {
        task.handleFatalException(e, null)
    } finally {
        eventLoop.decrementUseCount(true)
    }
}

val Int.isCancellableMode: Boolean
    get() = this == MODE_CANCELLABLE

val Int.isAtomicOrCancellable: Boolean
    get() = this == MODE_ATOMIC || this == MODE_CANCELLABLE
