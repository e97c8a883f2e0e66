package app.ui2

import app.support.FieldError
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeParseException
import java.time.format.ResolverStyle

/**
 * The sign-up form's checks of the phone number and the birthday fields (the same rules as the
 * rewards profile form's validatePhoneNumber and validateBirthday).
 */
object FieldValidators {

    /**
     * A US phone number as digits: EMPTY when empty; VALID for 10 digits not starting with "1" or
     * 11 digits starting with "1"; otherwise INVALID.
     */
    fun phoneNumberError(phoneNumber: String): FieldError {
        if (phoneNumber.isEmpty()) {
            return FieldError.EMPTY
        }
        val valid = phoneNumber.all { it in '0'..'9' } && ((phoneNumber.length == 10 && !phoneNumber.startsWith("1")) ||
            (phoneNumber.length == 11 && phoneNumber.startsWith("1")))
        return if (valid) FieldError.VALID else FieldError.INVALID
    }

    /**
     * A birthday as "MM/dd" (the birthday is optional): VALID when blank; otherwise it must be 5
     * characters and a real day of a leap year (so "02/29" passes), or it is INVALID.
     */
    fun birthdayError(birthday: String): FieldError {
        if (birthday.isBlank()) {
            return FieldError.VALID
        }
        if (birthday.length != 5) {
            return FieldError.INVALID
        }
        return try {
            LocalDate.parse("$birthday/2000", DateTimeFormatter.ofPattern("MM/dd/uuuu").withResolverStyle(ResolverStyle.STRICT))
            FieldError.VALID
        } catch (e: DateTimeParseException) {
            FieldError.INVALID
        }
    }
}
