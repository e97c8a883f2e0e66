package app.checkout3

import app.support.FieldError

/*
 * The names the view model gives the validation results (CheckoutState).
 */

/** Contact fields that failed validation. */
typealias FieldsError = InvalidContactInfo

val InvalidContactInfo.firstNameError: FieldError
    get() = firstNameState

val InvalidContactInfo.lastNameError: FieldError
    get() = lastNameState

val InvalidContactInfo.phoneError: FieldError
    get() = phoneNumberState

val InvalidContactInfo.emailError: FieldError
    get() = emailAddressState

/** Elvetro custom fields that failed validation, keyed by custom field id. */
typealias ItemsError = InvalidElvetroFields

val InvalidElvetroFields.errors: Map<String, FieldError>
    get() = fieldErrors

/** Nothing failed: the order may be submitted. */
val Refresh: CheckoutState
    get() = UnauthenticatedState.INSTANCE

/**
 * The fieldless validation failures (CheckoutStepState's five instances).
 */
object ValidationFailure {
    @JvmField val PROMPT_REQUIRED: CheckoutStepState = CheckoutStepState.stepStateA
    @JvmField val PAYMENT_INVALID: CheckoutStepState = CheckoutStepState.stepStateB
    @JvmField val PAYMENT_INCOMPLETE: CheckoutStepState = CheckoutStepState.stepStateC
    @JvmField val INVALID_STATE: CheckoutStepState = CheckoutStepState.stepStateD
    @JvmField val PAYMENT_MISSING: CheckoutStepState = CheckoutStepState.stepStateE
}
