/*
 * A completable deferred job created with no parent. await delegates to awaitInternal, and
 * cancelWithException completes the job via makeCompleting with the exception.
 */
package app.coroutines

internal class JobImpl() : CoroutineJob(true), CompletableDeferred {
    init { initParentJob(null) }

    override val onAwait: com.google.firebase.messaging.z_2
        get() = com.google.firebase.messaging.z_2(this, AwaitRegistration, AwaitResultProcessor, null, 19)
    override suspend fun await(): Any? = awaitInternal()
    fun cancelWithException(exception: Throwable): Boolean = makeCompleting(ErrorReportConfig(exception, false))
}
