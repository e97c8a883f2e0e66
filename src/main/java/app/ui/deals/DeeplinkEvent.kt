package app.ui.deals

/**
 * A deep link to handle, by where it came from: Braze, Branch, a content card, or a plain URL.
 */
abstract class DeeplinkEvent
