package app.payment.spreedly

/**
 * Outcome of tokenizing a new card with the payment tokenizer.
 */
sealed class TokenizationResult
