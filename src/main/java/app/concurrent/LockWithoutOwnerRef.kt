/*
 * Function reference to lockWithoutOwner that calls mutex.a with the caller's continuation.
 */
package app.concurrent

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.FunctionReferenceImpl

object LockWithoutOwnerRef : FunctionReferenceImpl(2, AndroidCompat::class.java, "lockWithoutOwner", "lockWithoutOwner(Lkotlinx/coroutines/sync/Mutex;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 1), Function2<kotlinx.coroutines.sync.Mutex, Continuation<Any?>, Any?> {
    override fun invoke(mutex: kotlinx.coroutines.sync.Mutex, continuation: Continuation<Any?>): Any? {
        val lock = mutex.a(continuation)
        // A COROUTINE_SUSPENDED marker is passed through so the caller suspends; any other result
        // collapses to Unit.
        return if (lock === COROUTINE_SUSPENDED) lock else Unit
    }
}
