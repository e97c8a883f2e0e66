package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import h3.ComposeBridge
import h3.y2_2

/** A LiveData observed as composition state (observeAsState) while the composition's lifecycle owner is started. */
object LiveDataStates {
    @JvmStatic
    fun observe(liveData: LiveData<*>, defaults: Int, composer: Any, changed: Int): y2_2 {
        val content: @Composable () -> y2_2 = {
            val owner = LocalLifecycleOwner.current
            val state = remember(liveData) { androidx.compose.runtime.d_2.j(liveData.value) }
            DisposableEffect(liveData, owner) {
                val observer = Observer<Any?> { state.value = it }
                @Suppress("UNCHECKED_CAST")
                (liveData as LiveData<Any?>).observe(owner, observer)
                onDispose { liveData.removeObserver(observer) }
            }
            state
        }
        @Suppress("UNCHECKED_CAST")
        return (content as (Composer, Int) -> y2_2).invoke(ComposeBridge.real(composer), 0)
    }
}
