package app.cart.input

import com.apollographql.apollo.api.Optional

/**
 * Only customData defaults to Optional.Absent; choices and isUpsell must be passed explicitly.
 */
data class ProductToBasketRequestInput(
    val productId: Optional<*>,
    val quantity: Int,
    val customData: Optional<*> = Optional.Absent,
    val isUpsell: Optional<*>,
    val choices: Optional<*>
)
