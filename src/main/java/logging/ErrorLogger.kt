package logging

/** The app's error logger under the name some models import. */
typealias ErrorLogger = app.logging.ErrorLogger
