package l8

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

/** Lifecycle statics under their shrunk names: k = viewModelScope, i = lifecycleScope. */
object v0_2 {
    /** a = LiveData.asFlow: the live data's values as a flow, collected on the main thread. */
    @JvmStatic
    fun a(liveData: androidx.lifecycle.LiveData<*>): kotlinx.coroutines.flow.Flow<Any?> = liveData.asFlow()

    @JvmStatic
    fun k(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    @JvmStatic
    fun i(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** m = repeatOnLifecycle with the state the callers drop (STARTED): runs [block] each time [owner] starts. */
    @JvmStatic
    suspend fun m(owner: LifecycleOwner, block: suspend CoroutineScope.() -> Unit) =
        owner.repeatOnLifecycle(androidx.lifecycle.Lifecycle.State.STARTED, block)
}
