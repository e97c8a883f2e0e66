package app.cart.input

import app.ui.deals.a8_2
import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent, so CustomerInput() is valid and callers set only what they send.
 * Being a data class, copy() changes single fields and equality compares all twenty-seven.
 */
data class CustomerInput(
    val country: a8_2<*> = Optional.Absent,
    val address: a8_2<*> = Optional.Absent,
    val birthday: a8_2<*> = Optional.Absent,
    val emailAddress: a8_2<*> = Optional.Absent,
    val firstName: a8_2<*> = Optional.Absent,
    val lastName: a8_2<*> = Optional.Absent,
    val id: a8_2<*> = Optional.Absent,
    val marketingPnSubscription: a8_2<*> = Optional.Absent,
    val termsConditions: a8_2<*> = Optional.Absent,
    val subscribeToMarketingEmails: a8_2<*> = Optional.Absent,
    val favoriteLocations: a8_2<*> = Optional.Absent,
    val favoriteStoreNumbers: a8_2<*> = Optional.Absent,
    val userAsQRCode: a8_2<*> = Optional.Absent,
    val userAsBarcode: a8_2<*> = Optional.Absent,
    val userCode: a8_2<*> = Optional.Absent,
    val apnToken: a8_2<*> = Optional.Absent,
    val gcmToken: a8_2<*> = Optional.Absent,
    val externalId: a8_2<*> = Optional.Absent,
    val bfcMember: a8_2<*> = Optional.Absent,
    val accessToken: a8_2<*> = Optional.Absent,
    val secondaryEmailAddress: a8_2<*> = Optional.Absent,
    val fbUid: a8_2<*> = Optional.Absent,
    val appleUid: a8_2<*> = Optional.Absent,
    val subscribeToPromotionalSms: a8_2<*> = Optional.Absent,
    val subscribeToTransactionalSms: a8_2<*> = Optional.Absent,
    val referralCode: a8_2<*> = Optional.Absent,
    val referralPath: a8_2<*> = Optional.Absent
)
