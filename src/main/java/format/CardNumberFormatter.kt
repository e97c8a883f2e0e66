package format

/** What the view-model graph hands the view models under this name (slots 9,13 take it as DeliveryUtils). */
typealias CardNumberFormatter = ui.text.DeliveryUtils
