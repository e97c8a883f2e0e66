package app.renlavik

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
)
