package app.checkout4

import app.compose.bridge.a0_2
import app.compose.bridge.c0_2

internal class ContentDescriptionSemantics(
    private val item: CreditCard,
    private val variant: Int,
) : (c0_2) -> Unit {
    /**
     * Applies the card's contentDescription to the semantics scope.
     */
    override fun invoke(scope: c0_2) {
        a0_2.e(scope, item.contentDescription)
        a0_2.i(scope, 0)
    }
}
