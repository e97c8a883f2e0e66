package l8

import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope

typealias g1_2 = androidx.lifecycle.ViewModelStoreOwner
typealias d1_2 = androidx.lifecycle.ViewModelProvider.Factory
typealias b1_2 = androidx.lifecycle.ViewModel
typealias y0_2 = androidx.lifecycle.ViewModelStore
typealias s0_2 = androidx.lifecycle.SavedStateHandle
typealias f0_2 = androidx.lifecycle.LiveData<Any?>
typealias j0_2 = androidx.lifecycle.MutableLiveData<Any?>
typealias i0_2<T> = androidx.lifecycle.MediatorLiveData<T>
typealias k0_2 = androidx.lifecycle.Observer<Any?>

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
