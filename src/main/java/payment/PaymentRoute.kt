package payment

import kotlinx.serialization.Serializable

/** The payment methods screen. */
@Serializable
object PaymentRoute
