package signin

/**
 * Keeps the token and user id from one Facebook login together.
 */
data class FacebookLoginResult(
    val token: String,
    val userId: String,
)
