/*
 * Continuation that stores the resumed value and re-enters TaggedTask.fetchLastDispatchStores with
 * itself as the state object.
 */
package app.compose.lambda

import app.analytics.TaggedTask

import kotlin.coroutines.jvm.internal.ContinuationImpl

class SearchContinuation(
    val owner: TaggedTask,
    impl: ContinuationImpl?,
) : ContinuationImpl(impl) {
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        // The top bit of label is set before re-entry, and the resumed value is kept in result.
        label = label or Int.MIN_VALUE
        return owner.fetchLastDispatchStores(this)
    }
}
