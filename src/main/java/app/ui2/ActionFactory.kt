package app.ui2

/**
 * A change the guest makes in a deal's option sheet.
 */
abstract class ActionFactory
