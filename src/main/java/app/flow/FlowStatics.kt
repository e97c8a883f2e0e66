package app.flow

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** A read-only view of a state flow (asStateFlow, stateIn). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class e1_2(private val flow: StateFlow<Any?>) : StateFlow<Any?> by flow

/** StateFlow functions under their shrunk names: c = MutableStateFlow(value), q = stateIn. */
object j1_2 {
    @JvmStatic
    fun c(value: Any?): MutableStateFlow<Any?> = MutableStateFlow(value)

    @JvmStatic
    fun q(flow: Flow<Any?>, scope: CoroutineScope, started: SharingStarted, initialValue: Any?): e1_2 =
        e1_2(flow.stateIn(scope, started, initialValue))

    /** i = combine(flow, flow2, flow3, transform): the transform of the latest value of each, once all three have emitted. */
    @JvmStatic
    fun i(flow: Flow<Any?>, flow2: Flow<Any?>, flow3: Flow<Any?>, transform: suspend (Any?, Any?, Any?) -> Any?): Flow<Any?> =
        combine(flow, flow2, flow3, transform)

    /** m = first(): suspends until the flow emits and returns that first value. */
    @JvmStatic
    suspend fun m(flow: Flow<Any?>): Any? = flow.first()
}
