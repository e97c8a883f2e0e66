package app.cart.input

import app.ui.deals.a8_2
import com.apollographql.apollo.api.Optional

/**
 * Only customData defaults to Optional.Absent; choices and isUpsell must be passed explicitly.
 */
data class ProductToBasketRequestInput(
    val productId: a8_2<*>,
    val quantity: Int,
    val customData: a8_2<*> = Optional.Absent,
    val isUpsell: a8_2<*>,
    val choices: a8_2<*>
)
