/*
 * Carries sixteen user fields, each an Apollo Optional of any type, so each can be set Present or
 * left Absent.
 */
package app.cart.input

import com.apollographql.apollo.api.Optional

/**
 * Only zipCode has a default, and it sits mid-list, so omitting it requires naming every later
 * argument.
 */
data class UserInfoInput(
    val country: Optional<*>,
    val firstName: Optional<*>,
    val lastName: Optional<*>,
    val marketingPnSubscription: Optional<*>,
    val termsConditions: Optional<*>,
    val birthday: Optional<*>,
    val subscribeToMarketingEmails: Optional<*>,
    val favoriteLocations: Optional<*>,
    val phoneNumber: Optional<*>,
    val emailAddress: Optional<*>,
    val zipCode: Optional<*> = Optional.Absent,
    val password: Optional<*>,
    val passwordConfirmation: Optional<*>,
    val subscribeToPromotionalSms: Optional<*>,
    val subscribeToTransactionalSms: Optional<*>,
    val referralCode: Optional<*>
)
