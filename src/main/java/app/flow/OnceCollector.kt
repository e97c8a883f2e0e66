/*
 * Sends SessionPhase.START downstream once, on the first positive number emitted. Zero and
 * negative values are ignored, and started blocks every later positive value.
 */
package app.flow

import kotlin.jvm.internal.Ref

class OnceCollector(
    val started: Ref.BooleanRef,
    val downstream: CollectionState,
) : CollectionState {
    override suspend fun emit(value: Any?) {
        collectOnce((value as Number).toInt())
    }

    suspend fun collectOnce(value: Int) {
        if (value <= 0) return

        if (started.element) {
            return
        }

        started.element = true

        downstream.emit(value = SessionPhase.START)
    }
}
