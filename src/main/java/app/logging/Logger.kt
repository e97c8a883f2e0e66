package app.logging

/** The screens' logger, as logging.Logger. */
typealias Logger = logging.Logger
