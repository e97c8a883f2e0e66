/*
 * Behaves as one single-argument function whose action on onDismiss depends on kind. Depending on
 * kind, it checks a sheet-value change, calls onDismiss directly, sets semantics progress or a
 * click action, reads a float, or returns a disposable effect.
 */
package app.sheet

import androidx.compose.material3.SheetValue
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.semantics.progressBarRangeInfo

class SheetActionCallback(
    private val kind: Int,
    private val onDismiss: () -> Any?,
) :
    Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            // Used as a change check, p1 must be a SheetValue. onDismiss runs only for Hidden, and
            // the result is always true.
            0, 1 -> {
                val state = p1 as SheetValue
                if (state == SheetValue.Hidden) onDismiss()
                true
            }
            2 -> onDismiss()
            3 -> {
                onDismiss()
                Unit
            }
            4 -> {
                onDismiss()
                Unit
            }
            5 -> {
                val sem: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                // onDismiss must return a Float here. NaN becomes 0, which reports empty progress
                // in 0..1.
                val value = (onDismiss() as Float).takeUnless { it.isNaN() } ?: 0.0f
                sem.progressBarRangeInfo = ProgressBarRangeInfo(value, 0.0f..1.0f)
                Unit
            }
            6 -> (onDismiss() as Number).toFloat()
            7 -> {
                val sem: SemanticsPropertyReceiver = p1 as SemanticsPropertyReceiver
                sem.onClick(label = "Dismiss") {
                    onDismiss()
                    true
                }
                Unit
            }
            8 -> onDismiss()
            else -> object : DisposableEffectResult {
                override fun dispose() {
                    onDismiss()
                }
            }
        }
    }
}
