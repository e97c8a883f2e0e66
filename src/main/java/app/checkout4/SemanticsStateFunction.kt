/*
 * Semantics callback that passes the state's content description to a0_2.e, then calls a0_2.i with
 * 0 on the same receiver.
 */
package app.checkout4

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.compose.bridge.a0_2

class SemanticsStateFunction(
    private val state: CreditCardItem,
    private val variant: Int,
) : (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(scope: SemanticsPropertyReceiver) {
        a0_2.e(scope, state.contentDescription)
        a0_2.i(scope, 0)
    }
}
