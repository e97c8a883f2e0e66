package resetpassword

import kotlinx.serialization.Serializable

/** The sign-in graph's reset password screen. */
@Serializable
object ResetPasswordRoute
