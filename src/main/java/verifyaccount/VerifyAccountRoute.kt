package verifyaccount

import kotlinx.serialization.Serializable

/** The sign-in graph's verify account screen. */
@Serializable
object VerifyAccountRoute
