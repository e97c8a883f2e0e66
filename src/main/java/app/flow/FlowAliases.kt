/*
 * Gives app code local names for coroutine state flows: a type alias, a factory that builds a
 * MutableStateFlow from an initial value, and a wrapper that hands out a StateFlow by delegation.
 */
package app.flow

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.StateFlow

typealias MutableStateFlow<T> = kotlinx.coroutines.flow.MutableStateFlow<T>

/** MutableStateFlow(value). */
object StateFlowFactory {
    // @JvmStatic lets Java call create on the class directly instead of through the object
    // instance.
    @JvmStatic
    fun <T> create(value: T): kotlinx.coroutines.flow.MutableStateFlow<T> =
        kotlinx.coroutines.flow.MutableStateFlow(value)
}

/** A read-only view of a state flow (asStateFlow). */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class ReadOnlyStateFlow<T>(private val flow: StateFlow<T>) : StateFlow<T> by flow
