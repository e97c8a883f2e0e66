package app.cart.input

import app.ui.deals.a8_2
import com.apollographql.apollo.api.Optional

/**
 * Unlike CustomerInput, every field but zipCode is required, so each call site must supply all of
 * them, including passwordConfirmation.
 */
data class UserInfoInput(
    val country: a8_2<*>,
    val firstName: a8_2<*>,
    val lastName: a8_2<*>,
    val marketingPnSubscription: a8_2<*>,
    val termsConditions: a8_2<*>,
    val birthday: a8_2<*>,
    val subscribeToMarketingEmails: a8_2<*>,
    val favoriteLocations: a8_2<*>,
    val phoneNumber: a8_2<*>,
    val emailAddress: a8_2<*>,
    val zipCode: a8_2<*> = Optional.Absent,
    val password: a8_2<*>,
    val passwordConfirmation: a8_2<*>,
    val subscribeToPromotionalSms: a8_2<*>,
    val subscribeToTransactionalSms: a8_2<*>,
    val referralCode: a8_2<*>
)
