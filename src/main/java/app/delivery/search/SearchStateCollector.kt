/*
 * Collects the view model's store-search results for the fragment. Any kind other than 0 runs a
 * kind-0 collector inside repeatOnLifecycle, which starts it each time the fragment reaches
 * STARTED and cancels it when the fragment falls below that state. Kind 0 collects
 * addressResultsFlow into EventCollector and ends only when cancelled.
 */
package app.delivery.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.selnonex.dairyqueen.features.dispatch.searchaddress.DeliveryAddressSearchFragment
import app.camera.work.EventCollector
import kotlinx.coroutines.CoroutineScope

class SearchStateCollector(
    val fragment: DeliveryAddressSearchFragment,
    val kind: Int,
) {
    suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> {
                fragment.viewModel.addressResultsFlow.collect(
                    EventCollector(fragment, 19)
                )
            }
            else -> {
                val lifecycleOwner = fragment
                lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    SearchStateCollector(fragment, 0).invoke(this)
                }
            }
        }
    }
}
