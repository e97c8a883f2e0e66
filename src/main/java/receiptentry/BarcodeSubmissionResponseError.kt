package receiptentry

import barcode.ReceiptFailureType

/**
 * How a refused receipt ends the manual-entry screen once its error sheet is closed: a receipt
 * that already earned its points or is far too old can't be tried again, so the screen closes;
 * any other refusal keeps the form for another try.
 */
enum class BarcodeSubmissionResponseError {
    Other,
    DuplicateCustomerReceipt,
    ReceiptMuchTooOld;

    companion object {
        @JvmStatic
        fun of(failureType: ReceiptFailureType): BarcodeSubmissionResponseError = when (failureType) {
            ReceiptFailureType.PointsAlreadyEarned -> DuplicateCustomerReceipt
            ReceiptFailureType.ExpiredReceipt -> ReceiptMuchTooOld
            else -> Other
        }
    }
}
