package feedisclaimer

/**
 * The cart content's name for the fee disclaimer dialog's state (shown, title, body, show, dismiss):
 * the same five values as app.disclaimer's FeeDisclaimerDialogContent, which its dialog draws.
 */
internal typealias FeeDisclaimerDialogState = app.disclaimer.FeeDisclaimerDialogContent
