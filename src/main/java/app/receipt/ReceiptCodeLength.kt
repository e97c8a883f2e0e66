package app.receipt

/**
 * The length rule of a typed receipt code: SubmitBarcodeViewModel sends only a code of exactly
 * this many characters (surrounding spaces aside) and shows lengthValidationErrorText otherwise.
 */
object ReceiptCodeLength {
    /** Characters of the number printed on a loyalty summary (store number, date, sequence). */
    const val LENGTH = 17

    @JvmStatic
    fun isValid(code: String): Boolean = code.trim().length == LENGTH
}
