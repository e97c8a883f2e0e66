package signin

/**
 * Keeps the token and user id from one Facebook login together.
 */
data class FacebookLoginResult(
    val token: String,
    val userId: String,
) {
    /** The Facebook user id, under the name the sign-up's callback passes it on. */
    val accountId: String get() = userId
}
