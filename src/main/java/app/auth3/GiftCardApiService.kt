package app.auth3

/** The gift card REST service (v1/GiftCard/balance/{cartId}) under the name the gift card repository takes it by. */
typealias GiftCardApiService = GiftCardApi
