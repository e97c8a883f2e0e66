package app.cart.input

import com.apollographql.apollo.api.Optional

/**
 * Every field defaults to Optional.Absent, so CustomerInput() is valid and callers set only what they send.
 * Being a data class, copy() changes single fields and equality compares all twenty-seven.
 */
data class CustomerInput(
    val country: Optional<*> = Optional.Absent,
    val address: Optional<*> = Optional.Absent,
    val birthday: Optional<*> = Optional.Absent,
    val emailAddress: Optional<*> = Optional.Absent,
    val firstName: Optional<*> = Optional.Absent,
    val lastName: Optional<*> = Optional.Absent,
    val id: Optional<*> = Optional.Absent,
    val marketingPnSubscription: Optional<*> = Optional.Absent,
    val termsConditions: Optional<*> = Optional.Absent,
    val subscribeToMarketingEmails: Optional<*> = Optional.Absent,
    val favoriteLocations: Optional<*> = Optional.Absent,
    val favoriteStoreNumbers: Optional<*> = Optional.Absent,
    val userAsQRCode: Optional<*> = Optional.Absent,
    val userAsBarcode: Optional<*> = Optional.Absent,
    val userCode: Optional<*> = Optional.Absent,
    val apnToken: Optional<*> = Optional.Absent,
    val gcmToken: Optional<*> = Optional.Absent,
    val externalId: Optional<*> = Optional.Absent,
    val bfcMember: Optional<*> = Optional.Absent,
    val accessToken: Optional<*> = Optional.Absent,
    val secondaryEmailAddress: Optional<*> = Optional.Absent,
    val fbUid: Optional<*> = Optional.Absent,
    val appleUid: Optional<*> = Optional.Absent,
    val subscribeToPromotionalSms: Optional<*> = Optional.Absent,
    val subscribeToTransactionalSms: Optional<*> = Optional.Absent,
    val referralCode: Optional<*> = Optional.Absent,
    val referralPath: Optional<*> = Optional.Absent
)
