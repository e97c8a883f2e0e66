/*
 * Holds the deal card data for the welcome screen, a CodeCardContent subtype; defaultImage is the
 * default welcome drawable unless a caller passes another.
 */
package app.onboarding.support

import com.selnonex.dairyqueen.production.R

data class CardContent(
    val imageUrl: String?,
    val defaultImage: Int = R.drawable.default_welcome_image,
    val imageIsNull: Boolean,
    val dealTitle: String,
    val dealSubtitle: String,
    val dealSubjectToChange: String
) : CodeCardContent()
