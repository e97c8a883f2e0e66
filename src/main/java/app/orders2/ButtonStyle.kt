package app.orders2

/** How a recent order's action button is drawn: filled (the main action) or outlined. */
enum class ButtonStyle {
    FILLED,
    OUTLINED,
}
