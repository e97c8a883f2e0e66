package app.navigation

/**
 * Text and items for the missing-items sheet. buttonText labels the button whose press runs
 * onGotItClick.
 */
internal data class MissingItemsSheetState(
    val title: String,
    val description: String,
    val removedItemsHeading: String,
    val missingItems: List<String>,
    val buttonText: String,
    val onGotItClick: () -> Unit
)
