/*
 * Supplies the wrapped ReceiptFragment on demand, returning the same instance on every call.
 */
package app.receipt2

import com.selnonex.dairyqueen.features.receipt.ReceiptFragment

internal class ReceiptFragmentLambda(
    private val fragment: ReceiptFragment,
    private val selector: Int
) : () -> ReceiptFragment {
    override fun invoke(): ReceiptFragment {
        return fragment
    }
}
