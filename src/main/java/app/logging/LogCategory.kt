package app.logging

/** The area a logged error or message belongs to (its name goes into the report). */
enum class LogCategory {
    ANALYTICS,
    Auth,
    PAYMENT,
}
