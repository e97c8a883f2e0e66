/*
 * Heading state: image URL with a fallback drawable, background image and color, title and
 * optional subtitle. It also holds read-more and read-less labels with their handlers, and a
 * textIsCollapsed flag.
 */
package app.productdetail.state

import androidx.compose.ui.graphics.Color

data class ProductDetailHeadingState(
    val imageUrl: String?,
    // drawable resource id
    val backupImg: Int = 2131231033,
    val rebrandBackgroundImage: Int,
    val backgroundColor: Color,
    val contentDescription: String,
    val title: String,
    val subtitle: String?,
    val readMore: String,
    val readLess: String,
    val onClickReadMore: () -> Unit,
    val onClickReadLess: () -> Unit,
    val textIsCollapsed: Boolean,
)
