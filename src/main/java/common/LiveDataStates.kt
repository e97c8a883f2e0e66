/*
 * Exposes a LiveData as composition state to callers that pass the composer untyped: observe runs
 * a composable lambda on the real composer and returns a remembered y2_2 that reads the observed
 * value.
 */
package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.lifecycle.LiveData
import h3.ComposeBridge
import h3.y2_2

/** A LiveData observed as composition state (observeAsState) while the composition's lifecycle owner is started. */
object LiveDataStates {
    @JvmStatic
    fun observe(liveData: LiveData<*>, defaults: Int, composer: Any, changed: Int): y2_2 {
        // Remembered with the state as key, so the same wrapper is returned across recompositions,
        // and its value reads state.value on each access.
        val content: @Composable () -> y2_2 = {
            val state = liveData.observeAsState()
            remember(state) { object : y2_2 { override val value: Any? get() = state.value } }
        }
        // A composable lambda compiles to a function taking the composer and a changed int, so
        // this cast lets it run directly.
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> y2_2).invoke(ComposeBridge.real(composer), 0)
    }
}
