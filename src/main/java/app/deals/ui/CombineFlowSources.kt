package app.deals.ui

import androidx.lifecycle.SavedStateHandle
import app.ui.dispatch.NoPromo
import app.ui.dispatch.SecondaryPromoViewModel
import kotlinx.coroutines.flow.FlowCollector

/**
 * Merged suspend lambdas of the shrunk build: [kind] picks the body, [first] and [second] are what it captured
 * (the completion argument of the decompiled constructor is unused: each call runs with its caller's continuation).
 * Written so far: kind 13, the secondary promo modal's state: the promo titled by the modal's "title" argument
 * (SecondaryPromoViewModel.loadPromo), or NoPromo without a title.
 */
class CombineFlowSources(
    private val first: Any?,
    private val second: Any?,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        when (kind) {
            13 -> {
                val savedStateHandle = first as SavedStateHandle
                val viewModel = second as SecondaryPromoViewModel
                val title = savedStateHandle.get<String>("title")
                collector.emit(if (title == null) NoPromo else viewModel.loadPromo(title))
            }
            else -> error("CombineFlowSources kind $kind is not written")
        }
    }
}
