package app.compose.lambda

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.FlowCollector

/**
 * The collectors of [DispatchFlowWrapper], one per collector code: each takes a value of the
 * wrapper's source, works it out with [owner] (the wrapper's argument) and hands the result on to
 * [downstream]. Code 0 (wrapper kind 0, over DispatchLocationViewModel.retryDialogCount) runs the
 * nearby delivery lookup again for every count; code 17 (kind 9, the delivery address search's
 * query) hands on the text of each TextFieldValue.
 */
class DispatchAddressCollector(
    private val code: Int,
    private val downstream: FlowCollector<Any?>,
    private val owner: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (code) {
            0 -> downstream.emit((owner as DispatchLocationViewModel).lookUpNearbyStores())
            17 -> downstream.emit((value as TextFieldValue).text)
            else -> throw IllegalArgumentException("Unknown collector code $code")
        }
    }
}
