package app.format

/** The analytics events' value formatter; it holds no state. */
class Formatter
