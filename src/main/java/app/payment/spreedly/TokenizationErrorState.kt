/*
 * Tokenization result for a failed attempt, carrying the errors. It prints as Error(...).
 */
package app.payment.spreedly

import com.selnonex.dairyqueen.features.checkout.processing.tokenization.SpreedlyErrors

data class TokenizationErrorState(
    val errors: SpreedlyErrors,
) : TokenizationResult() {
    override fun toString(): String = "Error(errors=$errors)"
}
