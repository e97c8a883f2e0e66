package tokens

/** An access-token refresh call: its grant type and its endpoint path. */
interface TokenRefreshConfig {
    fun grantType(): String

    fun endpoint(): String
}
