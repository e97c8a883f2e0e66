/*
 * A plain holder of nullable image URL, headline, badge, product id and categories.
 */
package app.account

data class DigitalExclusiveEyebrow(
    val imageUrl: String?,
    val headline: String?,
    val badge: String?,
    val productId: String?,
    val category: List<String>?
)
