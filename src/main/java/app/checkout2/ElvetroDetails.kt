/*
 * Holds arrival text, a phone number with its click callback, and car details gated by
 * showCarDetails. It is a value with hand-written equality over all six fields in declared order.
 */
package app.checkout2

class ElvetroDetails(
    val arrivalText: String,
    val phoneNumber: String,
    val onPhoneNumberClicked: () -> Unit,
    val showCarDetails: Boolean,
    val carDetailsTitle: String,
    val carDetails: String
) {
    /**
     * carDetailsTitle and carDetails still count when showCarDetails is false, so hidden car text
     * can make two otherwise matching values unequal. onPhoneNumberClicked is compared by the
     * function object's equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ElvetroDetails) return false

        if (arrivalText != other.arrivalText) return false
        if (phoneNumber != other.phoneNumber) return false
        if (onPhoneNumberClicked != other.onPhoneNumberClicked) return false
        if (showCarDetails != other.showCarDetails) return false
        if (carDetailsTitle != other.carDetailsTitle) return false
        if (carDetails != other.carDetails) return false

        return true
    }

    /**
     * Folds the six fields with the 31 multiplier in equals' order. The callback's hash follows
     * the function object, so the same text paired with a new lambda can hash differently.
     */
    override fun hashCode(): Int {
        var result = arrivalText.hashCode()
        result = 31 * result + phoneNumber.hashCode()
        result = 31 * result + onPhoneNumberClicked.hashCode()
        result = 31 * result + showCarDetails.hashCode()
        result = 31 * result + carDetailsTitle.hashCode()
        result = 31 * result + carDetails.hashCode()
        return result
    }

    /**
     * Prints every field, including the phone number and the callback object.
     */
    override fun toString(): String {
        return "ElvetroDetails(arrivalText=$arrivalText, phoneNumber=$phoneNumber, " +
            "onPhoneNumberClicked=$onPhoneNumberClicked, showCarDetails=$showCarDetails, " +
            "carDetailsTitle=$carDetailsTitle, carDetails=$carDetails)"
    }
}
