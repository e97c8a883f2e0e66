/*
 * Holds contact info whose phone number passed ContactInfoViewModel's check, which appends it to
 * errors.
 */
package app.checkout.contactinfo

import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo

data class ValidState(val contactInfo: ContactInfo) : TextFieldValidationError() {
    override fun toString(): String = "Valid(contactInfo=$contactInfo)"
}
