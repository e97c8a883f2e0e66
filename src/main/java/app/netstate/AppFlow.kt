package app.netstate

/**
 * The part of the app a log line or report belongs to. The name goes into reports as APP_FLOW; the
 * tag prefixes local log lines.
 */
enum class AppFlow(val tag: String) {
    Unnamed("APP"),
    Initialization("APP_INITIALIZATION"),
    Auth("APP_AUTH"),
}
