package app.cart.input

import app.ui.deals.a8_2
import xc.t_2

/**
 * Every field defaults to t_2, so CustomerInput() is valid and callers set only what they send.
 * Being a data class, copy() changes single fields and equality compares all twenty-seven.
 */
data class CustomerInput(
    val country: a8_2<*> = t_2,
    val address: a8_2<*> = t_2,
    val birthday: a8_2<*> = t_2,
    val emailAddress: a8_2<*> = t_2,
    val firstName: a8_2<*> = t_2,
    val lastName: a8_2<*> = t_2,
    val id: a8_2<*> = t_2,
    val marketingPnSubscription: a8_2<*> = t_2,
    val termsConditions: a8_2<*> = t_2,
    val subscribeToMarketingEmails: a8_2<*> = t_2,
    val favoriteLocations: a8_2<*> = t_2,
    val favoriteStoreNumbers: a8_2<*> = t_2,
    val userAsQRCode: a8_2<*> = t_2,
    val userAsBarcode: a8_2<*> = t_2,
    val userCode: a8_2<*> = t_2,
    val apnToken: a8_2<*> = t_2,
    val gcmToken: a8_2<*> = t_2,
    val externalId: a8_2<*> = t_2,
    val bfcMember: a8_2<*> = t_2,
    val accessToken: a8_2<*> = t_2,
    val secondaryEmailAddress: a8_2<*> = t_2,
    val fbUid: a8_2<*> = t_2,
    val appleUid: a8_2<*> = t_2,
    val subscribeToPromotionalSms: a8_2<*> = t_2,
    val subscribeToTransactionalSms: a8_2<*> = t_2,
    val referralCode: a8_2<*> = t_2,
    val referralPath: a8_2<*> = t_2
)
