/*
 * One composable function type serving two bodies, chosen by arity. Arity 0 wraps the content in
 * ThemeProvider, using the fragment's injected theme service, and passes a nested arity 1 instance
 * as that content. Arity 1 remembers two PointsEarnedAction callbacks tied to the fragment
 * instance and renders PointsEarnedScreen with the points. Either body skips its group when the
 * composer declines to execute.
 */
package app.core

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambda

import com.selnonex.dairyqueen.features.scanreceipt.pointsearned.PointsEarnedFragment

import app.ui2.RewardsComponents
import theme.AppThemeKt

class PointsEarnedContentLambda private constructor(
    val arity: Int,
    val points: Int,
    val fragment: PointsEarnedFragment,
) : Function2<Composer, Int, Unit> {

    /**
     * Argument order picks the branch: (points, fragment) builds the arity 1 screen body.
     */
    constructor(points: Int, fragment: PointsEarnedFragment) : this(1, points, fragment)

    /**
     * (fragment, points) builds the arity 0 themed wrapper.
     */
    constructor(fragment: PointsEarnedFragment, points: Int) : this(0, points, fragment)

    override fun invoke(
        compose: Composer,
        int: Int,
    ) {
        when (arity) {
            0 -> {
                // Passes false when the low two bits of int equal 2 and true otherwise; for
                // example int = 2 gives false, while 0 or 1 gives true.
                if (compose.shouldExecute((int and 3) != 2, int and 1)) {
                    val themeService = fragment.injectedService.theme
                    // The nested instance uses the (points, fragment) constructor, so the themed
                    // content is the else branch below.
                    AppThemeKt.ThemeProvider(
                        themeService,
                        composableLambda(compose, 1465380967, true, PointsEarnedContentLambda(points, fragment)),
                        compose,
                        48,
                    )
                } else {
                    compose.skipToGroupEnd()
                }
            }

            else -> {
                if (compose.shouldExecute((int and 3) != 2, int and 1)) {
                    val closeChanged = compose.changedInstance(fragment)
                    var onClose = compose.rememberedValue()
                    // A new callback is built only when the fragment instance changed or no value
                    // is stored yet; otherwise the remembered one is reused across recompositions.
                    if (closeChanged || onClose === Composer.Empty) {
                        // Action code 0 becomes the close handler, and code 1 the view-rewards
                        // handler.
                        onClose = PointsEarnedAction(
                            fragment,
                            0
                        )
                        compose.updateRememberedValue(onClose)
                    }

                    // Remembered slots are read in call order, so these two blocks must keep their
                    // order for each callback to get back its own stored value.
                    val viewRewardsChanged = compose.changedInstance(fragment)
                    var onViewRewards = compose.rememberedValue()
                    if (viewRewardsChanged || onViewRewards === Composer.Empty) {
                        onViewRewards = PointsEarnedAction(
                            fragment,
                            1
                        )
                        compose.updateRememberedValue(onViewRewards)
                    }

                    RewardsComponents.PointsEarnedScreen(
                        points = points,
                        onClose = onClose as () -> Unit,
                        onViewRewards = onViewRewards as () -> Unit,
                        compose,
                        0,
                    )
                } else {
                    compose.skipToGroupEnd()
                }
            }
        }
    }
}
