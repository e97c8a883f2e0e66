package app.feedback

/**
 * Contact info as fixed strings rather than editable field states. toString prints all three
 * values.
 */
data class ContactInfoSubmitted(@JvmField val fullName: String, @JvmField val phoneNumber: String, @JvmField val emailAddress: String) : PhoneInput() {
	// String form uses the short type name "Static".
	override fun toString(): String =
		"Static(fullName=$fullName, phoneNumber=$phoneNumber, emailAddress=$emailAddress)"
}
