/*
 * Pairs an optional image with optional text for one bulleted entry.
 */
package app.deals2

data class DealsBulletItemModel(
      val dealsBulletImage: String?,
      val dealsBulletText: String?,
)
