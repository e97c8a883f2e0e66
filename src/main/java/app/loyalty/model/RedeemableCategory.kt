package app.loyalty.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Product category of a deal or reward, mapped from the menu's product category.
 */
@Serializable
@SerialName("com.selnonex.dairyqueen.common.domain.mapper.RedeemablesProductCategory")
enum class RedeemableCategory {
    CAKE,
    FOOD,
    TREAT,
    OTHER,
    NONE;

    companion object {
        /**
         * The enum's serializer, built on first use and then shared.
         */
        @JvmField
        val lazyInstance: Lazy<KSerializer<RedeemableCategory>> = lazy { serializer() }
    }
}
