package app.auth3

import com.selnonex.dairyqueen.common.network.responses.onetrust.OneTrustConsentSignUpResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Interface for communicating with the OneTrust consent management service.
 */
interface OneTrustConsentApi {
    /**
     * Requests the consent sign-up data for the given country.
     *
     * @return OneTrustConsentSignUpResponse The sign-up response.
     */
    @GET("/v1/consent/signup")
    suspend fun signUpConsent(@Query("Country") countryCode: String): OneTrustConsentSignUpResponse

}
