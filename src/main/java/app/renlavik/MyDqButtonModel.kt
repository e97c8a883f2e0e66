package app.renlavik

import androidx.compose.ui.graphics.painter.Painter

/**
 * When omitted, badgeText stays null and useGradient stays false.
 */
data class MyDqButtonModel(
    val onClick: () -> Unit,
    val title: String,
    val subtitle: String,
    val iconPainter: f4.a_2,
    val badgeText: String? = null,
    val useGradient: Boolean = false,
) {
    /** A card whose icon is a drawable's painter (painterResource), as the hub's screen builds them. */
    constructor(
        onClick: () -> Unit,
        title: String,
        subtitle: String,
        iconPainter: Painter,
        badgeText: String? = null,
        useGradient: Boolean = false,
    ) : this(onClick, title, subtitle, f4.a_2.of(iconPainter), badgeText, useGradient)
}
