package app.navigation

/**
 * Text and items for the missing-items sheet. buttonText labels the button whose press runs
 * onGotItClick.
 */
data class MissingItemsSheetState(
    val title: String,
    val description: String,
    val removedItemsHeading: String,
    val missingItems: List<String>,
    val buttonText: String,
    val onGotItClick: () -> Unit
) {
    /** The texts, items and button action under the names RewardsComposables.showUnavailableItemsSheet reads. */
    val message: String get() = description
    val removedLabel: String get() = removedItemsHeading
    val items: List<String> get() = missingItems
    val onDismiss: () -> Unit get() = onGotItClick
}
