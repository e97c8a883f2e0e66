/*
 * Compose and Android view helpers. LottieAnimation keeps one drawable and one matrix across
 * recompositions and, on each draw, scales the composition to fit the canvas and renders it at the
 * caller's progress. findRootView and isEmulator inspect the activity window and the build
 * properties, and DealsCardContent lays out a card from a state object, calling LabeledImageRow
 * for each of its two sections.
 */
package app.tracking

import android.app.Activity
import android.graphics.Matrix
import android.os.Build
import android.view.View
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.platform.LocalContext
import animation.AnimationComposition
import app.compose2.Text
import app.compose3.PaddedSpacer
import app.continuations.AnimationSizeElement
import app.crash2.CrashReporter
import app.ui.deals.TextButton
import app.ui.deals.painterResource
import app.ui2.spacedBy
import com.airbnb.lottie.LottieDrawable
import com.selnonex.dairyqueen.production.R
import deals.redeemed.DealsRedeemedCodeInfoContentSection
import deals.redeemed.DealsRedeemedCodeInfoContentState
import theme.LocalDqTypography
import theme.Space1
import theme.Space2
import theme.Space3
import theme.Space4
import kotlin.jvm.functions.Function0
import kotlin.math.min

object UiUtils {
    /**
     * Draws the composition scaled to fit while keeping its aspect ratio. progress is called
     * inside the draw block, so each redraw reads the current value rather than the one seen when
     * this composable ran.
     */
    @Composable
    fun LottieAnimation(
        composition: AnimationComposition?,
        progress : Function0<Float>,
        modifier: Modifier = Modifier,
    ) {
        val lottieDrawable = remember { LottieDrawable() }
        val transformMatrix = remember { Matrix() }
        val clipSpec = remember(composition) { mutableStateOf<Any?>(null) }
        if (composition != null && composition.duration != 0f) {
            val bounds = composition.bounds
            val context = LocalContext.current
            Canvas(
                modifier = modifier.then(AnimationSizeElement(bounds.width(), bounds.height()))
            ) {
                // The drawable is remembered, so a composition is assigned only when it differs
                // from the one already loaded; redraws with the same composition skip the call.
                if (lottieDrawable.composition != composition) {
                    lottieDrawable.setComposition(composition)
                }

                //处理缩放比例，确保 Lottie 动画适应给定的尺寸。它根据 Lottie 动画的宽度和高度来计算缩放比例，然后应用这个比例来调整动画的大小
                val scaleFactor = min(
                    size.width / bounds.width(),
                    size.height / bounds.height()
                )
                // The matrix is reused across draws, so it is reset first; without the reset,
                // earlier frames' scales and translations would accumulate.
                transformMatrix.reset()
                transformMatrix.preScale(scaleFactor, scaleFactor)
                // Pre-concatenating the translation after the scale applies it first to each
                // point. Example: bounds left 10, top 20, width 200, height 100 on a 400 by 400
                // canvas give scale min(2, 4) = 2, so (10, 20) maps to (0, 0) and the drawing
                // covers 400 by 200.
                transformMatrix.preTranslate(-bounds.left.toFloat(), -bounds.top.toFloat())
                lottieDrawable.progress = progress()
                drawIntoCanvas { canvas ->
                    lottieDrawable.draw(canvas.nativeCanvas, transformMatrix)
                }
            }
        } else {
            // 没有可播放的动画时只占用给定 modifier 的空间
            Spacer(modifier)
        }
    }

    /**
     * Returns null when the crash reporter flags this class, when the receiver or its window is
     * null, or when the lookup throws. Ordinary exceptions are dropped silently; only throwables
     * that are not Exceptions reach handleThrowable, because the Exception clause catches first.
     */
    fun Activity?.findRootView(): View? {
        if (CrashReporter.isObjectCrashing(UiUtils::class.java)) {
            return null
        }
        return try {
            val mWindow = this?.window ?: return null
            mWindow.decorView.rootView
        } catch (e: Exception) {
            null
        } catch (exception: Throwable) {
            CrashReporter.handleThrowable(UiUtils::class.java, exception)
            null
        }
    }

    /**
     * Any single match returns true. Because && binds tighter than ||, BRAND and DEVICE must both
     * start with generic to count, while each other test is enough on its own.
     */
    fun isEmulator(): Boolean {
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") &&
                Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT)
    }

    /**
     * A centered column: graphic, title, the eligible-items and promo-code rows, the how-it-works
     * text and a button wired to onGetDealClicked, separated by the Space2 to Space4 spacing
     * tokens.
     */
    @Composable
    fun DealsCardContent(
        data: DealsRedeemedCodeInfoContentState,
        modifier: Modifier = Modifier,
    ) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Image(
                painterResource(
                    R.drawable.ic_deals_graphic_rebrand,
                ),

                contentDescription = data.contentDescription,
            )
            PaddedSpacer(Space2)
            Text(
                text = data.title,
                style = LocalDqTypography.current.h4Bold,
            )
            PaddedSpacer(Space3)
            LabeledImageRow(data.eligibleItems)
            PaddedSpacer(Space3)
            LabeledImageRow(data.promoCode)
            PaddedSpacer(Space4)
            Text(
                text = data.howItWorks,
                style = LocalDqTypography.current.h7Bold,
            )
            PaddedSpacer(Space3)
            TextButton(
                text = data.getDealCodeButtonText,
                onClick = data.onGetDealClicked,
                content = {
                    Text(text = data.getDealCodeButtonText)
                },
            )
        }
    }

    /**
     * A full-width row with the count image and then the content text, Space1 apart and
     * top-aligned, so text that wraps starts level with the image's top.
     */
    @Composable
    fun LabeledImageRow(
        data: DealsRedeemedCodeInfoContentSection,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = spacedBy(Space1),
            verticalAlignment = Alignment.Top,
        ) {
            Image(
                painterResource(data.countDrawable),
                contentDescription = data.countDrawableContentDescription,
            )

            Text(
                text = data.content,
                style = LocalDqTypography.current.p,
            )
        }
    }
}
