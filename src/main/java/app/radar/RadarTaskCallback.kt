/*
 * Combines unrelated callbacks in one class, and an integer kind picks the behaviour inside each
 * method. The behaviours are an easing curve, per-channel colour transfer functions, and Play
 * Services task success and failure handlers that log location-activity and token events. Each
 * method switches on kind separately, so an instance runs a special branch only in the method that
 * names its kind and takes the default branch everywhere else. The companion holds shared
 * instances for kinds 0 to 4, which hit only default branches: identity easing, applyInverse,
 * token-failure logging and handler forwarding.
 */
package app.radar

import android.hardware.camera2.CameraExtensionSession
import android.util.Log
import android.view.textclassifier.TextClassifier
import app.color.ColorMatrices
import app.color.ColorTransform
import app.compose.EasingFunction
import app.dispatch.TaskDispatcher
import app.location.LocationCallbacks
import app.location.LocationListeners
import app.location.LogLevel
import app.location.LoggerFactory
import app.location.Logger2
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import java.util.Date

/**
 * An instance holds only the immutable kind, so a single instance can be shared across callers.
 */
class RadarTaskCallback(val kind: Int) : OnSuccessListener<Any?>, OnFailureListener, EasingFunction, ColorTransform {

    override fun ease(fraction: Float): Float {
        val f: Float
        when (kind) {
            16 -> {
                // Bounce-out curve
                when {
                    // The first segment rises from 0 at fraction 0; for example, 0.2 gives 7.5625
                    // × 0.04 = 0.3025.
                    fraction < 0.36363637f -> {
                        f = 7.5625f * fraction * fraction
                    }

                    fraction < 0.72727275f -> {
                        val t = fraction - 0.54545456f
                        f = (7.5625f * t * t) + 0.75f
                    }

                    fraction < 0.90909094f -> {
                        val t2 = fraction - 0.8181818f
                        f = (7.5625f * t2 * t2) + 0.9375f
                    }

                    else -> {
                        // At fraction 1.0, t3 is about 0.04545 and 7.5625 × t3² is 0.015625,
                        // giving 0.984375 + 0.015625 = 1.0.
                        val t3 = fraction - 0.95454544f
                        f = (7.5625f * t3 * t3) + 0.984375f
                    }
                }
                return f
            }
            else -> return fraction
        }
    }

    override fun transform(f: Double): Double {
        return when (kind) {
            24 -> {
                // sRGB encoding of a linear value, sign preserved
                val f2 = if (f < 0.0) -f else f
                // Example: for f = -0.5, pow(0.5, 0.41667) ≈ 0.74915, minus 0.05213 gives 0.69702,
                // divided by 0.94787 gives 0.7354, and the result is -0.7354.
                val companion = Math.copySign(
                    if (f2 >= 0.0031308049535603718) (Math.pow(
                        f2,
                        0.4166666666666667
                    ) - 0.05213270142180095) / 0.9478672985781991 else f2 / 0.07739938080495357, f
                )
                companion
            }
            25 -> {
                // sRGB decoding to a linear value, sign preserved
                val f3 = if (f < 0.0) -f else f
                // Example: for f = 0.5, 0.5 × 0.94787 + 0.05213 = 0.52607, and raised to 2.4 that
                // gives about 0.2140.
                val companion2 = Math.copySign(
                    if (f3 >= 0.04045) Math.pow(
                        f3 * 0.9478672985781991 + 0.05213270142180095,
                        2.4
                    ) else f3 * 0.07739938080495357, f
                )
                companion2
            }
            // Kinds 26 and 27 both read forwardTable, but through different apply functions. Kind
            // 28 and every unlisted kind read inverseTable.
            26 -> {
                val companion3 = ColorMatrices.matrix
                ColorMatrices.applyForward(ColorMatrices.forwardTable, f)
            }
            27 -> {
                val companion4 = ColorMatrices.matrix
                ColorMatrices.applyLinear(ColorMatrices.forwardTable, f)
            }
            28 -> {
                val companion5 = ColorMatrices.matrix
                ColorMatrices.applyInverseTable(ColorMatrices.inverseTable, f)
            }
            else -> {
                val companion6 = ColorMatrices.matrix
                ColorMatrices.applyInverse(ColorMatrices.inverseTable, f)
            }
        }
    }

    /**
     * Kind 13 always logs the activity-update failure. Every other kind logs the token failure
     * only when logging is enabled and the logger's level is at least WARNING.
     */
    override fun onFailure(e: Exception) {
        when (kind) {
            13 -> {
                val logger = LocationCallbacks.logger
                if (logger == null) {
                    // An unset logger raises the same exception type Kotlin uses for an unset
                    // lateinit property, so a failure before logger setup crashes the callback.
                    throw UninitializedPropertyAccessException("lateinit property logger has not been initialized")
                }
                Logger2.writeAt(logger, "Activity updates failed to start", 6)
            }
            else -> {
                if (LocationCallbacks.loggingEnabled) {
                    val logger = LocationCallbacks.logger
                    if (logger == null) {
                        throw UninitializedPropertyAccessException("lateinit property logger has not been initialized")
                    }
                    if (LoggerFactory.levelOf(logger.level) >= LogLevel.WARNING) {
                        Log.w("RadarLogger", "failed to get firebase token", null)

                        // The date is captured once, so the remote record carries the failure
                        // time.
                        val date = Date()
                        val remoteLogger = LocationCallbacks.remoteLogger
                        if (remoteLogger != null) {
                            // The record is sent when no context reference exists or a context
                            // holder is set. A reference without a holder throws instead.
                            if (LocationCallbacks.contextRef == null || LocationCallbacks.contextHolder != null) {
                                remoteLogger.record(
                                    LogLevel.WARNING,
                                    null,
                                    "failed to get firebase token",
                                    date
                                )
                            } else {
                                throw UninitializedPropertyAccessException("lateinit property context has not been initialized")
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onSuccess(obj: Any?) {
        when (kind) {
            12 -> {
                // The flag is set before the logger check, so it stays true even if that check
                // throws.
                TaskDispatcher.initialized = true
                val logger = LocationCallbacks.logger
                if (logger == null) {
                    throw UninitializedPropertyAccessException("lateinit property logger has not been initialized")
                }
                logger.write("Activity updates started", null)
            }
            else -> {
                // Every other kind, including the shared 0 to 4 instances, passes the task result,
                // which may be null, to LocationListeners.handler.
                LocationListeners.handler.invoke(obj)
            }
        }
    }

    companion object {
        /**
         * Holds the same value as KIND_ZERO's kind.
         */
        const val KIND_DEFAULT: Int = 0

        fun getCameraExtensionSessionClass(): Class<CameraExtensionSession> {
            return CameraExtensionSession::class.java
        }

        /**
         * The unchecked cast throws when s is not a TextClassifier.
         */
        fun asTextClassifier(s: Any?): TextClassifier {
            return s as TextClassifier
        }

        @JvmField
        val KIND_FOUR: RadarTaskCallback = RadarTaskCallback(4)

        @JvmField
        val KIND_ONE: RadarTaskCallback = RadarTaskCallback(1)

        @JvmField
        val KIND_THREE: RadarTaskCallback = RadarTaskCallback(3)

        @JvmField
        val KIND_TWO: RadarTaskCallback = RadarTaskCallback(2)

        @JvmField
        val KIND_ZERO: RadarTaskCallback = RadarTaskCallback(0)
    }
}
