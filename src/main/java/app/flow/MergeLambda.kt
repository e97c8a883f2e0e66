/*
 * Handles each FlowKeys item: any value that is not a PendingSignal is stored in ref3 as the
 * latest value. A PendingSignal rethrows the cause of a SignalFailure if there is one. Otherwise
 * it emits the stored value, with EMPTY mapped to null and null skipped, and then sets ref3 to
 * DONE.
 */
package app.flow

import app.flow.base.Sentinels
import app.flow.signal.FlowKeys
import app.flow.signal.PendingSignal
import app.flow.signal.SignalFailure
import kotlin.jvm.internal.Ref

class MergeLambda(
    val owner2: CollectionState,
    val ref3: Ref.ObjectRef<Any?>,
) {
    suspend operator fun invoke(it: FlowKeys) {
        val value =
            it.value

        val isVal =
            value is PendingSignal

        if (!isVal) {
            ref3.element =
                value
        }

        if (isVal) {
            val cause =
                (value as? SignalFailure)?.cause

            // Throwing here happens before any emit, so ref3 keeps its stored value and is not set
            // to DONE.
            if (cause != null) {
                throw cause
            }

            val element =
                ref3.element

            if (element != null) {
                owner2.emit(
                    value =
                        if (element === Sentinels.EMPTY) {
                            null
                        } else {
                            element
                        }
                )
            }

            ref3.element = Sentinels.DONE
        }
    }
}
