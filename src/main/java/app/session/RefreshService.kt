/*
 * Declares a Retrofit POST to v1/auth/refresh that sends a RefreshRequest body with the
 * X-Bff-Token header and returns the raw Response, so callers can check the status code.
 */
package app.session

import com.selnonex.dairyqueen.common.session.RefreshRequest
import com.selnonex.dairyqueen.common.session.RefreshResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

// Refresh token API service
interface RefreshService {

    @POST("v1/auth/refresh")
    suspend fun refreshSession(
        @Body refreshRequest: RefreshRequest,
        @Header("X-Bff-Token") bffToken: String
    ): Response<RefreshResponse>

}
