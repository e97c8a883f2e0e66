package app.callbacks

// Kinds of MultiLambda that nothing of the app builds (only kinds 7, 8 and 16 are constructed: OnboardingImageFlag,
// SignUpOnboardingFlag, app/inapp/LazyFactory.java): Compose animation's vector converters (AnimationFloat,
// AnimationVector2, Offset, Dp, PackedDpSize, PackedIntOffset), a transition duration observer, navigation pop-up
// options, semantics tags and no-op callbacks that the shrinker merged into this class. Moved here verbatim from
// MultiLambda.kt; stays out of the build.

import actions.ActionTarget
import app.compose.AnimationController
import app.compose.AnimationFloat
import app.compose.AnimationStep
import app.compose.AnimationVector2
import app.compose.ComposeState
import app.compose.bridge.SemanticsModifiers
import app.compose.bridge.SemanticsScope
import app.compose2.SheetValue
import app.experiment.ExperimentGroup
import app.experiment.ExperimentVariant
import app.metadata2.CameraCaptureResult
import app.semantics.DrawableResIdSemantics
import signup.SignUpGraph
import com.google.android.gms.maps.model.LatLng
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import geometry.Offset
import geometry.PackedOffset
import navigation.NavOptionsBuilder
import navigation.PopUpToBuilder
import snapshots.TransitionRunner
import units.Dp
import units.PackedDpSize
import units.PackedIntOffset
import kotlin.math.roundToLong

/** Shared body of several small lambdas, selected by [kind]. */
class MultiLambda(@JvmField val kind: Int) : Function1<Any?, Any?> {
    /**
     * Any kind not matched below falls to the else branch, which expects an AnimationVector2.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            19 -> (p1 as AnimationFloat).value.toInt()
            // The raw float bits of x go in the high 32 bits and those of y in the low 32. Masking
            // y keeps its sign from filling the high half. For x = 1f and y = -1f this gives
            // 0x3F800000BF800000.
            25 -> (p1 as AnimationVector2).run { PackedOffset(x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 4294967295L)) }
            27 -> (p1 as AnimationVector2).run { Offset(x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 4294967295L)) }
            23 -> (p1 as AnimationVector2).run { PackedDpSize(x.toRawBits().toLong() shl 32 or (y.toRawBits().toLong() and 4294967295L)) }
            21 -> Dp((p1 as AnimationFloat).value)
            20 -> AnimationFloat((p1 as Dp).value)
            18 -> AnimationFloat((p1 as Int).toFloat())
            17 -> AnimationFloat((p1 as Float).toFloat())
            // Reverses the packing of kind 27: the high 32 bits are read back as x's float bits
            // and the low 32 bits as y's.
            26 -> (p1 as Offset).run { AnimationVector2(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())) }
            24 -> (p1 as PackedOffset).run { AnimationVector2(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())) }
            // Unlike kinds 22, 24 and 26, the two halves here hold plain ints, which are converted
            // to floats rather than reinterpreted as float bits.
            28 -> (p1 as PackedIntOffset).run { val rawValue = packed; AnimationVector2((rawValue shr 32).toInt().toFloat(), (rawValue and 4294967295L).toInt().toFloat()) }
            22 -> (p1 as PackedDpSize).run { AnimationVector2(java.lang.Float.intBitsToFloat((packed shr 32).toInt()), java.lang.Float.intBitsToFloat((packed and 4294967295L).toInt())) }
            0 -> NearbyLocationSearchUseCase(p1 as LatLng)
            1 -> {
                p1 as SheetValue
                true
            }
            14 -> {
                p1 as AnimationStep
                Unit
            }
            13 -> {
                p1 as CameraCaptureResult
                Unit
            }
            12 -> {
                DrawableResIdSemantics.setDrawableId(p1 as SemanticsScope, R.drawable.ic_close)
                Unit
            }
            10 -> {
                p1 as String
                Unit
            }
            3 -> {
                (p1 as PopUpToBuilder).inclusive = true
                Unit
            }
            4 -> {
                (p1 as NavOptionsBuilder).popUpTo(MultiLambda(3), SignUpGraph)
                Unit
            }
            11 -> {
                p1 as SemanticsScope
                Unit
            }
            2 -> {
                p1 as RestaurantDisplayModel
                Unit
            }
            6 -> {
                p1 as ActionTarget
                Unit
            }
            9 -> {
                SemanticsModifiers.testTag(p1 as SemanticsScope, "pullTab")
                Unit
            }
            5 -> {
                DrawableResIdSemantics.setDrawableId(p1 as SemanticsScope, R.drawable.img_receipt_manual_entry)
                Unit
            }
            15 -> {
                val controller = p1 as AnimationController
                val previousDuration = controller.durationNanos
                ((ComposeState.observer as Lazy<*>).value as TransitionRunner).observeReads(controller, ComposeState.onDurationChanged, controller.durationBlock)
                val newDuration = controller.durationNanos
                // Nothing changes unless observeReads altered durationNanos.
                if (previousDuration != newDuration) {
                    val animation = controller.animation
                    if (animation != null) {
                        // If the animation started later than the new duration, it is finished
                        // rather than resized.
                        if (animation.startNanos > newDuration) {
                            controller.finishAnimation()
                        } else {
                            animation.durationNanos = newDuration
                            // For example, with progress 0.25 and a duration of 400,000,000 ns,
                            // playTimeNanos becomes 300,000,000.
                            if (animation.spec == null) {
                                // Keep the remaining fraction of the animation in step with the new duration
                                animation.playTimeNanos = ((1.0 - animation.progress.get(0)) * controller.durationNanos).roundToLong()
                            }
                        }
                    } else if (newDuration != 0L) {
                        // With no running animation, only a nonzero new duration starts one.
                        controller.startAnimation()
                    }
                }
                Unit
            }
            else -> {
                p1 as AnimationVector2
                // Math.round on a Float rounds halves upward, so 2.5 becomes 3 and -2.5 becomes
                // -2.
                PackedIntOffset(Math.round(p1.x).toLong() shl 32 or (Math.round(p1.y).toLong() and 4294967295L))
            }
        }
    }
}
