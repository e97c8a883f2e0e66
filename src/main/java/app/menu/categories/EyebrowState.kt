/*
 * Input for renderEyebrow; its Card reads onClick, cardEnabled and headline.
 */
package app.menu.categories

data class EyebrowState(
    val imageUrl: String?,
    val headline: String,
    val badge: String?,
    val onClick: () -> Unit,
    val cardEnabled: Boolean
)
