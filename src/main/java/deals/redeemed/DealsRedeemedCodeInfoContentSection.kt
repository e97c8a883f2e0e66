/*
 * One info section: styled text plus a count drawable and its content description.
 */
package deals.redeemed

import androidx.compose.ui.text.AnnotatedString

data class DealsRedeemedCodeInfoContentSection(
    val content: AnnotatedString,
    val countDrawable: Int,
    val countDrawableContentDescription: String
)
