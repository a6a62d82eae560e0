/*
 * Helpers that start or resume a coroutine by hand. Each one creates or takes a continuation,
 * routes it through its context's interceptor, and resumes it with Unit. If that start throws
 * synchronously, the throwable goes to the completion continuation instead of escaping to the
 * caller. The receiver variant binds a receiver and forwards an optional cancellation handler.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted

import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * 启动协程
 */
@InternalCoroutinesApi
fun <T> startCoroutineCatching(suspendBlock: suspend () -> T, completion: Continuation<T>) {
    try {
        // Creating the coroutine unintercepted and then calling intercepted() lets
        // resumeCancellableWith dispatch the first step through the dispatcher in completion's
        // context.
        suspendBlock.createCoroutineUnintercepted(completion).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        // Only exceptions raised while starting land here; failures inside the block reach
        // completion as the coroutine's normal result.
        completion.resumeWith(Result.failure(e))
    }
}

@OptIn(InternalCoroutinesApi::class)
fun <R, T> startCoroutineWithReceiver(block: suspend R.() -> T, receiver: R, completion: Continuation<T>, onCancellation: ((cause: Throwable) -> Unit)? = null) {
    try {
        // Same as startCoroutineCatching, with receiver bound as the block's receiver and
        // onCancellation passed on.
        block.createCoroutineUnintercepted(receiver,completion).intercepted().resumeCancellableWith(Result.success(Unit),onCancellation)
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}


@OptIn(InternalCoroutinesApi::class)
fun resumeCoroutine(continuation: Continuation<Unit>, completion: Continuation<*>) {
    // Failures while resuming go to completion, not to continuation.
    try {
        continuation.intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        completion.resumeWith(Result.failure(e))
    }
}
