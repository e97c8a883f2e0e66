package content

/** What the view-model graph hands the view models under this name (slots 40 take it as ReceiptLookupUseCase). */
typealias EmptyContent = app.barcode.ReceiptLookupUseCase
