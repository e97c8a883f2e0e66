package app.graphql

/** The data of the operation that SubmitOrderWithSavedCardAdapter reads. */
data class SettingsData(
    val submitOrderWithSavedCard: SubmitOrderWithSavedCardData?,
)
