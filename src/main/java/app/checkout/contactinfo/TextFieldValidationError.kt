package app.checkout.contactinfo

/**
 * An entry of the contact-info form's result list (ContactInfoViewModel.errors): [ValidState] when
 * the update passed the phone check.
 */
abstract class TextFieldValidationError
