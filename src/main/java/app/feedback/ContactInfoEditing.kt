package app.feedback

import app.support.FieldError

/**
 * Editable contact info, where each field carries its own FieldError. Equality compares all six
 * values.
 */
data class ContactInfoEditing(
	val fullName: j5.z_2,
	val fullNameError: FieldError,
	val phoneNumber: j5.z_2,
	val phoneError: FieldError,
	val emailAddress: j5.z_2,
	val emailError: FieldError,
) : PhoneInput() {
	/** The email and phone fields under the names PhoneInput reads them by. */
	@JvmField val emailAddressState: j5.z_2 = emailAddress
	@JvmField val phoneNumberState: j5.z_2 = phoneNumber

	// String form uses the short type name "Variable".
	override fun toString(): String =
		"Variable(fullName=$fullName, fullNameError=$fullNameError, phoneNumber=$phoneNumber, phoneError=$phoneError, emailAddress=$emailAddress, emailError=$emailError)"
}
