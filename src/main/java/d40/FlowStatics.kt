package d40

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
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

    /** i = combine of three flows, with the transform as the decompiled code hands it (a merged suspend lambda). */
    @JvmStatic
    fun i(flow1: Flow<Any?>, flow2: Flow<Any?>, flow3: Flow<Any?>, transform: suspend (Any?, Any?, Any?) -> Any?): Flow<Any?> =
        combine(flow1, flow2, flow3, transform)
}
