@file:JvmName("CoroutinesKt")

package tl

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.cancel as realCancel
import kotlinx.coroutines.isActive as realIsActive

/*
 * Stand-in: the kotlinx.coroutines top-level functions that Kotlin files import from package tl
 * (import tl.cancel, tl.delay, tl.isActive). Each hands on to the real one.
 */

/** CoroutineScope.cancel(cause): cancels the scope's Job; throws IllegalStateException when there is none. */
fun kotlinx.coroutines.CoroutineScope.cancel(cause: CancellationException? = null) {
    realCancel(cause)
}

/** CoroutineContext.isActive: true while the context's Job (if any) is active. */
val CoroutineContext.isActive: Boolean
    get() = realIsActive

/** CoroutineScope.isActive: true while the scope's Job (if any) is active. */
val kotlinx.coroutines.CoroutineScope.isActive: Boolean
    get() = realIsActive

/** delay(timeMillis): suspends without blocking the thread. */
suspend fun delay(timeMillis: Long) {
    kotlinx.coroutines.delay(timeMillis)
}
