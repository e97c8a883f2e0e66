package redeemable

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * Special kind of a deal. Deal types without a special kind have no offer type.
 */
@Serializable
enum class OfferType {
    WELCOME,
    MOBILE_MONDAY,
    THANK_YOU,
    BIRTHDAY;

    companion object {
        /**
         * The enum's serializer, built on first use and then shared.
         */
        @JvmField
        val cachedSerializer: Lazy<KSerializer<OfferType>> = lazy { serializer() }
    }
}
