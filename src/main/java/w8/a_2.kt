package w8

import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.delegate.DelegateAdapter
import java.util.UUID

/**
 * navigation-compose's BackStackEntryIdViewModel under its shrunk name: gives a back stack entry a
 * saved-state key [a] that survives process death, and drops that key's saved state from the state
 * holder in [b] when the entry's view models are cleared (ViewModelHelpers.ViewModelScope).
 */
class a_2(handle: SavedStateHandle) : ViewModel() {
    private val idKey = "SaveableStateHolder_BackStackEntryKey"

    @JvmField
    val a: String = handle.get<String>(idKey) ?: UUID.randomUUID().toString().also { handle.set(idKey, it) }

    /** The state holder the entry's content is saved in (reassigned on every composition). */
    @JvmField
    var b: DelegateAdapter? = null

    override fun onCleared() {
        super.onCleared()
        (b?.delegate as SaveableStateHolder?)?.removeState(a)
    }
}
