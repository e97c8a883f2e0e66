package app.checkout4

import app.compose.bridge.a0_2
import app.compose.bridge.c0_2

class SemanticsStateFunction(
    private val state: CreditCardItem,
    private val variant: Int,
) : (c0_2) -> Unit {
    /**
     * Applies the item's contentDescription to the semantics scope.
     */
    override fun invoke(scope: c0_2) {
        a0_2.e(scope, state.contentDescription)
        a0_2.i(scope, 0)
    }
}
