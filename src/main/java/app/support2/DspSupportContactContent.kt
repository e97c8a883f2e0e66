package app.support2

import app.store2.Courier

/**
 * How to reach the support of the delivery partner that carries a dispatch order: the partner
 * (null when its name is not one the app knows), its support email and phone number, either of
 * which may be missing. The confirmation screen's contact buttons hand the email or the number on.
 */
data class DspSupportContactContent(
    @JvmField val deliveryServiceProvider: Courier?,
    @JvmField val dspEmail: String?,
    @JvmField val dspPhoneNumber: String?,
)
