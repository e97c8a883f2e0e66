package pointsreward

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.core.PointsEarnedAction
import app.ui2.PointsEarnedScreen
import com.selnonex.dairyqueen.features.scanreceipt.pointsearned.PointsEarnedFragment
import theme.ThemeProvider

/**
 * The points earned screen of [fragment] inside the app theme: the points a receipt earned, a
 * close action back to where the scan started and a way to the rewards (PointsEarnedAction 0 and
 * 1), as the compiled app.core.PointsEarnedContentLambda composes it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun PointsEarnedContent(fragment: PointsEarnedFragment, points: Int) {
    ThemeProvider(fragment.injectedService.theme) {
        val onClose = remember(fragment) { PointsEarnedAction(fragment, 0) as () -> Unit }
        val onViewRewards = remember(fragment) { PointsEarnedAction(fragment, 1) as () -> Unit }
        PointsEarnedScreen(points, onClose, onViewRewards)
    }
}
