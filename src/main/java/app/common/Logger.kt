package app.common

/** The screens' logger, as logging.Logger. */
typealias Logger = logging.Logger
