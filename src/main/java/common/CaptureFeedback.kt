package common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import h3.ComposeBridge

/** The feedback that a frame was captured: one haptic pulse when the captured frame first shows. */
object CaptureFeedback {
    @JvmStatic
    fun captureFeedback(changed: Int, composer: Any) {
        val content: @Composable () -> Unit = {
            val haptics = LocalHapticFeedback.current
            LaunchedEffect(Unit) { haptics.performHapticFeedback(HapticFeedbackType.LongPress) }
        }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(ComposeBridge.real(composer), 0)
    }
}
