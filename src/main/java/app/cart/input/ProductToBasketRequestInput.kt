package app.cart.input

import app.ui.deals.a8_2
import xc.t_2

/**
 * Only customData defaults to t_2; choices and isUpsell must be passed explicitly.
 */
data class ProductToBasketRequestInput(
    val productId: a8_2<*>,
    val quantity: Int,
    val customData: a8_2<*> = t_2,
    val isUpsell: a8_2<*>,
    val choices: a8_2<*>
)
