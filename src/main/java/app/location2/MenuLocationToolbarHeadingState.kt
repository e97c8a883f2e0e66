/*
 * Pairs heading text with an icon given as an Int value.
 */
package app.location2

data class MenuLocationToolbarHeadingState(
    val text: String,

    val icon: Int,
)
