/*
 * Normalizes phone input into the "(XXX) XXX-XXXX" form when it holds ten digits. A leading 1 on
 * an eleven-character number is dropped first.
 */
package app.support

object PhoneNumberFormatter {

    val nonPhoneCharsPattern =  "[()-.\\s]".toRegex()
    private val usFormattedPhonePattern = "^\\([0-9]{3}\\)\\s[0-9]{3}-[0-9]{4}$".toRegex()

    fun format(input: CharSequence?): String {
        val strippedPhoneNumber = input?.replace(nonPhoneCharsPattern, "")
            ?.let {
                // "1 555 123 4567" strips to eleven characters, and the recursive call formats the
                // remaining ten.
                if (it.length == 11 && it.first() == '1') {
                    return format(it.substring(1))
                } else {
                    it
                }
            }
        return when {
            strippedPhoneNumber?.length == 10 -> {
                val areaCode = strippedPhoneNumber.substring(0,3)
                val prefix = strippedPhoneNumber.substring(3,6)
                val suffix = strippedPhoneNumber.substring(6,10)
                val formatted = "($areaCode) $prefix-$suffix"
                // If the ten stripped characters are not all digits, the check fails and the
                // untouched input is returned.
                if (formatted.matches(usFormattedPhonePattern)) {
                    formatted
                } else {
                    input.toString()
                }
            }
            // Null input gives ""; any other length returns the stripped text unformatted.
            strippedPhoneNumber == null -> ""
            else -> strippedPhoneNumber
        }
    }
}
