package pointsreward

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.core.PointsEarnedContentLambda
import com.selnonex.dairyqueen.features.scanreceipt.pointsearned.PointsEarnedFragment

/**
 * The points earned screen of [fragment] inside the app theme: the points a receipt earned, a
 * close action back to where the scan started and a way to the rewards.
 */
@Composable
fun PointsEarnedContent(fragment: PointsEarnedFragment, points: Int) {
    // The (fragment, points) lambda is the themed wrapper; it composes the screen itself.
    PointsEarnedContentLambda(fragment, points).invoke(currentComposer, 0)
}
