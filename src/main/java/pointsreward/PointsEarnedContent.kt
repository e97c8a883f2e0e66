package pointsreward

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.core.PointsEarnedContentLambda
import com.selnonex.dairyqueen.features.scanreceipt.pointsearned.PointsEarnedFragment

/**
 * The points earned screen of [fragment] as PointsEarnedFragment's setContent names it: the compiled
 * app.core.PointsEarnedContentLambda's themed wrapper (its (fragment, points) kind), called with this composer.
 */
@Composable
fun PointsEarnedContent(fragment: PointsEarnedFragment, points: Int) =
    PointsEarnedContentLambda(fragment, points).invoke(currentComposer, 0)
