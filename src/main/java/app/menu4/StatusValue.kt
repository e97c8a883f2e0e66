package app.menu4

/** The billing methods a cart may be paid with (AvailableBillingMethods). */
data class StatusValue(
    val availableBillingMethods: List<AvailableBillingMethod?>?,
)

/** One billing method of a cart under the name the billing-method adapter uses. */
typealias FrameValue = AvailableBillingMethod

/** A saved account of a billing method. */
typealias PaymentAccount = Account2

/** The adapter of one available billing method. */
val AvailableBillingMethodAdapter: PaymentAccountAdapter
    get() = PaymentAccountAdapter
