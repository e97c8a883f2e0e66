package requests

import java.time.format.DateTimeFormatter

/**
 * A new credit card as the card form hands it on (NewCreditCardViewModel.creditCardSubmit).
 */
class CreditCardRequest {
    companion object {
        /**
         * A card's full expiration date, "dd/MM/yy": the form's "MM/yy" text is read with a "01/"
         * day in front.
         */
        @JvmField
        val LongValidationFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("dd/MM/yy")
    }
}
