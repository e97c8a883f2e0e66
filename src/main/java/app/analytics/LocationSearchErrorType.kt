package app.analytics

/**
 * Which location search failed, sent as the error message of "Location Search Error Received"
 * (LocationSearchErrorEvent); the failure's own message goes with it as the system error message.
 */
abstract class LocationSearchErrorType(val errorMessage: String)
