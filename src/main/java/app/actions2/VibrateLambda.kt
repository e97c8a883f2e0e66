/*
 * Fires one 200 ms device vibration, choosing the vibrator service and call form by Android API
 * level.
 */
package app.actions2

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import kotlinx.coroutines.CoroutineScope

class VibrateLambda(val context: Context) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // From API 31 (S) the vibrator comes from VibratorManager's default; older releases get
        // the Vibrator service directly.
        val vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            (context.getSystemService("vibrator_manager") as VibratorManager).defaultVibrator
        } else {
            context.getSystemService("vibrator") as Vibrator
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 200 ms one-shot at the default amplitude.
            vibrator.vibrate(VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            // Before API 26 there is no VibrationEffect, so the millisecond-duration overload
            // keeps the same 200 ms length.
            vibrator.vibrate(200)
        }
    }
}
