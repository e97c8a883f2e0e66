package app.scanreceipt

/** The camera torch as the receipt scan screen shows it: on, off, or no torch to use yet. */
enum class FlashState {
    On,
    Off,
    Unavailable,
}
