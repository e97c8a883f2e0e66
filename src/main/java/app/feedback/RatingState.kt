/*
 * Star-rating section: headings, star list, Int selection callback and an error-icon flag.
 */
package app.feedback

data class RatingState(
    val heading: String,
    val headingContentDescription: String,
    val stars: ArrayList<StarState>,
    val onStarSelected: (Int) -> Unit,
    val starsContentDescription: String,
    val showErrorIcon: Boolean
)
