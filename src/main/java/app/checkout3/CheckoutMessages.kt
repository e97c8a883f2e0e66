package app.checkout3

/*
 * The checkout effects and errors under the names the view model posts them.
 */

/** Shows a checkout error; the view model's name for [Error]. */
typealias ErrorState = Error

/** The events the view model queues for the screen. */
typealias UiEvent = CheckoutEffect

/** A generic error built from a failure's message. */
fun GenericError(message: String?): GenericError = GenericError(Throwable(message))

/** The guest contact fields are incomplete or invalid. */
object GuestFieldsMessage : CartResultError()

/** Required elvetro fields are missing. */
object ElvetroFieldsMessage : CartResultError()

/** The required prompt has not been answered. */
object PromptRequiredMessage : CartResultError()

/** The chosen payment is invalid or incomplete. */
object PaymentInvalidMessage : CartResultError()

/** No payment has been chosen. */
object PaymentMissingMessage : CartResultError()

/** An error nothing more specific explains. */
typealias UnexpectedErrorMessage = UnexpectedError
