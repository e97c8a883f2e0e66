/*
 * Runs one of two receipt actions: selector 0 passes a back press to the hosting activity's
 * dispatcher, and any other value asks the order confirmation view model to reorder the fragment's
 * order.
 */
package app.receipt2

import com.selnonex.dairyqueen.features.receipt.ReceiptFragment

internal class ReceiptActionLambda(private val fragment: ReceiptFragment, private val selector: Int) :
    () -> Unit {
    override fun invoke() {
        when (selector) {
            0 -> fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            else -> {
                val order = fragment.order
                fragment.orderConfirmationViewModel.value.reorder(order, false)
            }
        }
    }
}
