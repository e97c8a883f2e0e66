package app.analytics

/** The log categories (app.logging.LogCategory) under this package's name. */
typealias LogCategory = app.logging.LogCategory
