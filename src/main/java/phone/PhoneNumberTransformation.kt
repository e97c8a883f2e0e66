package phone

/**
 * The phone field's display format under the name the contact-info and sign-up screens use: the
 * digits shown as "(555) 123-4567" while the field keeps the plain digits.
 */
typealias PhoneNumberTransformation = phoneinput.PhoneNumberVisualTransformation
