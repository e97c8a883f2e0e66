// EventCollector's kind 11 (ProductCustomizationFragment's events), moved verbatim out of EventCollector (first
// commit :194-206) so that the start closure, which holds EventCollector, does not wait on the customization screen.
// Built by CustomizationCollector kind 0 only.
package app.camera.work

import androidx.navigation.fragment.findNavController
import app.productdetail.PopBack
import com.selnonex.dairyqueen.features.productdetail.customization.ProductCustomizationFragment
import kotlinx.coroutines.flow.FlowCollector

class EventCollectorCustomizationKind(
    val target: Any,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            11 -> {
                val value = value as List<*>
                val fragment = target as ProductCustomizationFragment
                // Only PopBack is acted on. The fragment navigates up first and then passes the
                // event to the view model.
                when (val event = value.firstOrNull()) {
                    is PopBack -> {
                        fragment.findNavController().navigateUp()
                        fragment.productDetailViewModel.handleAction(event)
                    }
                    else -> Unit
                }
            }
        }
    }
}
