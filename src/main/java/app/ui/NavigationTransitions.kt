package app.ui

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut

/**
 * Transitions shared by several navigation destinations (deals, cart and mobile order exit the
 * same way).
 */
object NavigationTransitions {
    /**
     * The screen underneath stays in place and fades to half opacity over the 320 ms the next
     * screen takes to come in.
     */
    fun exitTransition(): ExitTransition =
        fadeOut(tween(durationMillis = 320, easing = FastOutSlowInEasing), targetAlpha = 0.5f)
}
