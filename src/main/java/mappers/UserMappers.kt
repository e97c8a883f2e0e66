/*
 * Maps account GraphQL results to domain types and wraps input values for Apollo. toOptional
 * always yields Optional.present, so a null receiver becomes a present null rather than
 * Optional.Absent. Both user mappings turn a missing address phone, email, favourites or birthday
 * into empty values and a missing terms flag into false, and keep the other fields as they come.
 * toUser sets no tokens, while toAuthenticationInformation returns null for a null answer and
 * otherwise copies its tokens and sign-in flags and builds the profile User itself.
 */
package mappers

import app.menu4.AuthenticationInformation2
import app.menu4.CustomerFragment
import com.apollographql.apollo.api.Optional
import com.selnonex.dairyqueen.common.domain.auth.AuthenticationInformation
import com.selnonex.dairyqueen.common.domain.user.User

/** A value sent as present (the input fields of account/UserRepository). */
fun <T> T.toOptional(): Optional<T> = Optional.present(this)

/** The domain user of an account fragment, without the tokens (they live in the preferences). */
fun CustomerFragment.toUser(): User = User(
    id = id,
    firstName = firstName,
    lastName = lastName,
    phoneNumber = address?.phoneNumber.orEmpty(),
    emailAddress = emailAddress.orEmpty(),
    favoriteStoreNumbers = favoriteStoreNumbers.orEmpty(),
    favoriteLocations = favoriteLocations.orEmpty(),
    termsConditions = termsConditions ?: false,
    birthday = birthday.orEmpty(),
    marketingPnSubscription = marketingPnSubscription,
    subscribeToMarketingEmails = subscribeToMarketingEmails,
    loyaltySignupDate = loyaltySignupDate,
    fanReferralCode = referralCode,
    userAsBarcode = userAsBarcode,
    externalId = externalId,
    appleUid = appleUid,
    facebookUid = fbUid,
)

/** The domain form of a sign-in or sign-up answer: its tokens and the new profile; null without one. */
fun AuthenticationInformation2?.toAuthenticationInformation(): AuthenticationInformation? = this?.let { info ->
    AuthenticationInformation(
        loyaltyAuthenticationToken = info.loyaltyAuthenticationToken,
        loyaltyAccessToken = info.loyaltyAccessToken,
        checkoutAccessToken = info.checkoutAccessToken,
        bffToken = info.bffToken,
        refreshToken = info.refreshToken,
        externalId = info.externalId,
        basketClearedOnLogin = info.basketClearedOnLogin,
        facebookSignup = info.facebookSignup,
        googleSignup = info.googleSignup,
        userProfile = info.userProfile.signUpCustomerFragment.let {
            // Built field by field from the sign-up fragment: unlike toUser it carries the
            // answer's loyalty auth, loyalty access and checkout tokens, but not the bff or
            // refresh token, and it sets no Apple or Facebook ids, leaving User's defaults. For
            // example, a profile with a null address gets phoneNumber "" and a null
            // termsConditions gets false.
            User(
                id = it.id,
                firstName = it.firstName,
                lastName = it.lastName,
                phoneNumber = it.address?.phoneNumber.orEmpty(),
                emailAddress = it.emailAddress.orEmpty(),
                favoriteStoreNumbers = it.favoriteStoreNumbers.orEmpty(),
                favoriteLocations = it.favoriteLocations.orEmpty(),
                termsConditions = it.termsConditions ?: false,
                birthday = it.birthday.orEmpty(),
                marketingPnSubscription = it.marketingPnSubscription,
                subscribeToMarketingEmails = it.subscribeToMarketingEmails,
                loyaltyAuthToken = info.loyaltyAuthenticationToken,
                loyaltyAccessToken = info.loyaltyAccessToken,
                loyaltySignupDate = it.loyaltySignupDate,
                checkoutAccessToken = info.checkoutAccessToken,
                fanReferralCode = it.referralCode,
                userAsBarcode = it.userAsBarcode,
                externalId = it.externalId,
            )
        },
    )
}
