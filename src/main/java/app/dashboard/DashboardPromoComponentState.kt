package app.dashboard

import androidx.compose.ui.graphics.Color

/**
 * A data class, so equality, hashCode and copy cover all ten fields. Only painterResource,
 * usePainterResource and cacheImage are non-null.
 */
data class DashboardPromoComponentState(
    // Background color of the component.
    val backgroundColor: Color?,

    // Url of the promo image.
    val imageUrl: String?,

    // Painter resource id and whether it is used.
    val painterResource: Int,
    val usePainterResource: Boolean,

    // Accessory text of the dashboard promo component.
    val accessoryText: String?,

    // Title of the dashboard promo component.
    val promoTitle: String?,

    // Description of the dashboard promo component.
    val promoDescription: String?,

    // State of the secondary CTA button.
    val secondaryButtonState: ButtonState?,

    // State of the primary CTA button.
    val primaryButtonState: ButtonState?,

    // Whether the loaded image is cached.
    val cacheImage: Boolean
) {

    // Without an image url; the image is cached.
    constructor(
        backgroundColor: Color?,
        painterResource: Int,
        usePainterResource: Boolean,
        accessoryText: String?,
        promoTitle: String?,
        promoDescription: String?,
        secondaryButtonState: ButtonState?,
        primaryButtonState: ButtonState?
    ) : this(
        backgroundColor,
        null,
        painterResource,
        usePainterResource,
        accessoryText,
        promoTitle,
        promoDescription,
        secondaryButtonState,
        primaryButtonState,
        true
    )
}
