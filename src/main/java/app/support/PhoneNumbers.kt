package app.support

/** A phone number as it is shown: US numbers as "(555) 123-4567" (see [PhoneNumberFormatter.format]). */
fun formatPhoneNumber(phoneNumber: CharSequence?): String = PhoneNumberFormatter.format(phoneNumber)
