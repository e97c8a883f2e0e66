/*
 * One star: an icon resource id plus its content description.
 */
package app.feedback

data class StarState(
    val iconResource: Int,
    val contentDescription: String
)
