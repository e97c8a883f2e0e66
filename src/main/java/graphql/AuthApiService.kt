package graphql

import com.selnonex.dairyqueen.common.network.responses.auth.GetChallengeResponse
import com.selnonex.dairyqueen.common.network.responses.auth.SignInResponse
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The ordering API's REST sign-in calls (base address: the ordering server). A refused sign-in
 * answers 401 with an error body naming the reason (InvalidCredentials, CodeIssued, CodeInvalid).
 */
interface AuthApiService {
    /** Email sign-in answering the email-code challenge with emailCode. */
    @FormUrlEncoded
    @POST("v1/auth/login")
    suspend fun loginWithEmail(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("emailCode") emailCode: String,
    ): Response<SignInResponse>

    /**
     * Email sign-in without a code: where the account needs the email code, the server sends one
     * and answers 401 CodeIssued.
     */
    @FormUrlEncoded
    @POST("v1/auth/login")
    suspend fun requestPasswordReset(
        @Field("email") email: String,
        @Field("password") password: String,
    ): Response<SignInResponse>

    /** Sign-in with a provider's (Google, Facebook) access token. */
    @FormUrlEncoded
    @POST("v1/auth/social")
    suspend fun loginWithSocial(
        @Field("provider") provider: String,
        @Field("accessToken") accessToken: String,
        @Field("csrf") csrf: String?,
    ): Response<SignInResponse>

    /** Sends (again) the email code to the account's address. */
    @FormUrlEncoded
    @POST("v1/auth/login/code")
    suspend fun getLoyaltyInfo(@Field("email") email: String): Response<GetChallengeResponse>

    /** Starts a password reset: the server mails a reset link; 404 for an unknown address. */
    @FormUrlEncoded
    @POST("v1/auth/password-reset")
    suspend fun resetPassword(@Field("email") email: String): Response<ResponseBody>
}
