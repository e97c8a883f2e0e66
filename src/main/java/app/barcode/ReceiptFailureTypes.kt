package app.barcode

/** The receipt failure kind under the name ReceiptFailure and ReceiptLookupUseCase use. */
typealias DealsAnalyticsService = barcode.ReceiptFailureType
