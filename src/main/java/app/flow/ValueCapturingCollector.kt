/*
 * Stores each emitted value into a shared Ref, then throws AbortFlowException tagged with this
 * collector, so collection stops after the first value; both kinds behave the same.
 */
package app.flow

import flowinternal.AbortFlowException
import kotlin.jvm.internal.Ref

internal class ValueCapturingCollector(private val kind: Int, private val ref: Ref.ObjectRef<Any?>) : ErrorEvent {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                ref.element = value
                throw AbortFlowException(this)
            }
            else -> {
                ref.element = value
                throw AbortFlowException(this)
            }
        }
    }
}
