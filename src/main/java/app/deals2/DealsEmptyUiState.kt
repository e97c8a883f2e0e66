/*
 * Supplies an icon description, a headline and body text for an empty-state view.
 */
package app.deals2

data class DealsEmptyUiState(
      val iconContentDescription: String,
      val headline: String,
      val body: String,
)
