package app.startup

/** The market a custom splash is meant for; stored by ordinal. */
enum class SplashRegion {
    US,
    CA,
    TX,
}
