package app.graphql

import app.graphql.adapter.SignInWithFacebookMutationAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2

/**
 * All three variables are nullable Strings in the query. Each is written only when it is a Optional.Present, so
 * any of them may be left out. The result carries the authentication tokens and the user profile
 * fragment.
 */
data class FacebookSignInMutation(
    val faceBookToken: Optional<*>,
    val faceBookUserId: Optional<*>,
    val basketId: Optional<*>
) : p_2 {
    // Query document
    override fun c(): String = ("mutation FacebookSignIn("+"$"+"faceBookToken: String, $"+"faceBookUserId: "
            +"String, $"+"basketId: String) { "
            +"signInWithFacebook(faceBookToken: $"+"faceBookToken, faceBookUserId: "
            +"$"+"faceBookUserId, basketId: $"+"basketId) { __typename ...AuthenticationInformationFragment } "
            +"}  fragment SignUpCustomerFragment on Customer { "
            +"id externalId emailAddress favoriteStoreNumbers firstName "
            +"lastName marketingPnSubscription subscribeToMarketingEmails termsConditions "
            +"favoriteLocations birthday address { phoneNumber } loyaltySignupDate userAsBarcode "
            +"referralCode }  fragment AuthenticationInformationFragment on AuthenticationInformation "
            +"{ bffToken refreshToken loyaltyAuthenticationToken loyaltyAccessToken checkoutAccessToken "
            +"externalId basketClearedOnLogin facebookSignup googleSignup userProfile { __typename "
            +"...SignUpCustomerFragment } }")

    // Operation id
    override fun b(): String = "7afccc76f6d7dcddcb1160632975159123dfe31a92d21d69c9b8438cfefbb573"

    /**
     * Must match the operation name declared in the query document.
     */
    override fun name(): String = "FacebookSignIn"

    // Response adapter
    override fun a(): c0_2 = c_2.c(SignInWithFacebookMutationAdapter, false)

    // Writes only the variables that are present
    override fun d(writer: f_2,
	            customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean) {
        // A value that is not a Optional.Present writes nothing, so the key is missing from the variables
        // rather than set to null.
        if (faceBookToken is Optional.Present) {
        writer.O0("""faceBookToken""")
        // All three variables use the same string adapter, matching their String type in the
        // query.
        c_2.d(c_2.h).l(writer, customScalarAdapters, faceBookToken)
        }
        if (faceBookUserId is Optional.Present) {
        writer.O0("""faceBookUserId""")
        c_2.d(c_2.h).l(writer, customScalarAdapters, faceBookUserId)
        }
        if (basketId is Optional.Present) {
        writer.O0("""basketId""")
        c_2.d(c_2.h).l(writer, customScalarAdapters, basketId)
        }
    }
}
