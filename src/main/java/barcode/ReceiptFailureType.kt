package barcode

/**
 * Why the loyalty server refused a receipt: the names are the server's scanResult strings, which
 * ReceiptLoyaltyRepository maps one to one; anything it doesn't know becomes GeneralError.
 */
enum class ReceiptFailureType {
    ExpiredReceipt,
    GeneralError,
    InvalidBarcode,
    MaxReceipts,
    OutOfRange,
    PointsAlreadyEarned,
    ScanTooLong,
    TotalTooLow,
    TransactionConflict,
}
