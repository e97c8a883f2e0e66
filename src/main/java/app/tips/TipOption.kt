package app.tips

/**
 * A tip choice at checkout: one of the suggested amounts or an amount the guest enters.
 */
sealed class TipOption
