package app.productoptions

/** State describing the bottom button in a single group view */
data class DoneButtonState(
    val onClick: () -> Unit,
    val doneText: String,
    val price: String,
)
