package app.common

/** Whether the compose shell covers its screens with the loading overlay; null means no overlay. */
sealed class OverlayState

/** The loading overlay is shown over the screens. */
object OverlayVisible : OverlayState()
