package app.productoptions

/**
 * How many options of a group the step-into screen lets the guest choose: one (a group allowing one
 * pick, or a mandatory group) or several.
 */
enum class SelectionMode {
    Single,
    Multi,
}
