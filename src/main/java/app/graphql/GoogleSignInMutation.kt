/*
 * Builds the mutation that signs in with a Google id token and an optional basket id. It returns
 * tokens and the customer profile through AuthenticationInformationFragment. Both variables are
 * held as Optional and written by d only when present, and the response is read through
 * SignInWithGoogleAdapter.
 */
package app.graphql

import app.graphql.adapter.SignInWithGoogleAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import com.apollographql.apollo.api.Optional
import xc.c_2
import xc.p_2

/**
 * Neither field has a default, so a caller must pass both and uses an absent Optional to leave one
 * out of the request.
 */
data class GoogleSignInMutation(
  val basketId: Optional<*>,
  val idToken: Optional<*>,
) : p_2 {
  // Operation id (hash of the document)
  override fun b(): String = "b16b8dbf2fc2b28e061fded6873973bcb36a9f9cb9bbb8d095ef5a5150fa7503"

  override fun name(): String = "GoogleSignIn"

  // Operation document
  override fun c(): String = "mutation GoogleSignIn(${'$'}basketId: String, ${'$'}idToken: String) { signInWithGoogle(basketId: ${'$'}basketId, idToken: ${'$'}idToken) { __typename ...AuthenticationInformationFragment } }  fragment SignUpCustomerFragment on Customer { id externalId emailAddress favoriteStoreNumbers firstName lastName marketingPnSubscription subscribeToMarketingEmails termsConditions favoriteLocations birthday address { phoneNumber } loyaltySignupDate userAsBarcode referralCode }  fragment AuthenticationInformationFragment on AuthenticationInformation { bffToken refreshToken loyaltyAuthenticationToken loyaltyAccessToken checkoutAccessToken externalId basketClearedOnLogin facebookSignup googleSignup userProfile { __typename ...SignUpCustomerFragment } }"

  // Response adapter
  override fun a(): c0_2 = c_2.c(SignInWithGoogleAdapter, false)

  // Writes only the variables that are present
  override fun d(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    withDefaultValues: Boolean,
  ) {
    // basketId and idToken are written only when they are Optional.Present. Otherwise their keys are left out
    // of the variables.
    if (basketId is Optional.Present)
      run {
        writer.O0("basketId")
        // Nullable String variables in these files are written through c_2.d(c_2.h), and the
        // Optional itself is passed to l.
        c_2.d(c_2.h).l(writer, customScalarAdapters, basketId)
      }

    // idToken is checked separately from basketId, so either one can be sent without the other.
    if (idToken is Optional.Present)
      run {
        writer.O0("idToken")
        c_2.d(c_2.h).l(writer, customScalarAdapters, idToken)
      }

  }
}
