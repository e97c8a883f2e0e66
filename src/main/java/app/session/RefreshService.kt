package app.session

import com.selnonex.dairyqueen.common.session.RefreshRequest
import com.selnonex.dairyqueen.common.session.RefreshResponse
import i50.s0_2
import k50.a_2
import k50.i_2
import k50.o_2

// Refresh token API service
interface RefreshService {

    /**
     * Sends the refresh request with the BFF token in the X-Bff-Token header.
     */
    @o_2("v1/auth/refresh")
    suspend fun refreshSession(
        @a_2 refreshRequest: RefreshRequest,
        @i_2("X-Bff-Token") bffToken: String
    ): s0_2<RefreshResponse>

}
