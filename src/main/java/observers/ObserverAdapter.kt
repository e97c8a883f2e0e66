package observers

import androidx.lifecycle.Observer

/**
 * A LiveData observer over a one-argument function: each value the LiveData sends is handed to
 * [function] (the checkout sheets observe their view model's screen state with it: kind 12 the
 * gift card sheet, kind 13 the new card sheet).
 */
class ObserverAdapter(@JvmField val kind: Int, private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        function(value)
    }
}
